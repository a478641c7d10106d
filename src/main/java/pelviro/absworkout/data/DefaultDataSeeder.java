/*
 * Reads a text resource line by line and, inside one Realm transaction, creates one ExerciseDay
 * per exercise id on each line, all sharing that line's level, day and repetitions.
 */
package pelviro.absworkout.data;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import io.realm.Realm;
import pelviro.absworkout.R;
import pelviro.absworkout.models.ExerciseDay;

/**
 * Writes the challenge's ExerciseDay rows from res/raw/default_days.txt, where each line is
 * "level day repetitions exerciseID...". Only day 1 of each level starts unlocked.
 */
public class DefaultDataSeeder {

    public void seed(Resources resources) throws IOException {
        Realm realm = Realm.getDefaultInstance();
        // The reader is closed by try-with-resources and the Realm by finally, even when a line
        // fails to parse.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(resources.openRawResource(R.raw.default_days)))) {
            realm.beginTransaction();
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines whose first character is # are skipped; a blank line yields no rows
                // because it has fewer than four fields.
                if (line.startsWith("#")) continue;
                String[] fields = line.trim().split("\\s+");
                // Example: "2 1 15 3 7" creates two rows for level 2 day 1 with 15 reps, for
                // exercises 3 and 7.
                for (int i = 3; i < fields.length; i++) {
                    ExerciseDay day = realm.createObject(ExerciseDay.class);
                    day.setExerciseLevelID(Integer.parseInt(fields[0]));
                    day.setExerciseDayID(Integer.parseInt(fields[1]));
                    day.setRepetitions(Integer.parseInt(fields[2]));
                    day.setExerciseID(Integer.parseInt(fields[i]));
                    day.setLocked(day.getExerciseDayID() > 1);
                }
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }
}
