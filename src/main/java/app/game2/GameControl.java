/*
 * Static entry points that forward leaderboard, score, banner, rating, interstitial and
 * level-logging requests to PikachuGame.instance.callbacks. PikachuGame.instance must be set
 * before any of them runs.
 */
package app.game2;

import com.brilelix.pikachu.PikachuGame;

public class GameControl
{
    public static void showLeaderboard()
    {
        PikachuGame.instance.callbacks.showLeaderboard();
    }

    public static void showInterstitialAfter(float delay)
    {
        // The interstitial request is not made now. Delay fires it once after delay seconds and
        // reads PikachuGame.instance at that moment.
        Delay.runAfterDelay(new Delay.Callback() {
            @Override
            public void invoke() {
                PikachuGame.instance.callbacks.showInterstitial();
            }
        }, delay);
    }

    public static void logLevelEnter(int level)
    {
        PikachuGame.instance.callbacks.logLevelEnter(level);
    }

    public static void submitScore(String leaderboard, int score)
    {
        PikachuGame.instance.callbacks.submitScore(leaderboard, score);
    }

    public static void setBannerVisible(boolean visible)
    {
        PikachuGame.instance.callbacks.setBannerVisible(visible);
    }

    public static void rateApp()
    {
        PikachuGame.instance.callbacks.rateApp();
    }

    public static void logLevelFailed(int level)
    {
        PikachuGame.instance.callbacks.logLevelFailed(level);
    }

    public static void logLevelCompleted(int level)
    {
        PikachuGame.instance.callbacks.logLevelCompleted(level);
    }
}
