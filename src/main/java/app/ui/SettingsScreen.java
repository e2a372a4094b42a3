/*
 * Pause menu overlay with resume, leaderboard, sound toggle and new game buttons, stacked at y =
 * 50, 150, 250 and 350 on x = 440. Showing it also turns a banner on through GameControl, and
 * hiding it turns the banner off. Resume and new game both leave through hide, which keeps the
 * banner in step. It needs the Game, SoundManager and GameStage instances to exist when it is
 * built.
 */
package app.ui;

import app.game.Game;
import app.game.GameStage;
import app.game2.GameControl;
import app.game2.SoundManager;

public class SettingsScreen extends com.badlogic.gdx.scenes.scene2d.Group {
	private float offset = 40;

	public SettingsScreen() {
		GameHud.addBackground(this, new com.badlogic.gdx.math.Vector2(-50, -10), 1280, 720);

		com.badlogic.gdx.scenes.scene2d.ui.Label titleLabel = GameHud.createLabel("TẠM DỪNG", 2, 550 + offset, 500);
		titleLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
		addActor(titleLabel);

		com.badlogic.gdx.scenes.scene2d.Group playButton = GameHud.createLabeledButton("CHƠI TIẾP", 1f, com.badlogic.gdx.graphics.Color.WHITE, "button.png", 400 + offset, 50, 297, 114);
		playButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                // hide runs before togglePause, so the menu starts sliding out and the banner is
                // switched off as the game unpauses.
                hide();
                Game.instance.togglePause();
            }
        });
		addActor(playButton);

		com.badlogic.gdx.scenes.scene2d.Group leaderboardButton = GameHud.createLabeledButton("BẢNG XẾP HẠNG", 1f, com.badlogic.gdx.graphics.Color.WHITE, "button.png", 400 + offset, 150, 297, 114);
		leaderboardButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                GameControl.showLeaderboard();
            }
        });
		addActor(leaderboardButton);

		final com.badlogic.gdx.scenes.scene2d.Group soundOption = GameHud.createLabeledButton("ÂM THANH: BẬT", 1f, com.badlogic.gdx.graphics.Color.WHITE, "button.png", 400 + offset, 250, 297, 114);
		// the button's label is the group's second child
		final com.badlogic.gdx.scenes.scene2d.ui.Label soundLabel = (com.badlogic.gdx.scenes.scene2d.ui.Label) soundOption.getChildren().get(1);
		// The text given to createLabeledButton is only a starting value; this call sets the text
		// and colour from the current mute state.
		updateSoundLabel(soundLabel);
		soundOption.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                // Toggles first, then plays the pop and refreshes the label, so both happen under
                // the new setting.
                SoundManager.instance.toggleMute();
                SoundManager.instance.playPop();
                updateSoundLabel(soundLabel);
            }
        });
		addActor(soundOption);

		com.badlogic.gdx.scenes.scene2d.Group newGameButton = GameHud.createLabeledButton("VÁN MỚI", 1f, com.badlogic.gdx.graphics.Color.WHITE, "button.png", 400 + offset, 350, 297, 114);
		newGameButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                // Same hide-first order as resume, after which a new level is started.
                hide();
                Game.instance.startLevel();
            }
        });
		addActor(newGameButton);
		setPosition(0, 1000);
		GameStage.instance.addUiActor(this);
	}

	private void updateSoundLabel(com.badlogic.gdx.scenes.scene2d.ui.Label s) {
		// Muted is shown in red and sound on in white, each with its own text.
		if(SoundManager.instance.muted) {
			s.setColor(com.badlogic.gdx.graphics.Color.RED);
			s.setText("ÂM THANH: TẮT");
		} else {
			s.setColor(com.badlogic.gdx.graphics.Color.WHITE);
			s.setText("ÂM THANH: BẬT");
		}
	}

	public void show() {
		GameHud.showScreen(this);
		GameControl.setBannerVisible(true);
	}

	public void hide() {
		GameHud.hideScreen(this);
		GameControl.setBannerVisible(false);
	}

}
