/*
 * Lets the user pick exercises and rep counts, then saves the picks to Realm as the Exercise set
 * before opening ActivityCustom_List. Changes arrive as local broadcasts, which repsReceiver and
 * statusReceiver write into the checked and reps arrays at the same index as exerciseNames. The
 * floating button clears all stored exercises, writes one per checked index, and moves on only if
 * at least one was saved. Receivers are registered in setupViews and unregistered in onDestroy,
 * where Realm is also closed.
 */
package pelviro.absworkout.activitiescustom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import pelviro.absworkout.R;
import pelviro.absworkout.adapters.ExerciseSelectAdapter;
import pelviro.absworkout.base.BaseActivity;
import pelviro.absworkout.models.Exercise;

import io.realm.Realm;

public class ActivityCustom_Creator extends BaseActivity {

    ExerciseSelectAdapter adapter;
    /**
     * These arrays run parallel to exerciseNames: index i holds whether exercise i is picked and
     * its rep count, so all three must keep the same length of 14.
     */
    boolean[] checked = new boolean[14];
    int[] reps = new int[14];
    private String[] exerciseNames = {"a", "b", "c", "d", "e","f","g","h","i","j","k","l","m","n"};

    Realm realm;

    private void finishScreen() {
        finish();
    }

    private void setupViews() {
        RecyclerView recyclerView = findViewById(R.id.conversation);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExerciseSelectAdapter(this);
        recyclerView.setAdapter(adapter);

        // Both receivers only update the arrays, and nothing is stored until the button is
        // pressed.
        LocalBroadcastManager.getInstance(this).registerReceiver(repsReceiver, new IntentFilter("custom-workout"));
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter("custom-workout-status"));

        final View fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        // Clearing first makes the saved set match exactly the current picks.
                        bgRealm.delete(Exercise.class);
                    }
                });

                // Each checked index gets its own transaction, in index order, using its current
                // rep count.
                for (int i = 0; i < checked.length; i++) {
                    if (checked[i]) {
                        final Exercise exercise = new Exercise();
                        exercise.setKey(exerciseNames[i]);
                        exercise.setReps(reps[i]);
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm bgRealm) {
                                bgRealm.copyToRealm(exercise);
                            }
                        });
                    }
                }

                // With nothing checked the count is 0 and the user stays here.
                if(realm.where(Exercise.class).findAll().size() <= 0)
                {

                    Snackbar.make(recyclerView, getString(R.string.custom_error), Snackbar.LENGTH_SHORT).show();
                }
                else{

                    startActivity(new Intent(ActivityCustom_Creator.this, ActivityCustom_List.class));

                }
            }
        });

    }

    public BroadcastReceiver repsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The position extra must be 0..13. If it is missing it defaults to 100, which is
            // outside both arrays and throws. A missing reps extra stores 0.
            int repsCount = intent.getIntExtra("reps", 0);
            int position = intent.getIntExtra("position", 100);
            boolean check = intent.getBooleanExtra("checked", false);

            checked[position] = check;
            reps[position] = repsCount;
        }
    };

    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the check state changes here, and the rep count already kept for that index
            // stays.
            int position = intent.getIntExtra("position", 100);
            boolean check = intent.getBooleanExtra("checked", false);

            checked[position] = check;
        }
    };


    @Override
    public void onBackPressed() {
        finishScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_customcreate);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishScreen();
            }
        });

        realm = Realm.getDefaultInstance();

        // Every exercise starts with 5 reps
        for(int i = 0; i < reps.length; i++)
        {
            reps[i] = 5;
        }

        // Defaults are filled before the receivers are registered, so any broadcast overwrites
        // them and not the other way round.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(repsReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        if (!realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

}
