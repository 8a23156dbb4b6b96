/*
 * Adds paused milliseconds to two counters: paused stamps the time and play adds the gap since
 * that stamp to both deltaT and deltaA. Each play must follow a paused call, since pauseTime
 * starts at 0.
 */
package taltelin.mlplank.classes.training;

public class PauseActivity {
    public Boolean onPause;
    public long deltaT;
    public long deltaA;
    private long pauseTime;
    private long playTime;
    public PauseActivity(){
        onPause=false;
        deltaT=0;
        deltaA=0;
    }
    public void paused(){
        pauseTime=System.currentTimeMillis();
    }
    public void play(){
        playTime=System.currentTimeMillis();
        deltaT+=playTime-pauseTime;
        deltaA+=playTime-pauseTime;
    }
}
