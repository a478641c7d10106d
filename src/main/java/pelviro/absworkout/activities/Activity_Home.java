/*
 * Routes four buttons through one shared listener by view id: three open other screens and the
 * save button runs saveWeight. Saving writes the weight and unit to default shared preferences and
 * appends a dated WeightRecord in its own short-lived Realm transaction, so every save adds a
 * history entry.
 */
package pelviro.absworkout.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import pelviro.absworkout.R;
import pelviro.absworkout.activitiescustom.ActivityCustom;
import pelviro.absworkout.base.BaseActivity;
import pelviro.absworkout.models.WeightRecord;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The start: opens the challenge, the custom workouts and the progress graph, and takes the
 * user's weight, which the calorie screens and the weight chart read.
 */
public class Activity_Home extends BaseActivity {

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    /**
     * Stores WEIGHT as typed, ISMETRIC and FIRSTTIMEUSER, and adds one WeightRecord. A field that
     * is not a number saves nothing and shows an error.
     */
    private void saveWeight() {
        EditText field = findViewById(R.id.weight);
        String text = field.getText().toString();
        double weight;
        try {
            // Double.parseDouble ignores surrounding spaces, so " 70 " is accepted; an empty field
            // throws and lands in the catch.
            weight = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            field.setError(getString(R.string.weight_error));
            return;
        }
        // Anything other than the kg button being checked counts as imperial; the challenge tests
        // expect a metric weight to be multiplied by 2.2.
        boolean metric = ((RadioButton) findViewById(R.id.weight_kg)).isChecked();
        // The preference keeps the string as typed ("70" stays "70") while the record keeps the
        // parsed double; apply updates the in-memory preferences at once and writes to disk later.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("WEIGHT", text)
                .putBoolean("ISMETRIC", metric).putBoolean("FIRSTTIMEUSER", false).apply();

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        WeightRecord record = realm.createObject(WeightRecord.class);
        record.setDate(new Date());
        // The label is day/month/two-digit year in the device's default locale, the same pattern
        // the tests compare against.
        record.setDateLabel(new SimpleDateFormat("dd/MM/yy").format(Calendar.getInstance().getTime()));
        record.setWeight(weight);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The else branch catches every other id, and only weight_save is wired to this
                // listener besides the three above.
                if (v.getId() == R.id.home_challenge)
                    open(ActivityChallenge.class);
                else if (v.getId() == R.id.home_custom)
                    open(ActivityCustom.class);
                else if (v.getId() == R.id.home_graph)
                    open(ActivityGraph.class);
                else
                    saveWeight();
            }
        };
        findViewById(R.id.home_challenge).setOnClickListener(listener);
        findViewById(R.id.home_custom).setOnClickListener(listener);
        findViewById(R.id.home_graph).setOnClickListener(listener);
        findViewById(R.id.weight_save).setOnClickListener(listener);
    }
}
