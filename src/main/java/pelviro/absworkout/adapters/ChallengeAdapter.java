/*
 * Binds each position to a title from names and an icon looked up by drawable name from icons, and
 * passes row taps with their position to an optional listener. names sets the item count, so icons
 * needs at least as many entries. CustomWorkoutAdapter extends it and fills the holder's subtitle,
 * which this class leaves as laid out.
 */
package pelviro.absworkout.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pelviro.absworkout.R;

/**
 * One row a level: the drawable named in icons and the name, read in parallel by position.
 */
public class ChallengeAdapter extends RecyclerView.Adapter<ChallengeAdapter.ViewHolder> {

    public interface ChallengeClickListener {
        void onItemClick(View v, int position);
    }

    private final Context context;
    private final List<String> names;
    private final List<String> icons;
    /**
     * Stays null until setClickListener is called, and taps before that do nothing.
     */
    private ChallengeClickListener clickListener;

    public ChallengeAdapter(Context context, List<String> names, List<String> icons) {
        this.context = context;
        this.names = names;
        this.icons = icons;
    }

    public void setClickListener(ChallengeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(names.get(position));
        // The name is resolved to a resource id in this package on every bind; getIdentifier
        // returns 0 when no drawable has that name.
        holder.icon.setImageResource(context.getResources().getIdentifier(icons.get(position), "drawable", context.getPackageName()));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView icon;
        final TextView title;
        final TextView subtitle;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it follows rows that have moved since they were
            // bound.
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
