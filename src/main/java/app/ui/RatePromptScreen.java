package app.ui;

import app.game.GameStage;
import app.game2.SoundManager;

public class RatePromptScreen extends com.badlogic.gdx.scenes.scene2d.Group {
	private float offset = 40;

	public RatePromptScreen() {
		GameHud.addBackground(RatePromptScreen.this, new com.badlogic.gdx.math.Vector2(-50, -10), 1280, 720);

		com.badlogic.gdx.scenes.scene2d.ui.Label titleLabel = GameHud.createLabel("BẠN CÓ MUỐN THOÁT GAME KHÔNG?", 2, 550 + offset, 500);
		titleLabel.setAlignment(1);
		addActor(titleLabel);

		com.badlogic.gdx.scenes.scene2d.Group titleRateButton = GameHud.createLabeledButton("Có", 1.2f, com.badlogic.gdx.graphics.Color.WHITE, "button.png", 250 + offset, 250, 297, 114);
		titleRateButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				SoundManager.instance.playPop();
				com.badlogic.gdx.Gdx.app.exit();
			}
		});
		addActor(titleRateButton);

		com.badlogic.gdx.scenes.scene2d.Group titlePlayButton = GameHud.createLabeledButton("Không", 1.2f, com.badlogic.gdx.graphics.Color.WHITE, "button.png", 550 + offset, 250, 297, 114);
		titlePlayButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				SoundManager.instance.playPop();
				closeMenu();
			}
		});
		addActor(titlePlayButton);

		setPosition(0, 1000);
		GameStage.instance.addUiActor(this);
	}

	public void toggleMenu() {
		open = !open;
		clearActions();
		if(open) {
			GameHud.hideScreen(this);
		} else {
			GameHud.showScreen(this);
		}
	}

	public void closeMenu() {
		if(!open) {
			open = true;
			GameHud.hideScreen(this);
		}
	}

	private boolean open = true;
}
