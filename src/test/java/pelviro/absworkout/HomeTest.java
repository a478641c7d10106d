/*
 * Drives the home screen as the launcher starts it: the manifest's launcher must be Activity_Home,
 * and each of its three entries must start its own screen. Saving a weight must write it to the
 * default shared preferences and to a dated WeightRecord in the Realm store. The calorie summary
 * screen is then built over that saved weight and one stored exercise, so the test also covers the
 * handoff between the two screens. An empty weight field must show an error and leave both stores
 * untouched.
 */
package pelviro.absworkout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import io.realm.Realm;
import pelviro.absworkout.activities.ActivityChallenge;
import pelviro.absworkout.activities.ActivityGraph;
import pelviro.absworkout.activities.Activity_Home;
import pelviro.absworkout.activitiescustom.ActivityCustom;
import pelviro.absworkout.activitiescustom.ActivityCustom_Calories;
import pelviro.absworkout.models.Exercise;
import pelviro.absworkout.models.WeightRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * These are the same default preferences the app writes, so values the activity saves are read
     * back here.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Checking the launcher class first makes a manifest change fail here, not in a later
     * assertion.
     */
    private Activity_Home start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("pelviro.absworkout");
        assertEquals(Activity_Home.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Activity_Home.class, launch).setup().get();
    }

    /**
     * getNextStartedActivity takes the oldest intent off the shadow's queue, so successive calls
     * each see the intent of their own click; a click that starts nothing gives null and fails
     * with a NullPointerException.
     */
    private Class<?> opened(Activity_Home home, int entry) throws ClassNotFoundException {
        home.findViewById(entry).performClick();
        return Class.forName(shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherStartsHomeAndEachEntryOpensItsScreen() throws Exception {
        Activity_Home home = start();
        assertEquals(ActivityChallenge.class, opened(home, R.id.home_challenge));
        assertEquals(ActivityCustom.class, opened(home, R.id.home_custom));
        assertEquals(ActivityGraph.class, opened(home, R.id.home_graph));
    }

    @Test
    public void savedWeightIsStoredAndUsedByTheNextCalorieSummary() {
        Activity_Home home = start();
        ((EditText) home.findViewById(R.id.weight)).setText("80");
        home.findViewById(R.id.weight_save).performClick();

        assertEquals("80", prefs.getString("WEIGHT", null));
        assertTrue(prefs.getBoolean("ISMETRIC", false));
        assertFalse(prefs.getBoolean("FIRSTTIMEUSER", true));
        List<WeightRecord> records = Realm.getDefaultInstance().where(WeightRecord.class).findAll();
        assertEquals(1, records.size());
        assertEquals(80.0, records.get(0).getWeight(), 0);
        // The label must be today's date in dd/MM/yy form, built here with the default locale.
        assertEquals(new SimpleDateFormat("dd/MM/yy").format(new Date()), records.get(0).getDateLabel());

        Exercise exercise = new Exercise();
        exercise.setKey("a");
        exercise.setReps(60);
        Realm.getDefaultInstance().copyToRealm(exercise);
        // Built only after the weight and exercise are stored, because the summary text is checked
        // straight after setup.
        ActivityCustom_Calories calories = Robolectric.buildActivity(ActivityCustom_Calories.class).setup().get();
        // 60 reps at 80 kg: 1 * 80 * 2.2 * 0.18
        assertEquals(String.format(calories.getString(R.string.calories_message), String.format("%.1f", 31.68)),
                ((TextView) calories.findViewById(R.id.calorie_text_congrats)).getText().toString());
    }

    @Test
    public void emptyWeightSavesNothingAndShowsAnError() {
        Activity_Home home = start();
        home.findViewById(R.id.weight_save).performClick();
        assertNotNull(((EditText) home.findViewById(R.id.weight)).getError());
        assertFalse(prefs.contains("WEIGHT"));
        assertTrue(Realm.getDefaultInstance().where(WeightRecord.class).findAll().isEmpty());
    }
}
