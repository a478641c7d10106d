/*
 * Reads every stored Exercise, maps each to a text row through its key letter and reps, and hands
 * the rows to BaseActivity.showWorkoutList with a button that opens the custom calorie screen.
 */
package pelviro.absworkout.activitiescustom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import pelviro.absworkout.R;
import pelviro.absworkout.base.BaseActivity;
import pelviro.absworkout.models.Exercise;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored custom workout; its button opens ActivityCustom_Calories.
 */
public class ActivityCustom_List extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = getResources().getStringArray(R.array.exercise_names);
        List<String> rows = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        for (Exercise exercise : realm.where(Exercise.class).findAll())
            rows.add(getString(R.string.workout_row, names[exercise.getKey().charAt(0) - 'a'], exercise.getReps()));
        // The rows are already plain Strings, so Realm can close before the list shows.
        realm.close();
        showWorkoutList(rows, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityCustom_List.this, ActivityCustom_Calories.class));
            }
        });
    }
}
