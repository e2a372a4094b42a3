package app.ui;

import app.game.GameStage;
import app.game2.GameControl;
import app.game2.SaveManager;
import app.game2.SoundManager;

public class RatingScreen extends com.badlogic.gdx.e.a.e {
	private float offset = 40;

	public RatingScreen() {
		instance = this;
		GameHud.addBackground(RatingScreen.this, new com.badlogic.gdx.math.i(-50, -10), 1280, 720);

		com.badlogic.gdx.e.a.b.e titleLabel = GameHud.createLabel("Thích game Pikachu?", 2, 550 + offset, 550);
		titleLabel.c(1);
		b(titleLabel);

		com.badlogic.gdx.e.a.b.e titleLabel1 = GameHud.createLabel("Nếu bạn thích game Pikachu, hãy cho chúng tôi", 1, 550 + offset, 400);
		titleLabel1.c(1);
		b(titleLabel1);

		com.badlogic.gdx.e.a.b.e titleLabel2 = GameHud.createLabel("đánh giá của bạn để game phát triển hơn", 1, 550 + offset, 330);
		titleLabel2.c(1);
		b(titleLabel2);

		com.badlogic.gdx.e.a.e titleRateButton = GameHud.createLabeledButton("Cho Đánh Giá", 1.2f, com.badlogic.gdx.graphics.b_2.c, "button.png", 200 + offset, 150, 297, 114);
		titleRateButton.a(new com.badlogic.gdx.e.a.c.c_2() {
			@Override
			public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
				SoundManager.instance.playPop();
				SaveManager.instance.writeBoolean("Rate", true);
				GameControl.startGame();
				hide();
			}
		});
		b(titleRateButton);

		com.badlogic.gdx.e.a.e titlePlayButton = GameHud.createLabeledButton("Để Sau", 1.2f, com.badlogic.gdx.graphics.b_2.c, "button.png", 600 + offset, 150, 297, 114);
		titlePlayButton.a(new com.badlogic.gdx.e.a.c.c_2() {
			@Override
			public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
				SoundManager.instance.playPop();
				hide();
			}
		});
		b(titlePlayButton);

		b(0, 1000);
		GameStage.instance.addUiActor(this);
	}

	public boolean shouldShowRating() {
		return !SaveManager.instance.readBoolean("Rate", false);
	}

	public static RatingScreen instance;

	public void show() {
		GameHud.showScreen(this);
	}

	public void hide() {
		GameHud.hideScreen(this);
	}
}
