package app.ui;

import app.game.GameStage;
import app.game2.SoundManager;

public class RatePromptScreen extends com.badlogic.gdx.e.a.e {
	private float offset = 40;

	public RatePromptScreen() {
		GameHud.addBackground(RatePromptScreen.this, new com.badlogic.gdx.math.i(-50, -10), 1280, 720);

		com.badlogic.gdx.e.a.b.e titleLabel = GameHud.createLabel("BẠN CÓ MUỐN THOÁT GAME KHÔNG?", 2, 550 + offset, 500);
		titleLabel.c(1);
		b(titleLabel);

		com.badlogic.gdx.e.a.e titleRateButton = GameHud.createLabeledButton("Có", 1.2f, com.badlogic.gdx.graphics.b_2.c, "button.png", 250 + offset, 250, 297, 114);
		titleRateButton.a(new com.badlogic.gdx.e.a.c.c_2() {
			@Override
			public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
				SoundManager.instance.playPop();
				com.badlogic.gdx.g.a.l();
			}
		});
		b(titleRateButton);

		com.badlogic.gdx.e.a.e titlePlayButton = GameHud.createLabeledButton("Không", 1.2f, com.badlogic.gdx.graphics.b_2.c, "button.png", 550 + offset, 250, 297, 114);
		titlePlayButton.a(new com.badlogic.gdx.e.a.c.c_2() {
			@Override
			public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
				SoundManager.instance.playPop();
				closeMenu();
			}
		});
		b(titlePlayButton);

		b(0, 1000);
		GameStage.instance.addUiActor(this);
	}

	public void toggleMenu() {
		open = !open;
		e();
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
