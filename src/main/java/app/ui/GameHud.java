package app.ui;

import app.game.Game;
import app.game.GameStage;
import app.game2.GameControl;
import app.game2.SoundManager;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.m;

public class GameHud {
	private com.badlogic.gdx.e.a.b.e levelLabel;
	private com.badlogic.gdx.e.a.b.e scoreLabel;
	private com.badlogic.gdx.e.a.b.a_2 swapButton;
	private com.badlogic.gdx.e.a.b.a_2 hintButton;
	private com.badlogic.gdx.e.a.b.a_2 pauseButton;
	private com.badlogic.gdx.e.a.b.e slotOneLabel;
	private com.badlogic.gdx.e.a.b.e slotTwoLabel;
	private float topY = 630;
	private float offset = 40;
	private ProgressBar progressBar;

	public static GameHud instance;

	public GameHud() {
		instance = this;

		GameStage.instance.addUiActor(createLabel("LEVEL:", 1.0f, -50 + offset, topY + 30));
		levelLabel = createLabel("1/13", 1.0f, 60 + offset, topY + 30);
		GameStage.instance.addUiActor(levelLabel);

		GameStage.instance.addUiActor(createLabel("ĐIỂM:", 1.0f, 170 + offset, topY + 30));
		scoreLabel = createLabel("0", 1.0f, 270 + offset, topY + 30);
		GameStage.instance.addUiActor(scoreLabel);

		swapButton = createImageButton("swap.png", 800 + offset, topY + 20, 50, 50);
		swapButton.a(new com.badlogic.gdx.e.a.c.c_2() {
            @Override
            public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
                SoundManager.instance.playPop();
                Game.instance.useBomb();
            }
        });
		hintButton = createImageButton("hint.png", 900 + offset, topY + 20, 50, 50);
		hintButton.a(new com.badlogic.gdx.e.a.c.c_2() {
            @Override
            public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
                SoundManager.instance.playPop();
                Game.instance.useShuffle();
            }
        });
		pauseButton = createImageButton("pause.png", 1000 + offset, topY + 20, 50, 50);
		pauseButton.a(new com.badlogic.gdx.e.a.c.c_2() {
            @Override
            public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
                SoundManager.instance.playPop();
                Game.instance.togglePause();
                GameControl.scheduleEndTurn(0.5f);
            }
        });
		GameStage.instance.addUiActor(swapButton);
		GameStage.instance.addUiActor(hintButton);
		GameStage.instance.addUiActor(pauseButton);

		GameStage.instance.addUiActor(createImage("circle.png", 840 + offset, topY + 45, 30, 30));
		GameStage.instance.addUiActor(createImage("circle.png", 940 + offset, topY + 45, 30, 30));

		slotOneLabel = createLabel("1", 0.7f, 850 + offset, topY + 40);
		GameStage.instance.addUiActor(slotOneLabel);

		slotTwoLabel = createLabel("2", 0.7f, 950 + offset, topY + 40);
		GameStage.instance.addUiActor(slotTwoLabel);

		progressBar = new ProgressBar("progress_bar_full.png", 400 + offset, topY + 30, 314, 37);
		GameStage.instance.addUiActor(progressBar);

		GameStage.instance.addUiActor(createImage("progress_bar.png", 398 + offset, topY + 30, 317, 37));
	}

	public static com.badlogic.gdx.e.a.a.e createPulseAction(com.badlogic.gdx.graphics.b_2 color1, float timeScaleColor1, com.badlogic.gdx.graphics.b_2 color2, float timeScaleColor2) {
		com.badlogic.gdx.e.a.a.b_2 scaleColor = new com.badlogic.gdx.e.a.a.b_2();
		scaleColor.c(timeScaleColor1);
		scaleColor.a(color1);

		com.badlogic.gdx.e.a.a.b_2 scaleBack = new com.badlogic.gdx.e.a.a.b_2();
		scaleBack.c(timeScaleColor2);
		scaleBack.a(color2);

		com.badlogic.gdx.e.a.a.e scalePulseSequence = new com.badlogic.gdx.e.a.a.e(scaleColor, scaleBack);
		return scalePulseSequence;
	}

	public static com.badlogic.gdx.e.a.b.a_2 createImageButton(String filePath, float x, float y, float w, float h) {
		m texture = new m(com.badlogic.gdx.g.e.b(filePath));
		com.badlogic.gdx.graphics.g2d.h region = new com.badlogic.gdx.graphics.g2d.h(texture);

		com.badlogic.gdx.e.a.c.h drawable = new com.badlogic.gdx.e.a.c.h(region);

		final com.badlogic.gdx.e.a.b.a_2 button = new com.badlogic.gdx.e.a.b.a_2(new com.badlogic.gdx.e.a.b.a_2.a_3(drawable, drawable, drawable));
		button.a(x, y, w, h);
		button.a(new com.badlogic.gdx.e.a.c.c_2() {
			@Override
			public void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, com.badlogic.gdx.e.a.b_2 fromActor) {
				com.badlogic.gdx.e.a.a.e scalePulseSequence = createPulseAction(com.badlogic.gdx.graphics.b_2.e, 0.2f, com.badlogic.gdx.graphics.b_2.c, 0.2f);
				button.a(scalePulseSequence);
			}
		});
		return button;
	}

	public static com.badlogic.gdx.e.a.b.e createLabel(String text, float scale, float x, float y) {
		com.badlogic.gdx.graphics.g2d.b_2 font = new com.badlogic.gdx.graphics.g2d.b_2(com.badlogic.gdx.g.e.b("font.fnt"), com.badlogic.gdx.g.e.b("font.png"), false);
		com.badlogic.gdx.e.a.b.e.a_2 style = new com.badlogic.gdx.e.a.b.e.a_2(font, com.badlogic.gdx.graphics.b_2.c);
		com.badlogic.gdx.e.a.b.e txt = new com.badlogic.gdx.e.a.b.e(text, style);
		txt.b(scale);
		txt.b(x, y);
		txt.c(0f);
		return txt;
	}

	public static com.badlogic.gdx.e.a.b.e createColoredLabel(String text, float scale, float x, float y, com.badlogic.gdx.graphics.b_2 color) {
		com.badlogic.gdx.e.a.b.e label = createLabel(text, scale, x, y);
		label.a(color);
		return label;
	}

	public static com.badlogic.gdx.e.a.e createLabeledButton(String text, float fontScale, com.badlogic.gdx.graphics.b_2 textColor, String imagePath, float x, float y, float w, float h) {
		com.badlogic.gdx.e.a.b.a_2 cloud = createImageButton(imagePath, 0, 0, w, h);
		com.badlogic.gdx.e.a.b.e label = createColoredLabel(text, fontScale, w / 2f, h / 2f - 15, textColor);
		label.c(1);
		com.badlogic.gdx.e.a.e group = new com.badlogic.gdx.e.a.e();
		group.a(x, y, w, h);
		group.b(cloud);
		group.b(label);
		return group;
	}

	public static void showScreen(com.badlogic.gdx.e.a.e group) {
		com.badlogic.gdx.e.a.a.c_2 showScreen = com.badlogic.gdx.e.a.a.a_2.a(com.badlogic.gdx.e.a.a.c_2.class);
		showScreen.c(0.4f);
		showScreen.a(0, 0);
		showScreen.a(com.badlogic.gdx.math.c_2.M);
		group.a(showScreen);
	}

	public static void addBackground(com.badlogic.gdx.e.a.e group, com.badlogic.gdx.math.i pos, int width, int height) {
		k pixmap = new k(width, height, k.c_2.RGBA8888);
		pixmap.a(com.badlogic.gdx.graphics.b_2.b);
		pixmap.a(0, 0, width, height);
		m texture = new m(pixmap);
		pixmap.c();
		com.badlogic.gdx.e.a.b.d img = new com.badlogic.gdx.e.a.b.d(texture);
		img.b(pos.d, pos.e);
		group.b(img);
	}

	public static com.badlogic.gdx.e.a.b.d createImage(String filePath, float x, float y, float w, float h) {
		m texture = new m(com.badlogic.gdx.g.e.b(filePath));
		com.badlogic.gdx.e.a.b.d img = new com.badlogic.gdx.e.a.b.d(texture);
		img.a(((x)), ((y)), (w), (h));
		return img;
	}

	public static void hideScreen(com.badlogic.gdx.e.a.e group) {
		com.badlogic.gdx.e.a.a.c_2 fadeAction = com.badlogic.gdx.e.a.a.a_2.a(com.badlogic.gdx.e.a.a.c_2.class);
		fadeAction.c(0.4f);
		fadeAction.a(0, 1000);
		fadeAction.a(com.badlogic.gdx.math.c_2.L);
		group.a(fadeAction);
	}

	public void setProgress(float x) {
		progressBar.setProgress(x);
	}

	public void setScore(int s) {
		scoreLabel.a(String.valueOf(s));
	}

	public void setLevel(int s) {
		levelLabel.a(String.valueOf(s) + "/13");
	}

	public void setSlotOne(int s) {
		slotOneLabel.a(String.valueOf(s));
	}

	public void setSlotTwo(int s) {
		slotTwoLabel.a(String.valueOf(s));
	}
}
