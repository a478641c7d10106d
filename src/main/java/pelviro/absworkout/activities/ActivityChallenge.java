/*
 * Lists the five difficulty levels and opens the chosen one. Each row pairs a level name from
 * string resources with an icon name at the same index. A tap stores the level number in the
 * default shared preferences under LEVELID, which ActivityLevel reads when it starts. Before the
 * list is used, the Realm store is filled with default exercise data if it holds no ExerciseDay
 * rows. Back and toolbar-up just finish the screen.
 */
package pelviro.absworkout.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pelviro.absworkout.R;
import pelviro.absworkout.adapters.ChallengeAdapter;
import pelviro.absworkout.base.BaseActivity;
import pelviro.absworkout.models.ExerciseDay;
import pelviro.absworkout.data.DefaultDataSeeder;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;

public class ActivityChallenge extends BaseActivity implements ChallengeAdapter.ChallengeClickListener {

    ChallengeAdapter adapter;
    Realm realm;

    private void closeScreen() {
        finish();
    }

    /**
     * Seeds only when no ExerciseDay row exists, so later launches leave stored progress alone;
     * any error during the query or the seeding is ignored.
     */
    private void seedDataIfEmpty() {
        try {
            RealmResults<ExerciseDay> exercises = realm.where(ExerciseDay.class).findAll();
            if (exercises.size() > 0) return;
            else new DefaultDataSeeder().seed(getResources());
        } catch (Exception e) {
        }
    }

    private void setupList() {
        // This list and level_names are matched by index, so both must keep the same order and
        // length.
        ArrayList<String> levels_icons = new ArrayList<>();
        levels_icons.add("level_1");
        levels_icons.add("level_2");
        levels_icons.add("level_3");
        levels_icons.add("level_4");
        levels_icons.add("level_5");

        ArrayList<String> level_names = new ArrayList<>();
        level_names.add(getString(R.string.level_begginner));
        level_names.add(getString(R.string.level_inter));
        level_names.add(getString(R.string.level_hard));
        level_names.add(getString(R.string.level_advanced));
        level_names.add(getString(R.string.level_extreme));

        // A vertical list with one row per level.
        RecyclerView recyclerView = findViewById(R.id.conversation);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ChallengeAdapter(ActivityChallenge.this, level_names, levels_icons);
        adapter.setClickListener(ActivityChallenge.this);
        recyclerView.setAdapter(adapter);
        // The adapter is given only names and icons, so seeding after it is attached does not
        // change what the list shows.
        seedDataIfEmpty();
    }

    @Override
    public void onItemClick(View v, int position) {
        try {
            Intent i = new Intent(ActivityChallenge.this, ActivityLevel.class);
            // Level numbers start at 1: the third row stores 3. apply() updates the in-memory
            // preferences at once, so ActivityLevel reads the new value when it starts.
            PreferenceManager.getDefaultSharedPreferences(ActivityChallenge.this).edit().putInt("LEVELID", position + 1).apply();
            startActivity(i);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.home_list_calender));
        setSupportActionBar(toolbar);
        // Opened before setupList, whose seeding check queries it.
        realm = Realm.getDefaultInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
        setupList();
    }

    @Override
    protected void onDestroy() {
        // Closed only if still open, on the instance this screen opened.
        if(!realm.isClosed())
            realm.close();
        super.onDestroy();
    }
}
