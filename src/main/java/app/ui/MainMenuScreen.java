package app.ui;

import app.game.Game;
import app.game.GameStage;
import app.game2.GameControl;
import app.game2.SaveManager;
import app.game2.SoundManager;

public class MainMenuScreen extends com.badlogic.gdx.e.a.e {
	private float offset = 40;

	public MainMenuScreen() {
		GameHud.addBackground(MainMenuScreen.this, new com.badlogic.gdx.math.i(-50, -10), 1280, 720);
		b(GameHud.createLabel("PIKACHU CỔ ĐIỂN", 2f, 250 + offset, 500));

		com.badlogic.gdx.e.a.b.e maxspeedLabel = GameHud.createLabel("", 1.5f, 550 + offset, 400);
		maxspeedLabel.a(com.badlogic.gdx.graphics.b_2.n_2);
		maxspeedLabel.c(1);
		maxspeedLabel.a("ĐIỂM CAO NHẤT :" +SaveManager.instance.readInt("Best", 0) );
		b(maxspeedLabel);

		com.badlogic.gdx.e.a.e playButton = GameHud.createLabeledButton("CHƠI", 1.5f, com.badlogic.gdx.graphics.b_2.c, "button.png", 400 + offset, 200, 297, 114);
		playButton.a(new com.badlogic.gdx.e.a.c.c_2() {
            @Override
            public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
                SoundManager.instance.playPop();
                hide();
                Game.instance.restartLevel();
            }
        });
		b(playButton);

		com.badlogic.gdx.e.a.e rateButton = GameHud.createImageButton("rate.png", 420 + offset, 50, 114, 114);
		rateButton.a(new com.badlogic.gdx.e.a.c.c_2() {
            @Override
            public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
                SoundManager.instance.playPop();
                GameControl.startGame();
            }
        });
		b(rateButton);

		com.badlogic.gdx.e.a.e leaderboardButton = GameHud.createImageButton("leaderboard.png", 560 + offset, 50, 114, 114);
		leaderboardButton.a(new com.badlogic.gdx.e.a.c.c_2() {
            @Override
            public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
                SoundManager.instance.playPop();
                GameControl.endTurn();
            }
        });
		b(leaderboardButton);
		// start off-screen, above the view
		b(0, 1000);
		GameStage.instance.addUiActor(this);
	}

	public void show() {
		GameHud.showScreen(this);
	}

	public void hide() {
		GameHud.hideScreen(this);
	}

}
