/*
 * Holds the timing state of one workout run. The exercise entries and their durations come from an
 * ExerciseParser built from the exercise line, and the caller advances through exercises and
 * through the steps within each one. For each exercise the caller calls startExerciseCycle with
 * its side count and then nextStep repeatedly, walking STARTING, PREPARE, DO, optionally
 * SWITCH_SIDE and DO_OTHER_SIDE, then REST and FINISH; PREPARE or REST is skipped when its time is
 * 0. Time and calorie estimates combine the parser's lActTimes with prepare, rest and the fixed
 * switch time. saveTraining inserts a summary row into tdcomplex and stores a next-workout date.
 */
package taltelin.mlplank.classes.training;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;

import taltelin.mlplank.classes.exercises.ExerciseData;
import taltelin.mlplank.classes.exercises.ExerciseParser;
import taltelin.mlplank.classes.program.Complex;
import taltelin.mlplank.db.PDBHelper;
import taltelin.mlplank.helpers.Utils;

public class MTrain {
    public enum Steps {NONE, STARTING, PREPARE, DO, REST, SWITCH_SIDE, DO_OTHER_SIDE, FINISH;}

    public ExerciseParser exerciseParser;
    public int trainId, timeRest, timePrepare, timeDo, circles;
    public int restoredTime = 0;
    public boolean trainFinished = false;
    public boolean nullState = false;
    public long startTime=0;
    public int seconds=0;
    /**
     * Read by getConsumedCalories; nothing in this class updates it, so callers must.
     */
    public float workSeconds=0;
    /**
     * Calories per second of work: 60 seconds give about 10.83.
     */
    public static final float caloryBasis = 0.18055555F;

    private String workoutStartTime;

    /**
     * -1 means no cycle or step has started yet.
     */
    public long startCycleTime = -1;
    public long startStepTime = -1;
    public Steps currentStep = Steps.NONE;
    /**
     * moveToNextExercise can push this past the last index; getCurrentExercise clamps it, while
     * getStepLength, getExerciseTime and getExercisesDoneInFact index with it directly.
     */
    private int currentExercise = 0;
    /**
     * Side count passed to startExerciseCycle; -1 until the first call.
     */
    private int currentExerciseSides = -1;
    public boolean halfTimeSpoken = false;
    public boolean[] countdownSpoken = new boolean[]{false, false, false}; //3,2,1 last seconds speaking
    /**
     * Seconds between the two sides of a two-sided exercise, added once per such exercise in every
     * time estimate.
     */
    public static final int timeSwitchSides = 5;

    private Context context;
    public MTrain(Context context, int trainId, String exercisesLine, int timeRest, int timePrepare, int timeDo, int circles) {
        this.context = context;
        this.trainId = trainId;
        this.timeRest = timeRest;
        this.timePrepare = timePrepare;
        this.timeDo = timeDo;
        this.circles = circles;
        setExerciseParser(exercisesLine);
        // Fixed at construction and saved as mdate by saveTraining, however much later the save
        // happens.
        workoutStartTime = Utils.getNowToDb();
    }

    public void countDownSpokenClear() {
        countdownSpoken[0] = false;
        countdownSpoken[1] = false;
        countdownSpoken[2] = false;
    }

    public void setExerciseParser(String activitiesC) {
        StringBuilder trainplan = new StringBuilder(activitiesC);
        exerciseParser = new ExerciseParser(context, trainplan.toString());
        // Applies the stored prepare, do, rest and circles values, so those fields must be set
        // before this call, as the constructor does.
        exerciseParser.setTimes(timePrepare, timeDo, timeRest, circles);
    }

