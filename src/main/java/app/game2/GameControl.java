package app.game2;

import com.brilelix.pikachu.PikachuGame;

public class GameControl
{
    public static void endTurn()
    {
        PikachuGame.instance.platform.showLeaderboard();
    }

    public static void scheduleEndTurn(float delay)
    {
        Delay.runAfterDelay(new Delay.Callback() {
            @Override
            public void invoke() {
                PikachuGame.instance.platform.runDelayedAction();
            }
        }, delay);
    }

    public static void selectPiece(int position)
    {
        PikachuGame.instance.platform.selectPiece(position);
    }

    public static void showMessage(String message, int level)
    {
        PikachuGame.instance.platform.showMessage(message, level);
    }

    public static void setEnabled(boolean enabled)
    {
        PikachuGame.instance.platform.setEnabled(enabled);
    }

    public static void startGame()
    {
        PikachuGame.instance.platform.rateGame();
    }

    public static void showHint(int level)
    {
        PikachuGame.instance.platform.showHint(level);
    }

    public static void showScore(int totalScore)
    {
        PikachuGame.instance.platform.showScore(totalScore);
    }
}
