/*
 * Shows the user's progress: a line chart of stored weights, a bar chart of stored calorie
 * records, and a calendar with an icon on each day that has a calorie record. Records are plotted
 * in the order Realm returns them, with x positions 0, 1, 2 and each x label taken from the
 * record's date label. The charts are built in LoadChartsTask's onPostExecute, which runs on the
 * main thread after onCreate has opened Realm. An interstitial ad is requested at start and shown
 * on leaving if it has loaded; a native ad fills a card when it arrives.
 */
package pelviro.absworkout.activities;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import pelviro.absworkout.AbsApplication;
import pelviro.absworkout.R;
import pelviro.absworkout.base.BaseActivity;
import pelviro.absworkout.models.CalorieRecord;
import pelviro.absworkout.models.WeightRecord;

import io.realm.RealmResults;
import io.realm.Realm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ActivityGraph extends BaseActivity {

    private LineChart lineChart;
    private BarChart barChart;
    Realm realm;
    NativeAd nativeAd;
    CardView cardView;
    CalendarView calendarView;
    InterstitialAd interstitialAd;

    /**
     * If the interstitial is ready it is shown and the screen finishes when the ad is closed;
     * otherwise the screen finishes at once.
     */
    private void closeWithAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        } else
            finish();
    }


    private void loadCharts() {
        barChart = findViewById(R.id.barChart);
        lineChart = findViewById(R.id.lineChart);
        calendarView = findViewById(R.id.calendarView);

        Calendar today = Calendar.getInstance(TimeZone.getDefault());
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);
        Calendar calendar = Calendar.getInstance();
        today.set(year, month, day);
        try {
            // The calendar view is moved to the current date, taken from calendar; an exception
            // from setDate is ignored so the charts still load.
            calendarView.setDate(calendar);
        } catch (Exception e) {
        }
        // Both queries return every stored record in Realm's order, not sorted by date, and that
        // order sets the x positions.
        RealmResults<WeightRecord> weightRecords = realm.where(WeightRecord.class).findAll();
        RealmResults<CalorieRecord> caloRecords = realm.where(CalorieRecord.class).findAll();

        // With no weight records the line chart is left unconfigured, showing the chart's own
        // empty state.
        if (weightRecords.size() > 0) {
            List<Entry> entries = new ArrayList<>();
            final ArrayList<String> weightDate = new ArrayList<>();
            for (int index = 0; index < weightRecords.size(); index++) {
                WeightRecord entity = weightRecords.get(index);
                // The stored double is converted to float, which the chart entries require.
                float weightData = new BigDecimal(entity.getWeight()).floatValue();
                // The x value is the record's index, so label weightDate[i] belongs to point i.
                entries.add(new Entry(index, weightData));
                weightDate.add(entity.getDateLabel());
            }
            LineDataSet dataSet = new LineDataSet(entries, getString(R.string.graph_w));
            dataSet.setColors(ColorTemplate.PASTEL_COLORS);
            dataSet.setLineWidth(2.5f);
            dataSet.setCircleColor(Color.rgb(225, 81, 25));
            dataSet.setCircleRadius(7f);
            dataSet.setCircleHoleColor(Color.rgb(47, 78, 111));
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setDrawValues(true);
            dataSet.setValueTextSize(12f);
            dataSet.setValueTextColor(Color.rgb(0, 0, 0));
            Description desc = new Description();
            desc.setText("");
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            LineData data = new LineData(dataSet);

            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            YAxis rightAxis = lineChart.getAxisRight();
            // Only the left axis shows values; the data set is bound to it two lines above.
            rightAxis.setEnabled(false);
            rightAxis.setDrawGridLines(false);
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisMinimum(0f);
            // A granularity of 1 with a minimum of 0 keeps labels on whole positions, one per
            // record.
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The chart may ask for positions outside the data; the modulo keeps the index
                    // in range. Example: with 3 labels, position 4 gives label 1.
                    return weightDate.get((int) value % weightDate.size());
                }
            });

            lineChart.setDescription(desc);
            lineChart.setData(data);
            // At most eight records are shown at once; the rest are reached by scrolling.
            lineChart.setVisibleXRangeMaximum(8.0f);
            lineChart.invalidate();
        }

        if (caloRecords.size() > 0) {
            final ArrayList<String> caloDate = new ArrayList<>();
            List<BarEntry> calEntries = new ArrayList<>();
            for (int index = 0; index < caloRecords.size(); index++) {
                CalorieRecord entity = caloRecords.get(index);
                float caloData = new BigDecimal(entity.getCalories()).floatValue();
                calEntries.add(new BarEntry(index, caloData));
                caloDate.add(entity.getDateLabel());
            }
            BarDataSet dataSet = new BarDataSet(calEntries, getString(R.string.graph_calories));
            dataSet.setColors(ColorTemplate.PASTEL_COLORS);
            dataSet.setValueTextColor(Color.rgb(0, 0, 0));
            dataSet.setValueTextSize(10f);
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            BarData data = new BarData(dataSet);
            // Each bar takes 0.45 of one x unit, which leaves a gap between neighbouring days.
            data.setBarWidth(0.45f);

            YAxis leftAxis = barChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            YAxis rightAxis = barChart.getAxisRight();
            rightAxis.setEnabled(false);
            rightAxis.setDrawGridLines(false);
            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisMinimum(0f);
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Same mapping as the line chart: position i gives the date label of calorie
                    // record i, with the modulo keeping it in range.
                    return caloDate.get((int) value % caloDate.size());
                }
            });
            Description desc = new Description();
            desc.setText("");
            barChart.setDescription(desc);
            barChart.setData(data);
            barChart.setVisibleXRangeMaximum(8.0f);
            barChart.invalidate();
        }
        // Runs even when there are no calorie records, which sets an empty event list on the
        // calendar.
        markCalendarEvents(caloRecords);
    }

    private void loadNativeAd() {

        // Retrieve id from Strings Resources
        cardView = findViewById(R.id.card_viewnative);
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

    public static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Every record adds one event with the cals icon on its date, so a day with several workouts
     * gets several events.
     */
    private void markCalendarEvents(List<CalorieRecord> res) {
        List<EventDay> eventDays = new ArrayList<>();

        for (CalorieRecord calorieCalendar : res) {
            Calendar calendar = toCalendar(calorieCalendar.getDate());
            eventDays.add(new EventDay(calendar, R.drawable.cals));
        }
        calendarView.setEvents(eventDays);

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

        if (ad != nativeAd) {
            return;
        }
        txtTitle.setText(nativeAd.getAdHeadline());
        txtSocialContext.setText(nativeAd.getAdSocialContext());
        txtAdBody.setText(nativeAd.getAdBodyText());
        btnAction.setText(nativeAd.getAdCallToAction());
        AdChoicesView adChoicesView = new AdChoicesView(AbsApplication.getInstance(), nativeAd, true);
        ad_choices_container.removeAllViews();
        ad_choices_container.addView(adChoicesView);

        nativeAd.registerViewForInteraction(fbRoot, mediaView, adIconView, Arrays.asList(btnAction, mediaView));
        cardView.setVisibility(View.VISIBLE);
    }

    /**
     * doInBackground does nothing, so loadCharts runs only in onPostExecute on the main thread;
     * this keeps all Realm reads on the thread that opened the instance.
     */
    public class LoadChartsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            loadCharts();
            super.onPostExecute(result);
        }
    }

    @Override
    public void onBackPressed() {
        closeWithAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWithAd();
            }
        });
        realm = Realm.getDefaultInstance();
        // The interstitial is requested as the screen opens so that it has time to load before the
        // user leaves.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        loadNativeAd();
        try {
            // execute() returns at once; the charts are drawn after onCreate has finished.
            new LoadChartsTask().execute();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // The Realm instance opened in onCreate is closed here.
        realm.close();
        super.onDestroy();
    }

}
