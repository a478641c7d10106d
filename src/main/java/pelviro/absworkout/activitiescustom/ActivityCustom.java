/*
 * Lists six workout choices and, when one is tapped, rebuilds the stored Exercise set in Realm
 * before opening the next screen. setupList fills a CustomWorkoutAdapter with rows whose order
 * lines up with the mode numbers of startMode. onItemClick shows the interstitial if it has
 * loaded, then calls startMode with the row position. startMode first deletes every stored
 * Exercise, then either opens ActivityCustom_Creator (mode 0) or writes a random set and opens
 * ActivityCustom_List. The Realm instance is opened in onCreate and closed in onDestroy.
 */
package pelviro.absworkout.activitiescustom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import pelviro.absworkout.R;
import pelviro.absworkout.adapters.CustomWorkoutAdapter;
import pelviro.absworkout.base.BaseActivity;
import pelviro.absworkout.models.Exercise;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActivityCustom extends BaseActivity implements CustomWorkoutAdapter.OnItemClickListener {

    CustomWorkoutAdapter adapter;
    /**
     * Index 0 is read only by mode 2, which walks indices 0..13. The other modes use ids from
     * pickRandomIds in 1..14, so ids 1..13 give "b".."n" and id 14 gives "a". The array needs at
     * least 15 entries for id 14 to stay in range.
     */
    String[] exerciseKeys = {"a", "b", "c", "d", "e","f","g","h","i","j","k","l","m","n","a"};
    Realm realm;
    InterstitialAd interstitialAd;

    private void finishScreen() {
        finish();
    }

    // Returns howMany distinct numbers in the range 1..max
    private List<Integer> pickRandomIds(int howMany, int max) {
        Random r = new Random();
        List<Integer> results = new ArrayList<Integer>();
        int i = 0;
        // The loop needs howMany <= max. With more picks than numbers, the inner do-while can find
        // no unused value and never ends.
        while (i < howMany) {
            Integer n;
            do {
                // nextInt(max) gives 0..max-1, so adding 1 yields 1..max, and a number already in
                // results is drawn again. Example: howMany 6 and max 14 return six different
                // values such as [3, 11, 1, 14, 7, 9].
                n = r.nextInt(max) + 1;
            }
            while (results.contains(n));
            results.add(n);
            i++;
        }
        return results;
    }

    /**
     * Mode 0 opens the creator, and modes 1..5 each build a random workout in Realm and open
     * ActivityCustom_List. Any exception in here, including one from a Realm transaction, is
     * caught and dropped, so no screen opens.
     */
    private void startMode(final int mode) {
        try{

            // Old exercises are removed before any branch runs, so the next screen sees only the
            // new set.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.delete(Exercise.class);
                }
            });

            Intent intent;

            if(mode == 0) {

                // The creator writes its own exercises, so nothing is stored here.
                intent = new Intent(ActivityCustom.this, ActivityCustom_Creator.class);
            }
            else if(mode == 1) {
                // Mode 1 picks six distinct exercises, each with 5..14 reps, since nextInt(10)
                // gives 0..9 and 5 is added.
                List<Integer> ids = pickRandomIds(6, 14);
                Random rn = new Random();
                final List<Exercise> exercises = new ArrayList<>();

                for(Integer i : ids)
                {
                    int thisReps = rn.nextInt(10) + 5;
                    Exercise thisExercise = new Exercise();
                    thisExercise.setReps(thisReps);
                    thisExercise.setKey(exerciseKeys[i]);
                    exercises.add(thisExercise);
                }

                // The whole list is inserted in one transaction after the loop, so the list screen
                // opens with every entry already stored.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        bgRealm.copyToRealm(exercises);
                    }
                });

                intent = new Intent(ActivityCustom.this, ActivityCustom_List.class);
            }
            else if(mode == 2) {
                Random rn = new Random();
                final List<Exercise> exercises = new ArrayList<>();

                // Mode 2 takes every key at indices 0..13 in order, each with 6..11 reps, so index
                // 14 is not used here.
                for(int i = 0; i <= 13; i++)
                {
                    int thisReps = rn.nextInt(6) + 6;
                    Exercise thisExercise = new Exercise();
                    thisExercise.setReps(thisReps);
                    thisExercise.setKey(exerciseKeys[i]);
                    exercises.add(thisExercise);
                }

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        bgRealm.copyToRealm(exercises);
                    }
                });

                intent = new Intent(ActivityCustom.this, ActivityCustom_List.class);
            }
            else if(mode == 3) {
                // Mode 3 picks five distinct exercises with 12..17 reps each.
                List<Integer> ids = pickRandomIds(5, 14);
                Random rn = new Random();
                final List<Exercise> exercises = new ArrayList<>();

                for(Integer i : ids)
                {
                    int thisReps = rn.nextInt(6) + 12;
                    Exercise thisExercise = new Exercise();
                    thisExercise.setReps(thisReps);
                    thisExercise.setKey(exerciseKeys[i]);
                    exercises.add(thisExercise);
                }

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        bgRealm.copyToRealm(exercises);
                    }
                });

                intent = new Intent(ActivityCustom.this, ActivityCustom_List.class);
            }
            else if(mode == 4) {
                // Mode 4 picks seven distinct exercises with 14..19 reps each.
                List<Integer> ids = pickRandomIds(7, 14);
                Random rn = new Random();
                final List<Exercise> exercises = new ArrayList<>();

                for(Integer i : ids)
                {
                    int thisReps = rn.nextInt(6) + 14;
                    Exercise thisExercise = new Exercise();
                    thisExercise.setReps(thisReps);
                    thisExercise.setKey(exerciseKeys[i]);
                    exercises.add(thisExercise);
                }

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        bgRealm.copyToRealm(exercises);
                    }
                });

                intent = new Intent(ActivityCustom.this, ActivityCustom_List.class);
            }
            else if(mode == 5) {
                // Mode 5 picks seven distinct exercises with 15..24 reps each, since nextInt(10)
                // gives 0..9 and 15 is added.
                List<Integer> ids = pickRandomIds(7, 14);
                Random rn = new Random();
                final List<Exercise> exercises = new ArrayList<>();

                for(Integer i : ids)
                {
                    int thisReps = rn.nextInt(10) + 15;
                    Exercise thisExercise = new Exercise();
                    thisExercise.setReps(thisReps);
                    thisExercise.setKey(exerciseKeys[i]);
                    exercises.add(thisExercise);
                }

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        bgRealm.copyToRealm(exercises);
                    }
                });

                intent = new Intent(ActivityCustom.this, ActivityCustom_List.class);
            }
            else {
                // For a mode outside 0..5 the Exercise table has already been cleared, and the
                // method returns without starting a screen.
                return;
            }

            startActivity(intent);}catch (Exception e){

        }
    }

    /**
     * Entry i of titles, subtitles and heading describes the same row. Row 0 uses the
     * custom_title6 strings and maps to mode 0, and rows 1..5 map to modes 1..5, so reordering
     * these lists changes which workout a row starts.
     */
    private void setupList() {

        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.custom_title6));
        titles.add(getString(R.string.custom_title1));
        titles.add(getString(R.string.custom_title2));
        titles.add(getString(R.string.custom_title3));
        titles.add(getString(R.string.custom_title4));
        titles.add(getString(R.string.custom_title5));

        ArrayList<String> subtitles = new ArrayList<>();
        subtitles.add(getString(R.string.custom_subtitle6));
        subtitles.add(getString(R.string.custom_subtitle1));
        subtitles.add(getString(R.string.custom_subtitle2));
        subtitles.add(getString(R.string.custom_subtitle3));
        subtitles.add(getString(R.string.custom_subtitle4));
        subtitles.add(getString(R.string.custom_subtitle5));

        ArrayList<String> heading = new ArrayList<>();
        heading.add("custom_6");
        heading.add("custom_1");
        heading.add("custom_2");
        heading.add("custom_3");
        heading.add("custom_4");
        heading.add("custom_5");

        RecyclerView recyclerView = findViewById(R.id.conversation);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomWorkoutAdapter(this, titles, subtitles, heading);
        // Clicks come back to onItemClick, which passes the position straight to startMode as the
        // mode number.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, final int position) {

        // position is final because the callback below captures it. When isLoaded() is true, the
        // mode starts only from the listener's onAdClosed() callback, not here.
        if(interstitialAd.isLoaded()) {

            interstitialAd.show();
            // The listener is attached after show() and runs startMode once the ad is dismissed.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {

                    startMode(position);

                }
            });

        }
        else{
            // If no ad has loaded, the chosen mode starts at once.
            startMode(position);
        }
    }

    @Override
    public void onBackPressed() {
        finishScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_work);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishScreen();
            }
        });

        // One interstitial is requested each time this screen is created, and onItemClick shows it
        // only if loading has finished.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        AdRequest adRequestFull = new AdRequest.Builder()
                .addTestDevice(getString(R.string.admob_testdevice))
                .build();

        interstitialAd.loadAd(adRequestFull);

        // The default Realm is opened here because startMode uses it on the first tap.
        realm = Realm.getDefaultInstance();
        setupList();
    }

    @Override
    protected void onDestroy() {
        // The instance opened in onCreate is released here, and the check skips closing one that
        // is already closed.
        if (!realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
