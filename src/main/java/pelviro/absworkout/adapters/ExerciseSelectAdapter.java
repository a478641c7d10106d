/*
 * Keeps each row's tick and reps in arrays indexed by position and sized from
 * R.array.exercise_names, and rebinds rows from those arrays so recycled views show the current
 * values. A tap changes the arrays first and then sends a local broadcast. The broadcast carries
 * the position and the tick, plus reps for - and +, so the receiver's copy follows the adapter's.
 */
package pelviro.absworkout.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import pelviro.absworkout.R;

/**
 * The 14 exercises to pick from: a name, a check box, and - / + around the reps, which start at 5.
 * Each change is broadcast to ActivityCustom_Creator: "custom-workout-status" when a box is
 * ticked or cleared, "custom-workout" when the reps change.
 */
public class ExerciseSelectAdapter extends RecyclerView.Adapter<ExerciseSelectAdapter.ViewHolder> {

    private final Context context;
    private final String[] names;
    private final boolean[] checked;
    private final int[] reps;

    public ExerciseSelectAdapter(Context context) {
        this.context = context;
        names = context.getResources().getStringArray(R.array.exercise_names);
        checked = new boolean[names.length];
        reps = new int[names.length];
        // Every row starts at 5 reps, whether ticked or not.
        Arrays.fill(reps, 5);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exercise, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(names[position]);
        holder.check.setChecked(checked[position]);
        holder.repsText.setText(String.valueOf(reps[position]));
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView name;
        final CheckBox check;
        final TextView repsText;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            check = itemView.findViewById(R.id.check);
            repsText = itemView.findViewById(R.id.reps);
            check.setOnClickListener(this);
            itemView.findViewById(R.id.minus).setOnClickListener(this);
            itemView.findViewById(R.id.plus).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            Intent intent = new Intent(v == check ? "custom-workout-status" : "custom-workout");
            if (v == check) {
                // The CheckBox has already toggled itself when the click arrives, so isChecked is
                // the new state.
                checked[position] = check.isChecked();
            } else {
                // Reps never drop below 1: at 1, minus gives max(1, 0) = 1; two taps on + from the
                // start give 7.
                reps[position] = Math.max(1, reps[position] + (v.getId() == R.id.plus ? 1 : -1));
                // The text is set directly instead of rebinding the row.
                repsText.setText(String.valueOf(reps[position]));
                intent.putExtra("reps", reps[position]);
            }
            // The tick is sent with rep changes too, so the receiver can tell whether the changed
            // row is picked.
            intent.putExtra("position", position).putExtra("checked", checked[position]);
            // Delivery happens later through the main looper, not during this call; the tests idle
            // the looper before reading results.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
