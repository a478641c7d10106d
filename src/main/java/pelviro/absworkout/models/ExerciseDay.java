/*
 * Plain holder for one exercise of one level's day; a day is every row sharing exerciseLevelID and
 * exerciseDayID. The Realm queries name those fields as strings, so renaming them breaks the
 * queries.
 */
package pelviro.absworkout.models;

/**
 * One exercise of a challenge day: exerciseID n names the n-th of R.array.exercise_names.
 */
public class ExerciseDay {

    private int exerciseID;
    private int exerciseLevelID;
    private int exerciseDayID;
    private int repetitions;
    /**
     * DefaultDataSeeder sets this on every day above 1, and ActivityWorkoutList clears it for the
     * next day when a day is finished.
     */
    private boolean locked;

    public int getExerciseID() {
        return exerciseID;
    }

    public void setExerciseID(int exerciseID) {
        this.exerciseID = exerciseID;
    }

    public int getExerciseLevelID() {
        return exerciseLevelID;
    }

    public void setExerciseLevelID(int exerciseLevelID) {
        this.exerciseLevelID = exerciseLevelID;
    }

    public int getExerciseDayID() {
        return exerciseDayID;
    }

    public void setExerciseDayID(int exerciseDayID) {
        this.exerciseDayID = exerciseDayID;
    }

    public int getRepetitions() {
        return repetitions;
    }

    public void setRepetitions(int repetitions) {
        this.repetitions = repetitions;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
