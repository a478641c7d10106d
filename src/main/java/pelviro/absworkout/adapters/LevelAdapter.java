/*
 * Binds each ExerciseDay of the given list, in list order, to one TextView cell whose text and
 * background colour follow its lock flag. Taps are passed with their position to an optional
 * listener. Taps on locked days reach the listener too, so refusing them is the listener's job.
 */
package pelviro.absworkout.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pelviro.absworkout.R;
import pelviro.absworkout.models.ExerciseDay;

/**
 * One cell a day of the level: its day number, and whether it is locked.
 */
public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.ViewHolder> {

    public interface LevelClickListener {
        void onItemClick(View v, int position);
    }

    private final Context context;
    /**
     * Held as passed; changes to the list show only after the adapter is notified.
     */
    private final List<ExerciseDay> days;
    /**
     * Null until setClickListener is called, and taps before that do nothing.
     */
    private LevelClickListener clickListener;

    public LevelAdapter(Context context, List<ExerciseDay> days) {
        this.context = context;
        this.days = days;
    }

    public void setClickListener(LevelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_level, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExerciseDay day = days.get(position);
        // Locked and open days use different string resources, each formatted with the day number.
        holder.day.setText(context.getString(day.isLocked() ? R.string.level_day_locked : R.string.level_day, day.getExerciseDayID()));
        holder.day.setBackgroundColor(ContextCompat.getColor(context, day.isLocked() ? R.color.day_locked : R.color.day_open));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView day;

        ViewHolder(View itemView) {
            super(itemView);
            // The whole item_level root is the cell, so that layout's root must be a TextView or
            // this cast fails.
            day = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
