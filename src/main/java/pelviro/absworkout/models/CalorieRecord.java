/*
 * Plain holder for one stored calorie result: when it was saved, a day/month/year label for
 * display, and the value.
 */
package pelviro.absworkout.models;

import java.util.Date;

public class CalorieRecord {

    private Date date;
    private String dateLabel;
    /**
     * The tests expect this already rounded to one decimal, such as 33.75 stored as 33.8.
     */
    private double calories;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDateLabel() {
        return dateLabel;
    }

    public void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }
}
