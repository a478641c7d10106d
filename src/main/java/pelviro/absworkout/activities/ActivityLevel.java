/*
 * Shows the days of the level stored under LEVELID as a three-column grid and opens the workout
 * list for an unlocked day. Each cell is the ExerciseDay row with exerciseID 1 for that level, and
 * the row's locked flag decides whether a tap does anything. A tap stores the day number under
 * DAYID for later screens and starts ActivityWorkoutList. The toolbar title is the level's name,
 * chosen from the same id.
 */
package pelviro.absworkout.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pelviro.absworkout.R;
import pelviro.absworkout.adapters.LevelAdapter;
import pelviro.absworkout.base.BaseActivity;
import pelviro.absworkout.models.ExerciseDay;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;

public class ActivityLevel extends BaseActivity implements LevelAdapter.LevelClickListener
{

    int levelId;
    Realm realm;
    RealmResults<ExerciseDay> days;
    LevelAdapter adapter;

    private void closeScreen() {
        finish();
    }

    private void loadLevels() {

        levelId = PreferenceManager.getDefaultSharedPreferences(this).getInt("LEVELID", 1);
        try {
            RealmQuery<ExerciseDay> query = realm.where(ExerciseDay.class);
            query.equalTo("exerciseLevelID", levelId);
            // Keeping only exerciseID 1 turns each matching row into one grid cell.
            query.equalTo("exerciseID", 1);
            days = query.findAll();
            RecyclerView recyclerView = findViewById(R.id.conversation);
            // Three cells per grid row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            adapter = new LevelAdapter(this, days);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Taps on locked days do nothing. Position 0 stores DAYID 1, so cell order must follow day
        // order.
        if (!days.get(position).isLocked()) {
            Intent i = new Intent(this, ActivityWorkoutList.class);
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("DAYID", position + 1).apply();
            startActivity(i);
        }
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // A local copy used only for the title; loadLevels reads the same preference into the
        // field.
        int levelId = PreferenceManager.getDefaultSharedPreferences(this).getInt("LEVELID", 1);
        // Ids outside 1 to 5 leave this single-space title.
        String name = " ";
        if (levelId == 1)
            name = getString(R.string.level_begginner);
        else if (levelId == 2)
            name = getString(R.string.level_inter);
        else if (levelId == 3)
            name = getString(R.string.level_hard);
        else if (levelId == 4)
            name = getString(R.string.level_advanced);
        else if (levelId == 5)
            name = getString(R.string.level_extreme);
        toolbar.setTitle(name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
        // Opened before loadLevels, which queries it.
        realm = Realm.getDefaultInstance();
        loadLevels();
    }

    @Override
    protected void onDestroy() {
        // Closed only if still open.
        if(!realm.isClosed())
            realm.close();
        super.onDestroy();
    }
}
