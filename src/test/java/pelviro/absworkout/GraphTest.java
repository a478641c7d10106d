/*
 * Seeds the in-memory Realm store with weight and calorie records, starts ActivityGraph and reads
 * back what the screen handed to the chart stubs and to the calendar view. Entries are checked by
 * position and value, and each axis formatter must turn an x position back into the date label of
 * the record at that index. With nothing stored, neither chart may receive data at all.
 */
package pelviro.absworkout;

import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;

import io.realm.Realm;
import pelviro.absworkout.activities.ActivityGraph;
import pelviro.absworkout.models.CalorieRecord;
import pelviro.absworkout.models.WeightRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GraphTest {

    /**
     * Runs the messages the activity posted to the main looper during startup, so the charts are
     * filled before any assertion reads them.
     */
    private ActivityGraph open() {
        ActivityGraph graph = Robolectric.buildActivity(ActivityGraph.class).setup().get();
        shadowOf(graph.getMainLooper()).idle();
        return graph;
    }

    /**
     * Each record must become one entry whose x is its index and whose y is its value, matched
     * exactly with a zero delta; for 80, 79 that is (0, 80) and (1, 79).
     */
    private static void assertValues(DataSet<?> dataSet, float... values) {
        assertEquals(values.length, dataSet.entries.size());
        for (int i = 0; i < values.length; i++) {
            assertEquals(i, dataSet.entries.get(i).x, 0);
            assertEquals(values[i], dataSet.entries.get(i).y, 0);
        }
    }

    @Test
    public void plotsWeightsAndCaloriesAndMarksTheCalendar() {
        Realm realm = Realm.getDefaultInstance();
        // The first pass stores weight 80 labelled 01/12/26 and calories 20.5 labelled 10/12/26;
        // the second stores 79, 02/12/26, 21.5 and 11/12/26.
        for (int i = 0; i < 2; i++) {
            WeightRecord weight = realm.createObject(WeightRecord.class);
            weight.setDateLabel("0" + (i + 1) + "/12/26");
            weight.setWeight(80 - i);
            CalorieRecord calories = realm.createObject(CalorieRecord.class);
            calories.setDate(new Date());
            calories.setDateLabel("1" + i + "/12/26");
            calories.setCalories(20.5 + i);
        }
        ActivityGraph graph = open();

        LineChart line = graph.findViewById(R.id.lineChart);
        assertValues(line.data.dataSet, 80, 79);
        assertEquals("02/12/26", line.xAxis.valueFormatter.getFormattedValue(1, line.xAxis));
        BarChart bars = graph.findViewById(R.id.barChart);
        assertValues(bars.data.dataSet, 20.5f, 21.5f);
        assertEquals("10/12/26", bars.xAxis.valueFormatter.getFormattedValue(0, bars.xAxis));
        CalendarProperties calendar = ReflectionHelpers.getField(graph.findViewById(R.id.calendarView), "calendarProperties");
        assertEquals(2, calendar.getEventDays().size());
    }

    @Test
    public void withNoRecordsTheChartsStayEmpty() {
        ActivityGraph graph = open();
        // Null means setData was never called, since the chart stub keeps data only through it.
        assertNull(((LineChart) graph.findViewById(R.id.lineChart)).data);
        assertNull(((BarChart) graph.findViewById(R.id.barChart)).data);
    }
}
