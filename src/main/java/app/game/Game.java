/*
 * Runs a play session around the shared GameState and LevelModel.instance. The start methods clear
 * the scene, switch to Playing and have Board load a level. endGame and finishLevel switch back to
 * Menu, keep the best score under "Best", report to GameControl and clear the resume save. Hints
 * spend the level's matchSize and swaps spend startStep.
 */
package app.game;

import Model.GameState;
import Model.LevelModel;

import app.game2.CoverPair;
import app.game2.GameControl;
import app.game2.SaveManager;
import app.game2.SoundManager;

import app.ui.GameHud;
import app.ui.MainMenuScreen;
import app.ui.MenuScreen;
import app.ui.RatePromptScreen;
import app.ui.RatingScreen;
import app.ui.ResultScreen;
import app.ui.SettingsScreen;

public class Game {

    public static Game instance;

    private GameState state;

    private MenuScreen timeUpScreen;
    private ResultScreen resultScreen;
    private MainMenuScreen mainMenuScreen;
    private SettingsScreen pauseScreen;
    private RatePromptScreen quitScreen;

    public Game()
    {
        instance = this;

        new SaveManager("myfile.txt");
        state = new GameState();

        new SoundManager();

        timeUpScreen = new MenuScreen();
        resultScreen = new ResultScreen();
        mainMenuScreen = new MainMenuScreen();
        pauseScreen = new SettingsScreen();
        new RatingScreen();
        quitScreen = new RatePromptScreen();

        mainMenuScreen.show();
    }





    /**
     * The final score adds bonuses for what is left: 10 per whole second, 100 per unused hint
     * (matchSize) and 300 per unused swap (startStep). Example: a score of 120 with 15.7 s, 2
     * hints and 1 swap left gives 120 + 150 + 200 + 300 = 770.
     */
    private void showResult()
    {
        int record = SaveManager.instance.readInt("Best",0);
        int score = state.score;
        int timeRemaining = (int) LevelModel.instance.timeLeft;
        int finalScore = score + 10*timeRemaining + LevelModel.instance.matchSize*100 + LevelModel.instance.startStep*300;
        resultScreen.show
                (
                        LevelModel.instance.level,
                        score,
                        timeRemaining,
                        LevelModel.instance.matchSize,
                        LevelModel.instance.startStep,
                        0,
                        finalScore>record
                );
        // The bonus total becomes the session score, so finishLevel's best check and the next
        // level both start from it.
        state.score = finalScore;
        if (state.score>record)
        {
            SaveManager.instance.writeInt("Best",state.score);
        }
    }

    private void clearScene()
    {
        GameStage.instance.clearBoard();
        TileSelector.instance.clearSelection();
    }

    private void updateItemCounts()
    {
        GameHud.instance.setHintCount(LevelModel.instance.matchSize);
        GameHud.instance.setSwapCount(LevelModel.instance.startStep);
    }


    private void showHint()
    {
        SoundManager.instance.playHint();
        TileSelector.instance.clearSelection();
        com.badlogic.gdx.math.Vector2[]  cell = LevelModel.instance.findAvailablePair();
        // When no pair is found, no covers are moved, but useHint has already spent the hint.
        if (cell != null)
        {
            CoverPair.instance.moveCovers(cell[0], cell[1]);
        }
    }



    /**
     * Acts only in the Menu state and only on the frame the back key goes down.
     */
    public void handleBack() {
        if (state.state == GameState.State.Menu) {
            if (com.badlogic.gdx.Gdx.input.isKeyJustPressed(com.badlogic.gdx.Input.Keys.BACK)) {
                SoundManager.instance.playPop();
                quitScreen.toggleMenu();
            }
        }
    }



    public void addScore(int points)
    {
        state.score += points;
        GameHud.instance.setScore(state.score);
    }


    public void saveGame()
    {
        // Skips saving in Menu, the state that endGame and finishLevel set before they clear the
        // resume save.
        if (state.state != GameState.State.Menu) {
            SaveManager.instance.saveLevel();
        }
    }

