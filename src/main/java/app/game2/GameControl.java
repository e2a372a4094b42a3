package app.game2;

import com.brilelix.pikachu.PikachuGame;

public class GameControl
{
    public static void endTurn()
    {
        PikachuGame.instance.callbacks.showLeaderboard();
    }

    public static void scheduleEndTurn(float delay)
    {
        Delay.runAfterDelay(new Delay.Callback() {
            @Override
            public void invoke() {
                PikachuGame.instance.callbacks.showInterstitial();
            }
        }, delay);
    }

    public static void selectPiece(int position)
    {
        PikachuGame.instance.callbacks.logLevelEnter(position);
    }

    public static void showMessage(String message, int level)
    {
        PikachuGame.instance.callbacks.submitScore(message, level);
    }

    public static void setEnabled(boolean enabled)
    {
        PikachuGame.instance.callbacks.setBannerVisible(enabled);
    }

    public static void startGame()
    {
        PikachuGame.instance.callbacks.rateApp();
    }

    public static void showHint(int level)
    {
        PikachuGame.instance.callbacks.logLevelFailed(level);
    }

    public static void showScore(int totalScore)
    {
        PikachuGame.instance.callbacks.logLevelCompleted(totalScore);
    }
}
