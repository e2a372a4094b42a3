/*
 * Rating request overlay, reached through the static instance that its constructor sets. The rate
 * button stores a persistent "Rate" flag, opens the rating flow through GameControl and slides the
 * panel away, while "later" only slides it away. shouldShowRating reports whether the flag is
 * still unset, so callers can keep offering the prompt until the player chooses to rate.
 */
package app.ui;

import app.game.GameStage;
import app.game2.GameControl;
import app.game2.SaveManager;
import app.game2.SoundManager;

public class RatingScreen extends com.badlogic.gdx.scenes.scene2d.Group {
	private float offset = 40;

	public RatingScreen() {
		// Published before the children are built; the most recently constructed screen replaces
		// any earlier one.
		instance = this;
		GameHud.addBackground(RatingScreen.this, new com.badlogic.gdx.math.Vector2(-50, -10), 1280, 720);

		com.badlogic.gdx.scenes.scene2d.ui.Label titleLabel = GameHud.createLabel("Thích game Pikachu?", 2, 550 + offset, 550);
		titleLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
		addActor(titleLabel);

		com.badlogic.gdx.scenes.scene2d.ui.Label titleLabel1 = GameHud.createLabel("Nếu bạn thích game Pikachu, hãy cho chúng tôi", 1, 550 + offset, 400);
		titleLabel1.setAlignment(com.badlogic.gdx.utils.Align.center);
		addActor(titleLabel1);

		com.badlogic.gdx.scenes.scene2d.ui.Label titleLabel2 = GameHud.createLabel("đánh giá của bạn để game phát triển hơn", 1, 550 + offset, 330);
		titleLabel2.setAlignment(com.badlogic.gdx.utils.Align.center);
		addActor(titleLabel2);

		com.badlogic.gdx.scenes.scene2d.Group rateButton = GameHud.createLabeledButton("Cho Đánh Giá", 1.2f, com.badlogic.gdx.graphics.Color.WHITE, "button.png", 200 + offset, 150, 297, 114);
		rateButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				SoundManager.instance.playPop();
				// The flag is saved on the click itself, whether or not the player finishes
				// rating.
				SaveManager.instance.writeBoolean("Rate", true);
				GameControl.rateApp();
				hide();
			}
		});
		addActor(rateButton);

		com.badlogic.gdx.scenes.scene2d.Group laterButton = GameHud.createLabeledButton("Để Sau", 1.2f, com.badlogic.gdx.graphics.Color.WHITE, "button.png", 600 + offset, 150, 297, 114);
		laterButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				SoundManager.instance.playPop();
				// Leaves "Rate" unset, so shouldShowRating keeps returning true.
				hide();
			}
		});
		addActor(laterButton);

		setPosition(0, 1000);
		GameStage.instance.addUiActor(this);
	}

	public boolean shouldShowRating() {
		// True until "Rate" has been saved as true; a missing key counts as not rated.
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
