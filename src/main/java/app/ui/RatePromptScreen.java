/*
 * Quit confirmation overlay: the yes button ends the application through Gdx.app.exit, and the no
 * button slides the panel away. Visibility is tracked in hidden, which starts true to match the
 * starting position at y = 1000.
 */
package app.ui;

import app.game.GameStage;
import app.game2.SoundManager;

public class RatePromptScreen extends com.badlogic.gdx.scenes.scene2d.Group {
	private float offset = 40;

	public RatePromptScreen() {
		GameHud.addBackground(RatePromptScreen.this, new com.badlogic.gdx.math.Vector2(-50, -10), 1280, 720);

		com.badlogic.gdx.scenes.scene2d.ui.Label titleLabel = GameHud.createLabel("BẠN CÓ MUỐN THOÁT GAME KHÔNG?", 2, 550 + offset, 500);
		titleLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
		addActor(titleLabel);

		com.badlogic.gdx.scenes.scene2d.Group yesButton = GameHud.createLabeledButton("Có", 1.2f, com.badlogic.gdx.graphics.Color.WHITE, "button.png", 250 + offset, 250, 297, 114);
		yesButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				SoundManager.instance.playPop();
				com.badlogic.gdx.Gdx.app.exit();
			}
		});
		addActor(yesButton);

		com.badlogic.gdx.scenes.scene2d.Group noButton = GameHud.createLabeledButton("Không", 1.2f, com.badlogic.gdx.graphics.Color.WHITE, "button.png", 550 + offset, 250, 297, 114);
		noButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				SoundManager.instance.playPop();
				closeMenu();
			}
		});
		addActor(noButton);

		setPosition(0, 1000);
		GameStage.instance.addUiActor(this);
	}

	public void toggleMenu() {
		// Flips the state and clears running actions, so a half-finished slide stops before the
		// opposite one starts, for example when the menu is toggled twice in quick succession.
		hidden = !hidden;
		clearActions();
		if(hidden) {
			GameHud.hideScreen(this);
		} else {
			GameHud.showScreen(this);
		}
	}

	public void closeMenu() {
		// Does nothing when the panel is already hidden, so a repeated call does not queue another
		// slide. Unlike toggleMenu, it leaves running actions in place.
		if(!hidden) {
			hidden = true;
			GameHud.hideScreen(this);
		}
	}

	/**
	 * Declared after the methods, but initialised before the constructor body runs.
	 */
	private boolean hidden = true;
}
