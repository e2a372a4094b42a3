/*
 * A panel with a title, the given score and best score, and three buttons: one closes the panel
 * and starts a level, one asks for an app rating, one opens the leaderboard. show fills the labels
 * and displays the panel through GameHud. On every third call it may also queue the rating screen
 * half a second later. The panel is parked at (0, 1000) and added to GameStage's UI layer at
 * construction.
 */
package app.ui;

import app.game.Game;
import app.game.GameStage;
import app.game2.Delay;
import app.game2.GameControl;
import app.game2.SoundManager;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MenuScreen extends Group
{
    private Label scoreLabel;
    private Label bestLabel;
    private float offset = 40f;
    private int interval = 3;
    /**
     * Counts calls to show over this object's life. It is never reset, so the rating check keeps
     * recurring.
     */
    private int timeUpCount = 0;

    private Delay.Callback createRatingCallback()
    {
        return new Delay.Callback() {
            @Override
            public void invoke() {
                RatingScreen.instance.show();
            }
        };
    }

    public void show(int score, int best)
    {
        scoreLabel.setText("Điểm :"+String.valueOf(score));
        bestLabel.setText("Tốt nhất: "+String.valueOf(best));
        GameHud.showScreen(this);
        timeUpCount++;
        // With interval 3 the check runs on the 3rd, 6th, 9th and later shows.
        // RatingScreen.shouldShowRating decides whether the prompt is actually scheduled.
        if (timeUpCount % interval == 0)
        {
            if (RatingScreen.instance.shouldShowRating())
            {
                // The prompt comes 0.5 seconds later, after the panel is already displayed.
                Delay.runAfterDelay(createRatingCallback(), 0.5f);
            }
        }
    }

    public void close()
    {
        GameHud.hideScreen(this);
    }

    public MenuScreen()
    {
        super();

        // The background is offset by (-50, -10) and sized 1280 by 720. Every x position below
        // adds offset, so changing offset shifts all labels and buttons together.
        GameHud.addBackground(this, new Vector2(-50f, -10f), 1280, 720);
        Label label = GameHud.createLabel("HẾT GIỜ!", 2.0f, 400f + offset, 550f);
        addActor(label);

        scoreLabel = GameHud.createLabel("Điểm: 100", 1.2f, 450f + offset, 450f);
        scoreLabel.setColor(Color.RED);
        bestLabel = GameHud.createLabel("Tốt nhất: 100", 1.2f, 400f + offset, 400f);
        bestLabel.setColor(Color.GREEN);
        addActor(scoreLabel);
        addActor(bestLabel);

        float width = 297f;
        float height = 114f;

        Group button = GameHud.createLabeledButton("VÁN MỚI", 1.2f, Color.WHITE, "button.png",
                400f + offset, 250f,
                width, height);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                // The panel is closed before the new level starts.
                close();
                Game.instance.startLevel();
            }
        });
        addActor(button);

        button = GameHud.createLabeledButton("ĐÁNH GIÁ", 1.2f, Color.WHITE, "button.png",
                400f + offset, 150f,
                width, height);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                GameControl.rateApp();
            }
        });
        addActor(button);

        button = GameHud.createLabeledButton("BẢNG XẾP HẠNG", 1.0f, Color.WHITE, "button.png",
                400f + offset, 50f,
                width, height);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                GameControl.showLeaderboard();
            }
        });
        addActor(button);

        // The panel waits here; display and removal go through GameHud.showScreen and hideScreen.
        setPosition(0f, 1000f);
        GameStage.instance.addUiActor(this);
    }
}
