/*
 * Robolectric tests of the custom workouts: each mode row of ActivityCustom either opens the
 * creator or stores a set of Exercise rows and opens their list. From there the tests check the
 * list, the calorie summary and the way back home. The creator tests drive ExerciseSelectAdapter's
 * check boxes and - / + buttons, then read the stored keys and reps. Config sets a 640dp-high
 * screen, which gives findViewHolderForAdapterPosition more laid-out rows to reach.
 */
package pelviro.absworkout;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.realm.Realm;
import pelviro.absworkout.activities.Activity_Home;
import pelviro.absworkout.activitiescustom.ActivityCustom;
import pelviro.absworkout.activitiescustom.ActivityCustom_Calories;
import pelviro.absworkout.activitiescustom.ActivityCustom_Creator;
import pelviro.absworkout.activitiescustom.ActivityCustom_List;
import pelviro.absworkout.models.CalorieRecord;
import pelviro.absworkout.models.Exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pelviro.absworkout.ChallengeTest.tapRow;
import static pelviro.absworkout.ChallengeTest.text;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class CustomTest {

    private List<Exercise> exercises() {
        // The assertions below depend on the rows coming back in the order they were stored.
        return Realm.getDefaultInstance().where(Exercise.class).findAll();
    }

    private Intent startMode(int mode) {
        // Returns the intent the tapped mode row started, or null if it started none.
        return tapRow(Robolectric.buildActivity(ActivityCustom.class).setup().get(), mode);
    }

    private void assertReps(int min, int max) {
        // Both bounds are inclusive, and an empty store passes.
        for (Exercise exercise : exercises())
            assertTrue(exercise.getReps() >= min && exercise.getReps() <= max);
    }

    @Test
    public void modeListAndCalories() {
        // Mode 3 goes straight to the list; reps are summed from storage because the test does not
        // fix them.
        assertEquals(ActivityCustom_List.class.getName(), startMode(3).getComponent().getClassName());
        int total = 0;
        for (Exercise exercise : exercises())
            total += exercise.getReps();

        ActivityCustom_List list = Robolectric.buildActivity(ActivityCustom_List.class).setup().get();
        // Mode 3 stored five exercises, one list row each.
        assertEquals(5, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());
        list.findViewById(R.id.finish).performClick();
        assertEquals(ActivityCustom_Calories.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Recreated as on rotation; the single record checked below shows the result is still
        // stored only once.
        ActivityCustom_Calories calories = Robolectric.buildActivity(ActivityCustom_Calories.class).setup().recreate().get();
        // No weight was saved, so the first-time 150 lb applies; 60.0 keeps the division in
        // floating point, where total / 60 would drop the fraction.
        double kcal = total / 60.0 * 150 * 0.18;
        assertEquals(String.format(calories.getString(R.string.calories_message), String.format("%.1f", kcal)),
                text(calories, R.id.calorie_text_congrats));
        List<CalorieRecord> records = Realm.getDefaultInstance().where(CalorieRecord.class).findAll();
        assertEquals(1, records.size());
        // The record holds the value rounded to one decimal by roundTo, while the message formats
        // the unrounded kcal with %.1f.
        assertEquals(ActivityCustom_Calories.roundTo(kcal, 1), records.get(0).getCalories(), 0);
        assertEquals(new SimpleDateFormat("dd/MM/yy").format(new Date()), records.get(0).getDateLabel());

        calories.onBackPressed();
        assertEquals(Activity_Home.class.getName(), shadowOf(calories).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void modeTwoStoresAllFourteenKeysInOrder() {
        startMode(2);
        assertEquals(14, exercises().size());
        for (int i = 0; i < 14; i++)
            assertEquals(String.valueOf((char) ('a' + i)), exercises().get(i).getKey());
        assertReps(6, 11);
    }

    @Test
    public void randomModeStoresDistinctKeys() {
        startMode(5);
        Set<String> keys = new HashSet<>();
        for (Exercise exercise : exercises())
            keys.add(exercise.getKey());
        // Seven distinct keys means mode 5 picked seven exercises without repeats.
        assertEquals(7, keys.size());
        assertReps(15, 24);
    }

    @Test
    public void creatorStoresTheTickedRowsWithTheirReps() {
        assertEquals(ActivityCustom_Creator.class.getName(), startMode(0).getComponent().getClassName());
        ActivityCustom_Creator creator = Robolectric.buildActivity(ActivityCustom_Creator.class).setup().get();
        RecyclerView rows = creator.findViewById(R.id.conversation);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        View fourth = rows.findViewHolderForAdapterPosition(3).itemView;
        // Sequence: a and d are ticked; d goes 5 → 7 with two +; a goes 5 → 4 with one -; row 5
        // gets + but stays unticked; d is cleared and ticked again, keeping 7.
        first.findViewById(R.id.check).performClick();
        fourth.findViewById(R.id.check).performClick();
        fourth.findViewById(R.id.plus).performClick();
        fourth.findViewById(R.id.plus).performClick();
        first.findViewById(R.id.minus).performClick();
        rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.plus).performClick();
        fourth.findViewById(R.id.check).performClick();
        fourth.findViewById(R.id.check).performClick();
        // Local broadcasts are delivered through the main looper, so it is run before the stored
        // result is checked.
        shadowOf(creator.getMainLooper()).idle();
        assertEquals("7", ((TextView) fourth.findViewById(R.id.reps)).getText().toString());

        creator.findViewById(R.id.fab).performClick();
        assertEquals(ActivityCustom_List.class.getName(), shadowOf(creator).getNextStartedActivity().getComponent().getClassName());
        // Only ticked rows are stored, in row order, with the reps they held when the button was
        // pressed.
        assertEquals(2, exercises().size());
        assertEquals("a", exercises().get(0).getKey());
        assertEquals(4, exercises().get(0).getReps());
        assertEquals("d", exercises().get(1).getKey());
        assertEquals(7, exercises().get(1).getReps());
    }

    @Test
    public void closedCreatorNoLongerHearsTheRows() throws Exception {
        // The creator is destroyed before the broadcast, and sendBroadcastSync delivers at once,
        // so a still-registered creator would turn checked[0] true.
        ActivityCustom_Creator creator = Robolectric.buildActivity(ActivityCustom_Creator.class).setup().destroy().get();
        LocalBroadcastManager.getInstance(creator).sendBroadcastSync(
                new Intent("custom-workout-status").putExtra("position", 0).putExtra("checked", true));
        // Reads the private field checked by name, so renaming it breaks this test.
        Field checked = ActivityCustom_Creator.class.getDeclaredField("checked");
        checked.setAccessible(true);
        assertFalse(((boolean[]) checked.get(creator))[0]);
    }

    @Test
    public void creatorWithNothingTickedStaysAndShowsTheError() {
        ActivityCustom_Creator creator = Robolectric.buildActivity(ActivityCustom_Creator.class).setup().get();
        creator.findViewById(R.id.fab).performClick();
        // Runs pending main-looper work before the window is searched for the error text.
        shadowOf(creator.getMainLooper()).idle();
        assertNull(shadowOf(creator).getNextStartedActivity());
        assertTrue(exercises().isEmpty());
        assertTrue(shown(creator.getWindow().getDecorView(), creator.getString(R.string.custom_error)));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly; it stops at the first match.
     */
    private static boolean shown(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return true;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (shown(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
