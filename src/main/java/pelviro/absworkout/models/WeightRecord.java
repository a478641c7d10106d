/*
 * Plain holder for one weight entry saved from the home screen: the timestamp, a display label and
 * the parsed number.
 */
package pelviro.absworkout.models;

import java.util.Date;

public class WeightRecord {

    private Date date;
    private String dateLabel;
    /**
     * No unit is kept here; it exists only in the ISMETRIC preference, which each save overwrites.
     */
    private double weight;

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

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