    public void endGame()
    {
        SoundManager.instance.playLose();

        // Leaving Playing first stops Board.update from ticking the timer and from calling endGame
        // again.
        state.setState(GameState.State.Menu);

        int currentScore = state.score;
        int record = SaveManager.instance.readInt("Best",  0);

        if (currentScore > record)
        {
            SaveManager.instance.writeInt("Best", currentScore);
            record = currentScore;
        }

        timeUpScreen.show( state.score, record );

        // The best score is submitted, not this run's score.
        GameControl.submitScore("score", record);
        GameControl.logLevelFailed(LevelModel.instance.level);
        GameControl.showInterstitialAfter(0.5f);
        GameControl.setBannerVisible(true);

        // With the resume save cleared, the next loadLevel creates a fresh level.
        SaveManager.instance.clearResume();
    }

    public void finishLevel()
    {
        SoundManager.instance.playWin();

        state.setState(GameState.State.Menu);

        // showResult runs before the best check, so the stored best includes the bonuses.
        // showResult may already have written it, in which case the check here finds the two
        // scores equal.
        showResult();

        int currentScore = state.score;
        int record = SaveManager.instance.readInt("Best",  0);
        if (currentScore > record) {
            SaveManager.instance.writeInt("Best", currentScore);
            record = currentScore;
        }

        GameControl.submitScore("score", record);
        GameControl.logLevelCompleted(LevelModel.instance.level);
        GameControl.showInterstitialAfter(0.5f);
        GameControl.setBannerVisible(true);

        SaveManager.instance.clearResume();
    }


    public void nextLevel() {
        clearScene();
        state.setState(GameState.State.Playing);
        // The next index comes from the finished level. The score is not reset, so it carries
        // over.
        Board.instance.loadLevel(LevelModel.instance.level + 1);
        updateItemCounts();
        GameControl.logLevelEnter(LevelModel.instance.level);
        GameControl.setBannerVisible(false);
    }

    public void togglePause()
    {
        // Any state other than Playing, including Menu, switches to Playing.
        if (state.state == GameState.State.Playing)
        {
            state.setState(GameState.State.Pause);
            pauseScreen.show();
            GameControl.setBannerVisible(true);
        } else {
            state.setState(GameState.State.Playing);
            pauseScreen.hide();
            GameControl.setBannerVisible(false);
        }
    }



    public void playOrResume()
    {
        clearScene();
        state.setState(GameState.State.Playing);

        // The score is zeroed before loadLevel(1). If a resume save loads, loadLevel replaces both
        // the score and the level with the saved ones.
        state.score = 0;
        GameHud.instance.setScore( state.score );
        Board.instance.loadLevel(1);
        updateItemCounts();
        GameControl.logLevelEnter(LevelModel.instance.level);
        GameControl.setBannerVisible(false);
    }


    public void startLevel()
    {
        clearScene();
        state.setState(GameState.State.Playing);

        state.score = 0;
        GameHud.instance.setScore( state.score );


        // Unlike playOrResume, this always starts level 1 fresh and ignores the resume save.
        Board.instance.loadLevelOne();
        updateItemCounts();
        GameControl.logLevelEnter(LevelModel.instance.level);
        GameControl.setBannerVisible(false);
    }

    public void useHint()
    {
        if (state.isPlaying())
        {
            if (LevelModel.instance.matchSize >0)
            {
                LevelModel.instance.matchSize--;
                GameHud.instance.setHintCount(LevelModel.instance.matchSize);
                showHint();
            }
        }
    }

    public void useSwap()
    {
        if (state.isPlaying())
        {
            if (LevelModel.instance.startStep >0)
            {
                LevelModel.instance.startStep--;
                GameHud.instance.setSwapCount(LevelModel.instance.startStep);

                SoundManager.instance.playMakeNew();

                // The selection is cleared because rebuildTiles replaces every actor. The covers
                // are hidden because the shuffle can change what the hinted cells hold.
                TileSelector.instance.clearSelection();
                LevelModel.instance.shuffleUntilPlayable();
                Board.instance.rebuildTiles();
                CoverPair.instance.hideCovers();
            }
        }
    }




}
