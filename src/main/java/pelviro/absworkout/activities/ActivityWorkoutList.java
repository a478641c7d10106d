/*
 * Reads the level and day from default shared preferences and turns each matching ExerciseDay into
 * a text row for BaseActivity.showWorkoutList. On the finish button, it clears the lock on every
 * ExerciseDay of the following day in one Realm transaction, then starts the calorie screen. One
 * Realm instance, opened in onCreate and closed in onDestroy, serves every query.
 */
package pelviro.absworkout.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import pelviro.absworkout.R;
import pelviro.absworkout.base.BaseActivity;
import pelviro.absworkout.models.ExerciseDay;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the exercises of the stored LEVELID and DAYID. Finishing the day unlocks the next day of
 * the level and opens ActivityCalories.
 */
public class ActivityWorkoutList extends BaseActivity {

    Realm realm;
    int levelId;
    int dayId;

    /**
     * Both filters must match, and the results come from the held realm, so this only works
     * between onCreate and onDestroy.
     */
    private List<ExerciseDay> query(int day) {
        RealmQuery<ExerciseDay> query = realm.where(ExerciseDay.class);
        query.equalTo("exerciseLevelID", levelId);
        query.equalTo("exerciseDayID", day);
        return query.findAll();
    }

    private void finishDay() {
        realm.beginTransaction();
        // On the last day of a level this query finds nothing, so nothing unlocks, but the calorie
        // screen still opens.
        for (ExerciseDay next : query(dayId + 1))
            next.setLocked(false);
        realm.commitTransaction();
        startActivity(new Intent(this, ActivityCalories.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        levelId = PreferenceManager.getDefaultSharedPreferences(this).getInt("LEVELID", 1);
        dayId = PreferenceManager.getDefaultSharedPreferences(this).getInt("DAYID", 1);
        realm = Realm.getDefaultInstance();
        String[] names = getResources().getStringArray(R.array.exercise_names);
        List<String> rows = new ArrayList<>();
        for (ExerciseDay exercise : query(dayId))
            rows.add(getString(R.string.workout_row, names[exercise.getExerciseID() - 1], exercise.getRepetitions()));
        showWorkoutList(rows, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDay();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (!realm.isClosed())
            realm.close();
        super.onDestroy();
    }
}
