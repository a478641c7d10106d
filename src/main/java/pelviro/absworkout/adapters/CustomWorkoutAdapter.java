/*
 * Reuses ChallengeAdapter's binding and tap handling, passing headings as its icon names, and adds
 * a third parallel list shown in each row's subtitle.
 */
package pelviro.absworkout.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The rows of the custom workout modes: a level row with a subtitle under its title.
 */
public class CustomWorkoutAdapter extends ChallengeAdapter {

    /**
     * Adds nothing, so any OnItemClickListener is handed straight on as a ChallengeClickListener.
     */
    public interface OnItemClickListener extends ChallengeClickListener {
    }

    private final List<String> subtitles;

    public CustomWorkoutAdapter(Context context, List<String> titles, List<String> subtitles, List<String> headings) {
        super(context, titles, headings);
        this.subtitles = subtitles;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setClickListener(listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // subtitles must hold an entry for every position of titles.
        holder.subtitle.setText(subtitles.get(position));
    }
}