    /**
     * Saves the current times into lActTimesDefault, then adds progress to each, e.g. [30, 45]
     * with 10 become [40, 55]. A second call saves the already-increased times, so resetTime
     * restores only the state before the latest call.
     */
    public void increaseTime(int progress) {
        exerciseParser.lActTimesDefault.clear();
        exerciseParser.lActTimesDefault.addAll(exerciseParser.lActTimes);
        for (int i = 0; i < exerciseParser.lActTimes.size(); i++) {
            exerciseParser.lActTimes.set(i, exerciseParser.lActTimes.get(i) + progress);
        }
    }
    public void resetTime() {
        // Does nothing until increaseTime has saved a copy.
        if(exerciseParser.lActTimesDefault.size()>0) {
            exerciseParser.lActTimes.clear();
            exerciseParser.lActTimes.addAll(exerciseParser.lActTimesDefault);
        }
    }
    public void updateTimes() {
        exerciseParser.setTimes(timePrepare, timeDo, timeRest, circles);
    }
    public int getTime() {
        return exerciseParser.getTotalTime();
    }
    /**
     * Sums one round, counting a two-sided exercise twice plus the switch time, then multiplies by
     * circles and the basis; prepare and rest are not counted. Example: 30 s one-sided and 20 s
     * two-sided with 3 circles give (30 + 45) * 3 = 225 s, about 40.6 calories.
     */
    public float getCalories() {
        int calsperC = 0;
        for (int i=0; i<exerciseParser.lAct.size(); i++){
            calsperC += (ExerciseData.getSides(context, exerciseParser.lAct.get(i)) == 2 ? (exerciseParser.lActTimes.get(i)*2 + timeSwitchSides) : exerciseParser.lActTimes.get(i));

        }
        return  circles * calsperC * MTrain.caloryBasis;
    }
    /**
     * Clamps to the last index once the counter has run past the end; an empty list gives -1.
     */
    public int getCurrentExercise(){
        if (currentExercise< exerciseParser.lAct.size())
            return currentExercise;
        else
            return exerciseParser.lAct.size() -1;
    }
    /**
     * Wraps to 0 after the last exercise.
     */
    public int getNextExercise(){
        if (currentExercise+1< exerciseParser.lAct.size())
            return currentExercise+1;
        else
            return 0;
    }
    public void moveToNextExercise(){
        currentExercise +=1;
    }
    public boolean hasNextActivity(){
        return currentExercise+1< exerciseParser.lAct.size();
    }


    /**
     * Adds cSec for the current exercise to the full length of each later exercise, prepare and
     * rest included; the current exercise is counted in full only when both currentExercise and
     * cSec are 0. Circles are not counted. Example: at exercise 0 with cSec 12, a following 20 s
     * two-sided exercise, prepare 10 and rest 15 give 40 + 5 + 10 + 15 + 12 = 82.
     */
    public int getSecondsLeft(int cSec){
        int sl=0;
        int firstCountedExercise = (currentExercise==0 && cSec==0)?0:currentExercise+1;
        for (int i = firstCountedExercise; i < exerciseParser.lAct.size(); i++) {
            sl += ((ExerciseData.getSides(context, exerciseParser.lAct.get(i)) == 1 ? exerciseParser.lActTimes.get(i) : exerciseParser.lActTimes.get(i) * 2 + MTrain.timeSwitchSides) + timePrepare + timeRest);
        }
        sl+=cSec;
        return sl;
    }

    public float getConsumedCalories() {
        return workSeconds * MTrain.caloryBasis;
    }
    /**
     * Joins entry:seconds pairs with spaces for every exercise up to and including
     * currentExercise, using the possibly increased lActTimes.
     */
    private String getExercisesDoneInFact() {
        StringBuilder ex = new StringBuilder();
        for (int i = 0; i <= currentExercise; i++) {
            if (!ex.toString().equals("")) ex.append(" ");
            ex.append(exerciseParser.lAct.get(i));
            ex.append(":");
            ex.append(exerciseParser.lActTimes.get(i));
        }
        return ex.toString();
    }
    /**
     * Sets both flags first, marks the complex training done unless trainId is -1 (the row still
     * stores -1 as ctid), inserts seconds, calories truncated to int, the done list and the start
     * time, and then writes the next workout date.
     */
    public void saveTraining(){
        nullState = true;
        trainFinished = true;
        if(trainId !=-1) Complex.setCTrainDone(context, trainId);
        PDBHelper dbh = new PDBHelper(context);
        SQLiteDatabase db = dbh.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("ldoing", seconds);
        cv.put("lcalory", (int)getConsumedCalories());
        cv.put("ctid", trainId);
        cv.put("actids", getExercisesDoneInFact());
        cv.put("mdate", workoutStartTime);
        db.insert("tdcomplex", null, cv);
        db.close();
        dbh.close();
        setNextWorkoutDate();
    }

