/*
 * Robolectric tests of the challenge flow: level and day are picked by tapping list rows, and the
 * screens hand them on through default shared preferences. The tests then check the workout list,
 * the unlock of the next day, and the calorie summary with its stored CalorieRecord. text and
 * tapRow are static so CustomTest can reuse them. The calorie cases fix the estimate as total reps
 * / 60 × weight in lb × 0.18, with kilograms multiplied by 2.2, shown and stored to one decimal.
 */
package pelviro.absworkout;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import io.realm.Realm;
import pelviro.absworkout.activities.ActivityCalories;
import pelviro.absworkout.activities.ActivityChallenge;
import pelviro.absworkout.activities.ActivityLevel;
import pelviro.absworkout.activities.ActivityWorkoutList;
import pelviro.absworkout.activities.Activity_Home;
import pelviro.absworkout.data.DefaultDataSeeder;
import pelviro.absworkout.models.CalorieRecord;
import pelviro.absworkout.models.ExerciseDay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    /**
     * This is the same default store the activities read, so writing it here sets the level and
     * day they open with.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent tapRow(Activity activity, int position) {
        // Every list screen these tests tap puts its RecyclerView under the id conversation.
        RecyclerView list = activity.findViewById(R.id.conversation);
        // The row must already be laid out: findViewHolderForAdapterPosition returns null for one
        // that is not, and this line then throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Null when the tap started nothing, which lockedDayOpensNothing relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private List<CalorieRecord> calorieRecords() {
        return Realm.getDefaultInstance().where(CalorieRecord.class).findAll();
    }

    /** The calorie summary of level 1 day 1 (4 exercises of 11 reps): its message and record. */
    private void assertCalories(double expected) {
        // The level and day are fixed here because the callers only seed the data and set the
        // weight.
        prefs.edit().putInt("LEVELID", 1).putInt("DAYID", 1).apply();
        ActivityCalories calories = Robolectric.buildActivity(ActivityCalories.class).setup().get();
        assertEquals(String.format(calories.getString(R.string.calories_message), String.format("%.1f", expected)),
                text(calories, R.id.calorie_text_congrats));
        // Exactly one record shows that a single build stores the result once.
        assertEquals(1, calorieRecords().size());
        assertEquals(expected, calorieRecords().get(0).getCalories(), 0);
    }

    @Test
    public void levelDayWorkoutAndCalorieSummary() {
        // No seeding happens here, because building ActivityChallenge stores the default days when
        // none exist, as the next test shows.
        ActivityChallenge challenge = Robolectric.buildActivity(ActivityChallenge.class).setup().get();
        assertEquals(5, ((RecyclerView) challenge.findViewById(R.id.conversation)).getAdapter().getItemCount());
        // Row 1 stores LEVELID 2, so positions count from 0 and levels from 1.
        assertEquals(ActivityLevel.class.getName(), tapRow(challenge, 1).getComponent().getClassName());
        assertEquals(2, prefs.getInt("LEVELID", 0));

        ActivityLevel level = Robolectric.buildActivity(ActivityLevel.class).setup().get();
        assertEquals(6, ((RecyclerView) level.findViewById(R.id.conversation)).getAdapter().getItemCount());
        // Row 0 is day 1, the only day that starts unlocked.
        assertEquals(ActivityWorkoutList.class.getName(), tapRow(level, 0).getComponent().getClassName());
        assertEquals(1, prefs.getInt("DAYID", 0));

        ActivityWorkoutList workout = Robolectric.buildActivity(ActivityWorkoutList.class).setup().get();
        ListView rows = workout.findViewById(R.id.list);
        assertEquals(5, rows.getAdapter().getCount());
        // Level 2 day 1 has five exercises of 15 reps, which gives the 75 total reps checked
        // below.
        assertEquals("Crunches: 15 reps", rows.getAdapter().getItem(0));
        workout.findViewById(R.id.finish).performClick();
        assertEquals(ActivityCalories.class.getName(), shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
        // The unlock is read back from Realm for level 2 day 2, the day after the finished one.
        ExerciseDay nextDay = Realm.getDefaultInstance().where(ExerciseDay.class).equalTo("exerciseLevelID", 2).equalTo("exerciseDayID", 2).findAll().get(0);
        assertFalse(nextDay.isLocked());

        // Recreated as on rotation: the summary shows again and the record is stored once.
        ActivityCalories calories = Robolectric.buildActivity(ActivityCalories.class).setup().recreate().get();
        assertEquals(1, calorieRecords().size());
        assertEquals("2", text(calories, R.id.calorie_text_level));
        assertEquals("1", text(calories, R.id.calorie_text_day));
        assertEquals("5", text(calories, R.id.calorie_text_exercises));
        assertEquals("75", text(calories, R.id.calorie_text_reps));
        // First-time user, 150 lb: 75 / 60 * 150 * 0.18 = 33.75
        assertEquals(String.format(calories.getString(R.string.calories_message), String.format("%.1f", 33.8)),
                text(calories, R.id.calorie_text_congrats));
        // The stored value is the rounded one, not 33.75.
        assertEquals(33.8, calorieRecords().get(0).getCalories(), 0);
        assertEquals(new SimpleDateFormat("dd/MM/yy").format(new Date()), calorieRecords().get(0).getDateLabel());

        calories.onBackPressed();
        Intent home = shadowOf(calories).getNextStartedActivity();
        assertEquals(Activity_Home.class.getName(), home.getComponent().getClassName());
        // Back leaves the summary for home with FLAG_ACTIVITY_CLEAR_TOP, so the screens above home
        // are dropped from the back stack.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void seedsTheDefaultDaysOnlyWhenThereAreNone() {
        // A single blank ExerciseDay counts as existing data, so seeding is skipped and the count
        // stays 1.
        Realm.getDefaultInstance().copyToRealm(new ExerciseDay());
        Robolectric.buildActivity(ActivityChallenge.class).setup();
        assertEquals(1, Realm.getDefaultInstance().where(ExerciseDay.class).findAll().size());
    }

    @Test
    public void lockedDayOpensNothing() throws Exception {
        // Seeded directly because no ActivityChallenge is built in this test.
        new DefaultDataSeeder().seed(RuntimeEnvironment.getApplication().getResources());
        ActivityLevel level = Robolectric.buildActivity(ActivityLevel.class).setup().get();
        // Position 1 is day 2, which is locked after a fresh seed, so the tap starts no activity.
        assertNull(tapRow(level, 1));
    }

    @Test
    public void metricWeightEstimate() throws Exception {
        new DefaultDataSeeder().seed(RuntimeEnvironment.getApplication().getResources());
        // ISMETRIC true makes "70" count as kilograms, converted with the 2.2 factor.
        prefs.edit().putBoolean("FIRSTTIMEUSER", false).putString("WEIGHT", "70").putBoolean("ISMETRIC", true).apply();
        // 44 / 60 * 70 * 2.2 * 0.18 = 20.328
        assertCalories(20.3);
    }

    @Test
    public void imperialWeightEstimate() throws Exception {
        new DefaultDataSeeder().seed(RuntimeEnvironment.getApplication().getResources());
        // Pounds are used as stored, and %.1f rounds 23.76 to 23.8.
        prefs.edit().putBoolean("FIRSTTIMEUSER", false).putString("WEIGHT", "180").putBoolean("ISMETRIC", false).apply();
        // 44 / 60 * 180 * 0.18 = 23.76
        assertCalories(23.8);
    }
}
