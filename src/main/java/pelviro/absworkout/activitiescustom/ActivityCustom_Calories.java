/*
 * Works out a calorie estimate for the exercises currently stored in Realm, shows it, and stores
 * it as a CalorieRecord, while a Facebook native ad loads alongside. onCreate opens Realm, notes
 * whether the screen is being recreated, starts the ad load and then calls showCalories.
 * showCalories sums the reps, reads the weight settings and calls calculateCalories, which hands
 * the raw value to saveCalories to be rounded and written. The ad card is filled by bindNativeAd
 * only from the ad's load callback. Back and the toolbar arrow both return to Activity_Home.
 */
package pelviro.absworkout.activitiescustom;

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
import pelviro.absworkout.activities.Activity_Home;
import pelviro.absworkout.base.BaseActivity;
import pelviro.absworkout.models.CalorieRecord;
import pelviro.absworkout.models.Exercise;

import io.realm.RealmResults;
import io.realm.Realm;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows calories for the stored exercise list and also saves a CalorieRecord every time the value
 * is calculated, unless the screen was recreated.
 */
public class ActivityCustom_Calories extends BaseActivity  {

    NativeAd nativeAd;
    Realm realm;
    RealmResults<Exercise> workouts;

    /**
     * This weight in pounds is used only while FIRSTTIMEUSER is still true, before the user has
     * saved a weight.
     */
    double weight = 150;
    /**
     * showCalories adds to this field, which starts at 0 and is summed once per creation of the
     * screen.
     */
    int totalReps = 0;
    // Set when the screen is recreated, as on rotation: its record was stored the first time.
    boolean restored;

    CardView nativeAdCard;
    TextView caloriesText;
    LinearLayout congratsLayout;

    /**
     * Each call saves the value as well as returning it, unless the screen was recreated.
     * String.format uses the default locale, so the decimal separator may be a comma.
     */
    private String calculateCalories(double totalReps, double weight, boolean isMetric)
    {
        // totalReps arrives as a double, so the division keeps fractions: 30 reps give 0.5, not 0.
        // Imperial example: 60 reps at 150 lb give 1 × 150 × 0.18 = 27.0, shown as "27.0".
        double minutes = totalReps / 60;
        double calorieload = minutes * weight;

        if(isMetric)
        {
            // Weight is in kilograms; convert to pounds first
            double finalvalue = calorieload * 2.2 * 0.18;
            // Example: 60 reps at 70 kg give 1 × 70 × 2.2 × 0.18 = 27.72, which saveCalories
            // stores as 27.7 and the text shows as "27.7".
            saveCalories(finalvalue);
            return String.format("%.1f", finalvalue);

        }
        else {
            double finalvalue = calorieload * 0.18;
            saveCalories(finalvalue);
            return String.format("%.1f", finalvalue);
        }
    }

    private void goHome() {
        Intent intent = new Intent(this, Activity_Home.class);
        // With CLEAR_TOP, if an Activity_Home is already in the task, the screens above it, this
        // one included, are finished instead of staying on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    private void showCalories()
    {
        caloriesText = findViewById(R.id.calorie_text_congrats);
        congratsLayout = findViewById(R.id.calorie_llll);

        // The congratulations block is hidden here, and nothing in this class makes it visible
        // again.
        congratsLayout.setVisibility(View.GONE);

        try{
            // Reps of every stored Exercise are summed, whichever screen wrote them.
            workouts = realm.where(Exercise.class).findAll();
        }catch (Exception ignored){}

        for(Exercise exercise : workouts)
        {
            totalReps = totalReps + exercise.getReps();
        }

        // Until FIRSTTIMEUSER is false, the stored weight is ignored and the 150 lb default is
        // used with the imperial formula.
        boolean isFirst = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("FIRSTTIMEUSER", true);

        String caloriesBurned;

        if(isFirst)
        {
            caloriesBurned = calculateCalories(totalReps, weight, false);
            caloriesText.setText(String.format(getString(R.string.calories_message), caloriesBurned));
        }
        else{

            // WEIGHT is kept as a string and must parse as a number, or parseDouble throws
            // NumberFormatException. Missing settings fall back to 70 and to metric.
            double weightUnit = Double.parseDouble(PreferenceManager.getDefaultSharedPreferences(this).getString("WEIGHT", "70"));

            boolean metric = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("ISMETRIC", true);

            if(metric)
            {
                caloriesBurned = calculateCalories(totalReps, weightUnit, true);
                caloriesText.setText(String.format(getString(R.string.calories_message), caloriesBurned));
            }
            else{
                caloriesBurned = calculateCalories(totalReps, weightUnit, false);
                caloriesText.setText(String.format(getString(R.string.calories_message), caloriesBurned));
            }
        }


    }

    /**
     * Nothing is written on a recreated screen, so rotation adds no second record for the same
     * workout. The raw value is rounded to one decimal here, and the record gets both the current
     * Date and a dd/MM/yy label. Any exception is swallowed.
     */
    private void saveCalories(double value) {
        if (restored) return;
        try{

            realm.beginTransaction();

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
            final String formattedDate = sdf.format(calendar.getTime());
            final double calories = roundTo(value, 1);

            CalorieRecord record = realm.createObject(CalorieRecord.class);
            record.setDate(new Date());
            record.setDateLabel(formattedDate);
            record.setCalories(calories);

            realm.commitTransaction();
        }catch (Exception e){
        }
    }

    /**
     * new BigDecimal(value) takes the exact binary value, so HALF_UP acts on that: 0.15 is held
     * just under 0.15 and rounds to 0.1. Negative places are rejected.
     */
    public static double roundTo(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    private void loadNativeAd() {

        nativeAdCard = findViewById(R.id.card_viewnative);

        nativeAd = new NativeAd(this, getString(R.string.fan_nativeid));
        // Only onAdLoaded does anything, so after an error the card stays as the layout defines
        // it.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                bindNativeAd(ad);
            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }


        });

        nativeAd.loadAd();
    }

    public void bindNativeAd(Ad ad) {
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        LinearLayout nativeAdContainer = findViewById(R.id.fb_native_ad_container);

        // Ignore callbacks for any other ad
        if (ad != nativeAd) {
            return;
        }

        // Set the text assets and the CTA.
        nativeAdTitle.setText(nativeAd.getAdHeadline());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Add the Privacy Options Icon.
        AdChoicesView adChoicesView = new AdChoicesView(AbsApplication.getInstance(), nativeAd, true);
        // Old AdChoices views are removed so that a repeated bind does not stack them.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView);

        // Register the CTA button and the media view to listen for clicks.
        nativeAd.registerViewForInteraction(nativeAdContainer, nativeAdMedia, nativeAdIcon, Arrays.asList(nativeAdCallToAction, nativeAdMedia));

        // The card is shown only after every part is filled and registered.
        nativeAdCard.setVisibility(View.VISIBLE);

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
                goHome();
            }
        });

        realm = Realm.getDefaultInstance();
        // This must be set before showCalories runs, because saveCalories reads it.
        restored = savedInstanceState != null;

        try {
            // A failure while starting the ad load is ignored, so the calorie text still appears.
            loadNativeAd();
        } catch (Exception e) {

        }

        showCalories();

    }

    @Override
    protected void onDestroy() {
        nativeAd.destroy();
        if (!realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
