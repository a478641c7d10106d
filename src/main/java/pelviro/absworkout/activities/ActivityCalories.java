/*
 * Shows the summary for the workout day the user just finished and saves its calorie estimate.
 * showSummary reads the day and level ids from the default shared preferences and loads the
 * matching ExerciseDay rows from Realm. It shows the level, the day, the exercise count and the
 * total reps, then turns those reps into a calorie message from a default or stored weight. Each
 * estimate is saved as a dated CalorieRecord, which the graph screen later reads. A native ad
 * loads alongside into a card, and back or toolbar-up returns to Activity_Home; the Realm opened
 * in onCreate is closed in onDestroy.
 */
package pelviro.absworkout.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import pelviro.absworkout.AbsApplication;
import pelviro.absworkout.R;
import pelviro.absworkout.base.BaseActivity;
import pelviro.absworkout.models.CalorieRecord;
import pelviro.absworkout.models.ExerciseDay;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class ActivityCalories extends BaseActivity {

    /**
     * Bound by showSummary, which must run before any of them is used.
     */
    TextView repsText,levelText,dayText,exercisesText,congratsText;
    Realm realm;
    CardView cardView;
    NativeAd nativeAd;
    /**
     * The rows for the chosen level and day; the first row supplies the level, the day and the
     * repetitions used for the rep total.
     */
    RealmResults<ExerciseDay> exercises;
    /**
     * A weight in pounds, used only for first-time users and always passed with kg=false.
     */
    double defaultWeight=150f;
    // Set when the screen is recreated, as on rotation: its record was stored the first time.
    boolean restored;

    // A weight given in kg is converted to pounds before the estimate.
    private String estimateCalories(double n,double weight,boolean kg){
        double kcal;
        if(kg){
            // Example: 120 reps at 70 kg gives (120/60)*70*2.2*0.18 = 55.44, shown as "55.4".
            // Every call also stores a record unless the screen was recreated, so calling this
            // twice saves two.
            kcal=(n/60.0)*weight*2.2*0.18;
            saveCalories(kcal);
            // String.format without a locale uses the device default, so the decimal separator may
            // be a comma.
            return String.format("%.1f",kcal);
        }else{
            // Pounds are used as they are. Example: 120 reps at the default 150 lb gives
            // (120/60)*150*0.18 = 54.0, shown as "54.0".
            kcal=(n/60.0)*weight*0.18;
            saveCalories(kcal);
            return String.format("%.1f",kcal);
        }
    }


    private void returnHome() {
        // CLEAR_TOP removes the activities above Activity_Home in the task, so back from here
        // skips the workout screens instead of stacking another home.
        Intent i = new Intent(this, Activity_Home.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void showSummary(){
        congratsText= findViewById(R.id.calorie_text_congrats);
        levelText= findViewById(R.id.calorie_text_level);
        dayText= findViewById(R.id.calorie_text_day);
        exercisesText= findViewById(R.id.calorie_text_exercises);
        repsText= findViewById(R.id.calorie_text_reps);
        // DAYID is written by ActivityLevel and LEVELID by ActivityChallenge when the user taps;
        // both fall back to 1.
        int dayID =PreferenceManager.getDefaultSharedPreferences(this).getInt("DAYID", 1);
        int levelID =PreferenceManager.getDefaultSharedPreferences(this).getInt("LEVELID", 1);
        try {
            RealmQuery<ExerciseDay> query = realm.where(ExerciseDay.class);
            query.equalTo("exerciseLevelID", levelID);
            query.equalTo("exerciseDayID", dayID);
            exercises =query.findAll();
        }catch(Exception e){
        }
        // An empty result makes get(0) throw; the catch in onCreate absorbs it, so no summary text
        // and no record are produced.
        ExerciseDay ex=exercises.get(0);
        String level = String.valueOf(ex.getExerciseLevelID());
        String day = String.valueOf(ex.getExerciseDayID());
        String exs = String.valueOf(exercises.size());
        // The count of rows times the first row's repetitions. Example: 10 exercises with 12
        // repetitions on the first row gives 120.
        int rep=exercises.size()*ex.getRepetitions();
        String reps = String.valueOf(rep);

        levelText.setText(level);
        dayText.setText(day);
        exercisesText.setText(exs);
        repsText.setText(reps);

        String message;
        // While FIRSTTIMEUSER is still true, which is its default, the stored weight and unit are
        // not read at all.
        if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("FIRSTTIMEUSER", true)){
            message=estimateCalories(rep, defaultWeight, false);
            // The calories_message resource is a format string that receives the one-decimal
            // figure.
            message=String.format(getString(R.string.calories_message), message);

        }else{
            // WEIGHT is kept as a string; text that does not parse throws NumberFormatException,
            // which the catch in onCreate absorbs before the message is set.
            double weight = Double.parseDouble(PreferenceManager.getDefaultSharedPreferences(this).getString("WEIGHT", "70"));
            // ISMETRIC defaults to true, so a stored weight with no unit flag is read as
            // kilograms.
            if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("ISMETRIC", true)) {
                message = estimateCalories(rep, weight, true);
                message=String.format(getString(R.string.calories_message), message);
            }else{
                message=estimateCalories(rep, weight, false);
                message=String.format(getString(R.string.calories_message), message);
            }
        }
        congratsText.setText(message);
    }


    private void saveCalories(double calories){
        // When the screen is recreated, this return keeps it from storing a second record for the
        // same workout.
        if (restored) return;
        try {
            realm.beginTransaction();
            Calendar cal = Calendar.getInstance();
            // Two-digit day, month and year, taken from the current time; ActivityGraph shows this
            // label under each bar and point.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
            String dateLabel = sdf.format(cal.getTime());
            // Stored to one decimal, matching the shown text. Example: 55.44 becomes 55.4.
            double rounded = roundTo(calories,1);
            CalorieRecord record = realm.createObject(CalorieRecord.class);
            // The full Date is kept next to the label because ActivityGraph marks calendar days
            // from it.
            record.setDate(new Date());
            record.setDateLabel(dateLabel);
            record.setCalories(rounded);
            realm.commitTransaction();
        }catch (Exception e){}
    }

    /**
     * Rounds half up at the given number of decimal places; a negative count throws
     * IllegalArgumentException.
     */
    public static double roundTo(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        // new BigDecimal(double) keeps the exact binary value, so halves that are not exact round
        // by that value. Example: 0.25 is exact and gives 0.3 at one place, but 2.675 is stored
        // slightly below and gives 2.67 at two places.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }



    private void loadNativeAd() {

        // Retrieve id from Strings Resources
        cardView = findViewById(R.id.card_viewnative);
        // The placement id comes from a string resource, and loading is asynchronous.
        nativeAd = new NativeAd(this, getString(R.string.fan_nativeid));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only a successful load reaches showNativeAd; errors are ignored, so the card is
                // made visible only when an ad arrives.
                showNativeAd(ad);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }


    public void showNativeAd(Ad ad) {
        AdIconView adIconView = findViewById(R.id.native_ad_icon);
        TextView txtTitle = findViewById(R.id.native_ad_title);
        TextView txtSocialContext =  findViewById(R.id.native_ad_social_context);
        TextView txtAdBody =  findViewById(R.id.native_ad_body);
        MediaView mediaView = findViewById(R.id.native_ad_media);
        Button btnAction = findViewById(R.id.native_ad_call_to_action);
        LinearLayout ad_choices_container = findViewById(R.id.ad_choices_container);
        LinearLayout fbRoot = findViewById(R.id.fb_native_ad_container);

        // Ignores callbacks for any ad other than the one this screen holds in nativeAd.
        if (ad != nativeAd) {
            return;
        }

        // Setting the Text
        txtTitle.setText(nativeAd.getAdHeadline());
        txtSocialContext.setText(nativeAd.getAdSocialContext());
        txtAdBody.setText(nativeAd.getAdBodyText());
        btnAction.setText(nativeAd.getAdCallToAction());
        // The container is emptied first so that a second load does not add a second choices view.
        AdChoicesView adChoicesView = new AdChoicesView(AbsApplication.getInstance(), nativeAd, true);
        ad_choices_container.removeAllViews();
        ad_choices_container.addView(adChoicesView);

        // The whole ad root is registered for impressions, and only the action button and the
        // media view are clickable.
        nativeAd.registerViewForInteraction(fbRoot, mediaView, adIconView, Arrays.asList(btnAction, mediaView));
        cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed()
    {
        // Back goes home rather than to the previous screen, the same as the toolbar arrow.
        returnHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calories);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnHome();
            }
        });
        realm = Realm.getDefaultInstance();
        // A non-null bundle means the screen is being recreated, as on rotation.
        restored = savedInstanceState != null;
        try {
            // Both calls share one try, so an exception thrown in loadNativeAd also skips
            // showSummary.
            loadNativeAd();
            showSummary();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // The ad is released first; Realm is then closed only if it is still open.
        nativeAd.destroy();
        if(!realm.isClosed())
            realm.close();
        super.onDestroy();
    }

}