    /**
     * Must run at the start of each exercise before nextStep; it resets the step to STARTING and
     * stamps the cycle start, while startStepTime changes only in nextStep.
     */
    public void startExerciseCycle(int sides) {
        currentExerciseSides = sides;
        currentStep = Steps.STARTING;
        startCycleTime = System.currentTimeMillis();
    }
    /**
     * With 2 sides, DO leads to SWITCH_SIDE and then DO_OTHER_SIDE; the last DO leads to REST only
     * when timeRest is not 0; every other step leads to FINISH. Example: one-sided with prepare 0
     * and rest 0 goes STARTING, DO, FINISH.
     */
    private Steps getNextStep() {
        if (currentStep == Steps.STARTING && timePrepare == 0) {
            return Steps.DO;
        } else if (currentStep == Steps.STARTING) {
            return Steps.PREPARE;
        } else if (currentStep == Steps.PREPARE) {
            return Steps.DO;
        } else if (currentStep == Steps.DO && currentExerciseSides == 2) {
            return Steps.SWITCH_SIDE;
        } else if (currentStep == Steps.SWITCH_SIDE) {
            return Steps.DO_OTHER_SIDE;
        } else if ((currentStep == Steps.DO || currentStep == Steps.DO_OTHER_SIDE) && timeRest != 0) {
            return Steps.REST;
        } else if (currentStep == Steps.DO) {
            return Steps.FINISH;
        } else if (currentStep == Steps.DO_OTHER_SIDE) {
            return Steps.FINISH;
        } else {
            return Steps.FINISH;
        }
    }
    public void nextStep() {
        currentStep = getNextStep();
        startStepTime = System.currentTimeMillis();
    }
    /**
     * Seconds in the current step; STARTING, FINISH and NONE give 0.
     */
    public int getStepLength() {
        switch (currentStep) {
            case PREPARE:
                return timePrepare;
            case DO:
            case DO_OTHER_SIDE:
                return exerciseParser.lActTimes.get(currentExercise);
            case REST:
                return timeRest;
            case SWITCH_SIDE:
                return timeSwitchSides;
            default:
                return 0;
        }
    }
    /**
     * Any side count other than 1 takes the two-sided sum of both work periods plus the switch.
     */
    private int getExerciseTime() {
        return timePrepare + (currentExerciseSides == 1 ? exerciseParser.lActTimes.get(currentExercise) : exerciseParser.lActTimes.get(currentExercise) * 2 + timeSwitchSides) + timeRest;
    }
    /**
     * seconds is the time spent in the current step; each case subtracts the steps already
     * finished. Example: prepare 10, a two-sided 20 s exercise and rest 15 total 70; in
     * DO_OTHER_SIDE with 5 s spent, 70 - 10 - 5 - 20 - 5 = 30, which is 15 left on this side plus
     * 15 of rest.
     */
    public int getExerciseTimeLeft(int seconds) {
        switch (currentStep) {
            case PREPARE:
                return getExerciseTime() - seconds;
            case DO:
                return getExerciseTime() - timePrepare - seconds;
            case DO_OTHER_SIDE:
                return getExerciseTime() - timePrepare - seconds - exerciseParser.lActTimes.get(currentExercise) - timeSwitchSides;
            case REST:
                return getExerciseTime() - timePrepare - seconds - (currentExerciseSides == 1 ? exerciseParser.lActTimes.get(currentExercise) : exerciseParser.lActTimes.get(currentExercise) * 2 + timeSwitchSides);
            case SWITCH_SIDE:
                return getExerciseTime() - timePrepare - seconds - exerciseParser.lActTimes.get(currentExercise);
            case STARTING:
                return getExerciseTime();
            default:
                return 0;
        }
    }
    public boolean isWorkingNow() {
        return currentStep == Steps.DO || currentStep == Steps.DO_OTHER_SIDE;
    }

    /**
     * Stores under nextwk the date two days after the calendar from Utils.getCalendar(""),
     * formatted by Utils.getDateLine with "-"; saveTraining calls it after each insert.
     */
    private void setNextWorkoutDate() {
        Calendar now = Utils.getCalendar("");
        now.add(Calendar.DAY_OF_MONTH, 2);
        SharedPreferences sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        sp.edit().putString("nextwk", Utils.getDateLine(now, "-")).apply();
    }

}
