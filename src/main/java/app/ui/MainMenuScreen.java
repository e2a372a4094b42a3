/*
 * Main menu overlay with a black backdrop, a title, the best score, a play button, and icon
 * buttons for rating and the leaderboard. It registers itself with GameStage at y = 1000 and
 * appears only when show slides it down. Pressing play slides it away and hands control to
 * Game.instance.playOrResume.
 */
package app.ui;

import app.game.Game;
import app.game.GameStage;
import app.game2.GameControl;
import app.game2.SaveManager;
import app.game2.SoundManager;

public class MainMenuScreen extends com.badlogic.gdx.scenes.scene2d.Group {
	private float offset = 40;

	public MainMenuScreen() {
		// The backdrop starts at (-50, -10) so it reaches past the left and bottom edges.
		GameHud.addBackground(MainMenuScreen.this, new com.badlogic.gdx.math.Vector2(-50, -10), 1280, 720);
		addActor(GameHud.createLabel("PIKACHU CỔ ĐIỂN", 2f, 250 + offset, 500));

		com.badlogic.gdx.scenes.scene2d.ui.Label bestLabel = GameHud.createLabel("", 1.5f, 550 + offset, 400);
		bestLabel.setColor(com.badlogic.gdx.graphics.Color.GREEN);
		bestLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
		// The best score is read from the "Best" key once, at construction, with 0 as the default.
		// Later changes to the saved value do not update this label.
		bestLabel.setText("ĐIỂM CAO NHẤT :" +SaveManager.instance.readInt("Best", 0) );
		addActor(bestLabel);

		com.badlogic.gdx.scenes.scene2d.Group playButton = GameHud.createLabeledButton("CHƠI", 1.5f, com.badlogic.gdx.graphics.Color.WHITE, "button.png", 400 + offset, 200, 297, 114);
		playButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                // hide only queues a 0.4 s slide, so playOrResume is called right away without
                // waiting for the menu to leave.
                hide();
                Game.instance.playOrResume();
            }
        });
		addActor(playButton);

		com.badlogic.gdx.scenes.scene2d.Group rateButton = GameHud.createImageButton("rate.png", 420 + offset, 50, 114, 114);
		rateButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                GameControl.rateApp();
            }
        });
		addActor(rateButton);

		com.badlogic.gdx.scenes.scene2d.Group leaderboardButton = GameHud.createImageButton("leaderboard.png", 560 + offset, 50, 114, 114);
		leaderboardButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                GameControl.showLeaderboard();
            }
        });
		addActor(leaderboardButton);
		// start off-screen, above the view
		setPosition(0, 1000);
		// Added to the stage once here; show and hide only move it.
		GameStage.instance.addUiActor(this);
	}

	public void show() {
		GameHud.showScreen(this);
	}

	public void hide() {
		GameHud.hideScreen(this);
	}

}
