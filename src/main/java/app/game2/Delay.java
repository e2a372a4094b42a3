/*
 * Runs a callback once, after a delay in seconds, by wrapping it in a libGDX Timer.Task scheduled
 * on Timer.
 */
package app.game2;

import com.badlogic.gdx.utils.Timer;

public class Delay
{
    public interface Callback
    {
        void invoke();
    }

    public static void runAfterDelay(final Callback callback, float delay)
    {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                callback.invoke();
            }
        }, delay);
    }
}
