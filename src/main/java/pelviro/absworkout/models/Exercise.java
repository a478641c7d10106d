/*
 * Plain pair of a key letter and a repetition count, one per exercise of the stored custom
 * workout.
 */
package pelviro.absworkout.models;

/**
 * One exercise of a custom workout: its key "a" to "n" picks its name from R.array.exercise_names.
 */
public class Exercise {

    private String key;
    private int reps;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getReps() {
        return reps;
    }

    public void setReps(int reps) {
        this.reps = reps;
    }
}
