/*
 * Builds the in-game heads-up display and supplies the static widget factories and slide
 * animations that the menu screens in this package use. The constructor creates the level and
 * score readouts, the swap, hint and pause buttons with their count badges, and the level progress
 * bar, handing each actor to GameStage.instance, which must already exist. It publishes itself
 * through the static instance so game code can push new values through the setters. Menu screens
 * are Groups parked at y = 1000 and moved between there and the origin by showScreen and
 * hideScreen.
 */
package app.ui;

import app.game.Game;
import app.game.GameStage;
import app.game2.GameControl;
import app.game2.SoundManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class GameHud {
	private com.badlogic.gdx.scenes.scene2d.ui.Label levelLabel;
	private com.badlogic.gdx.scenes.scene2d.ui.Label scoreLabel;
	private com.badlogic.gdx.scenes.scene2d.ui.Button swapButton;
	private com.badlogic.gdx.scenes.scene2d.ui.Button hintButton;
	private com.badlogic.gdx.scenes.scene2d.ui.Button pauseButton;
	private com.badlogic.gdx.scenes.scene2d.ui.Label swapCountLabel;
	private com.badlogic.gdx.scenes.scene2d.ui.Label hintCountLabel;
	/**
	 * Baseline height of the top row: readouts sit at topY + 30 = 660 and buttons at topY + 20 =
	 * 650.
	 */
	private float topY = 630;
	/**
	 * Horizontal shift added to every x in the HUD, so 800 + offset places the swap button at x =
	 * 840.
	 */
	private float offset = 40;
	/**
	 * Fill part of the level bar, changed only through setProgress.
	 */
	private ProgressBar progressBar;

	/**
	 * Set by the constructor; the last GameHud built replaces any earlier one, and it stays null
	 * until one is built.
	 */
	public static GameHud instance;

	public GameHud() {
		instance = this;

		GameStage.instance.addUiActor(createLabel("LEVEL:", 1.0f, -50 + offset, topY + 30));
		// Initial text uses the same format as setLevel for level 1.
		levelLabel = createLabel("1/13", 1.0f, 60 + offset, topY + 30);
		GameStage.instance.addUiActor(levelLabel);

		GameStage.instance.addUiActor(createLabel("ĐIỂM:", 1.0f, 170 + offset, topY + 30));
		scoreLabel = createLabel("0", 1.0f, 270 + offset, topY + 30);
		GameStage.instance.addUiActor(scoreLabel);

		swapButton = createImageButton("swap.png", 800 + offset, topY + 20, 50, 50);
		// Each HUD button plays the pop sound first and then forwards the action to Game.instance.
		swapButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                Game.instance.useSwap();
            }
        });
		hintButton = createImageButton("hint.png", 900 + offset, topY + 20, 50, 50);
		hintButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                Game.instance.useHint();
            }
        });
		pauseButton = createImageButton("pause.png", 1000 + offset, topY + 20, 50, 50);
		pauseButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                SoundManager.instance.playPop();
                Game.instance.togglePause();
                // Pause also asks for an interstitial half a second later, after the pause state
                // has been flipped.
                GameControl.showInterstitialAfter(0.5f);
            }
        });
		GameStage.instance.addUiActor(swapButton);
		GameStage.instance.addUiActor(hintButton);
		GameStage.instance.addUiActor(pauseButton);

		// Badge circles sit on each button's upper-right corner: the swap circle spans x 880 to
		// 910 and y 675 to 705 over a button covering 840 to 890 and 650 to 700. They are added
		// after the buttons, so where actors draw in add order the badges cover the buttons.
		GameStage.instance.addUiActor(createImage("circle.png", 840 + offset, topY + 45, 30, 30));
		GameStage.instance.addUiActor(createImage("circle.png", 940 + offset, topY + 45, 30, 30));

		// Count text is placed inside its circle, at (890, 670) for swaps, at 0.7 scale. The
		// starting values 1 and 2 are replaced through setSwapCount and setHintCount.
		swapCountLabel = createLabel("1", 0.7f, 850 + offset, topY + 40);
		GameStage.instance.addUiActor(swapCountLabel);

		hintCountLabel = createLabel("2", 0.7f, 950 + offset, topY + 40);
		GameStage.instance.addUiActor(hintCountLabel);

		// The fill is 314 by 37 at x = 440, while the frame added below is 317 wide at x = 438, so
		// the frame reaches slightly past the fill on both sides.
		progressBar = new ProgressBar("progress_bar_full.png", 400 + offset, topY + 30, 314, 37);
		GameStage.instance.addUiActor(progressBar);

		// Added after the fill so that, where the stage draws in add order, the frame lies over
		// it.
		GameStage.instance.addUiActor(createImage("progress_bar.png", 398 + offset, topY + 30, 317, 37));
	}

	/**
	 * Returns a two-step sequence: tint toward color1 over duration1, then toward color2 over
	 * duration2. With no target color set, each ColorAction changes the color of the actor it runs
	 * on.
	 */
	public static com.badlogic.gdx.scenes.scene2d.actions.SequenceAction createPulseAction(com.badlogic.gdx.graphics.Color color1, float duration1, com.badlogic.gdx.graphics.Color color2, float duration2) {
		com.badlogic.gdx.scenes.scene2d.actions.ColorAction toColor1 = new com.badlogic.gdx.scenes.scene2d.actions.ColorAction();
		toColor1.setDuration(duration1);
		toColor1.setEndColor(color1);

		com.badlogic.gdx.scenes.scene2d.actions.ColorAction toColor2 = new com.badlogic.gdx.scenes.scene2d.actions.ColorAction();
		toColor2.setDuration(duration2);
		toColor2.setEndColor(color2);

		return new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction(toColor1, toColor2);
	}

	public static com.badlogic.gdx.scenes.scene2d.ui.Button createImageButton(String filePath, float x, float y, float w, float h) {
		Texture texture = new Texture(com.badlogic.gdx.Gdx.files.internal(filePath));
		com.badlogic.gdx.graphics.g2d.TextureRegion region = new com.badlogic.gdx.graphics.g2d.TextureRegion(texture);

		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(region);

		// The same drawable serves as the up, down and checked images, so pressing shows no change
		// and the hover pulse is the only visual feedback.
		final com.badlogic.gdx.scenes.scene2d.ui.Button button = new com.badlogic.gdx.scenes.scene2d.ui.Button(new com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle(drawable, drawable, drawable));
		button.setBounds(x, y, w, h);
		// On pointer enter the button dims to gray and returns to white, 0.4 s in total. The
		// listener is attached to the button itself, so the effect comes with the button wherever
		// it is placed.
		button.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void enter(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, com.badlogic.gdx.scenes.scene2d.Actor fromActor) {
				button.addAction(createPulseAction(com.badlogic.gdx.graphics.Color.GRAY, 0.2f, com.badlogic.gdx.graphics.Color.WHITE, 0.2f));
			}
		});
		return button;
	}

	public static com.badlogic.gdx.scenes.scene2d.ui.Label createLabel(String text, float scale, float x, float y) {
		// Loads font.fnt with font.png for every label created; each label starts white.
		com.badlogic.gdx.graphics.g2d.BitmapFont font = new com.badlogic.gdx.graphics.g2d.BitmapFont(com.badlogic.gdx.Gdx.files.internal("font.fnt"), com.badlogic.gdx.Gdx.files.internal("font.png"), false);
		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, com.badlogic.gdx.graphics.Color.WHITE);
		com.badlogic.gdx.scenes.scene2d.ui.Label txt = new com.badlogic.gdx.scenes.scene2d.ui.Label(text, style);
		txt.setFontScale(scale);
		txt.setPosition(x, y);
		// Zero width makes the alignment work around x. With Align.center the text is centred on
		// x, which is why callers pass a centre point such as 550 + offset for screen titles.
		txt.setWidth(0f);
		return txt;
	}

	public static com.badlogic.gdx.scenes.scene2d.ui.Label createColoredLabel(String text, float scale, float x, float y, com.badlogic.gdx.graphics.Color color) {
		com.badlogic.gdx.scenes.scene2d.ui.Label label = createLabel(text, scale, x, y);
		label.setColor(color);
		return label;
	}

	/**
	 * Builds a Group at (x, y) holding an image button that fills it and a label centred on it.
	 * Children use group-local coordinates, so for a 297 by 114 button the label goes to (148.5,
	 * 42). The button is added first and the label second, and SettingsScreen relies on that when
	 * it reads child index 1. Click listeners go on the returned group, and clicks on either child
	 * bubble up to it.
	 */
	public static com.badlogic.gdx.scenes.scene2d.Group createLabeledButton(String text, float fontScale, com.badlogic.gdx.graphics.Color textColor, String imagePath, float x, float y, float w, float h) {
		com.badlogic.gdx.scenes.scene2d.ui.Button cloud = createImageButton(imagePath, 0, 0, w, h);
		com.badlogic.gdx.scenes.scene2d.ui.Label label = createColoredLabel(text, fontScale, w / 2f, h / 2f - 15, textColor);
		label.setAlignment(com.badlogic.gdx.utils.Align.center);
		com.badlogic.gdx.scenes.scene2d.Group group = new com.badlogic.gdx.scenes.scene2d.Group();
		group.setBounds(x, y, w, h);
		group.addActor(cloud);
		group.addActor(label);
		return group;
	}

	public static void showScreen(com.badlogic.gdx.scenes.scene2d.Group group) {
		// Moves the group to the origin over 0.4 s with a swingOut ease that overshoots a little
		// before settling. Screens start at y = 1000, so this brings them down into view. The
		// action is taken from the scene2d pool.
		com.badlogic.gdx.scenes.scene2d.actions.MoveToAction showScreen = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(com.badlogic.gdx.scenes.scene2d.actions.MoveToAction.class);
		showScreen.setDuration(0.4f);
		showScreen.setPosition(0, 0);
		showScreen.setInterpolation(com.badlogic.gdx.math.Interpolation.swingOut);
		group.addAction(showScreen);
	}

	public static void addBackground(com.badlogic.gdx.scenes.scene2d.Group group, com.badlogic.gdx.math.Vector2 pos, int width, int height) {
		// Fills a width-by-height texture with black for a full-screen backdrop. The pixmap can be
		// disposed right away because the Texture constructor has already uploaded its pixels.
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(com.badlogic.gdx.graphics.Color.BLACK);
		pixmap.fillRectangle(0, 0, width, height);
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		com.badlogic.gdx.scenes.scene2d.ui.Image img = new com.badlogic.gdx.scenes.scene2d.ui.Image(texture);
		// Only the position is set, so the image keeps the texture's size of width by height.
		img.setPosition(pos.x, pos.y);
		group.addActor(img);
	}

	public static com.badlogic.gdx.scenes.scene2d.ui.Image createImage(String filePath, float x, float y, float w, float h) {
		Texture texture = new Texture(com.badlogic.gdx.Gdx.files.internal(filePath));
		com.badlogic.gdx.scenes.scene2d.ui.Image img = new com.badlogic.gdx.scenes.scene2d.ui.Image(texture);
		img.setBounds(x, y, w, h);
		return img;
	}

	public static void hideScreen(com.badlogic.gdx.scenes.scene2d.Group group) {
		// Reverse of showScreen: moves the group back up to y = 1000 with swingIn, which pulls
		// back slightly before speeding away. The group stays on the stage and is only moved out
		// of view.
		com.badlogic.gdx.scenes.scene2d.actions.MoveToAction hideScreen = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(com.badlogic.gdx.scenes.scene2d.actions.MoveToAction.class);
		hideScreen.setDuration(0.4f);
		hideScreen.setPosition(0, 1000);
		hideScreen.setInterpolation(com.badlogic.gdx.math.Interpolation.swingIn);
		group.addAction(hideScreen);
	}

	/**
	 * Passes the raw value on; ProgressBar clamps it to the range 0 to 1.
	 */
	public void setProgress(float x) {
		progressBar.setProgress(x);
	}

	public void setScore(int s) {
		scoreLabel.setText(String.valueOf(s));
	}

	public void setLevel(int s) {
		// Shows the level over a fixed total of 13, so 5 becomes "5/13".
		levelLabel.setText(String.valueOf(s) + "/13");
	}

	public void setSwapCount(int s) {
		swapCountLabel.setText(String.valueOf(s));
	}

	public void setHintCount(int s) {
		hintCountLabel.setText(String.valueOf(s));
	}
}
