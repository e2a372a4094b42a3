package app.ui;

import app.game.Game;
import app.game.GameStage;
import app.game2.GameControl;
import app.game2.SoundManager;

public class SettingsScreen extends com.badlogic.gdx.e.a.e {
	private float offset = 40;

	public SettingsScreen() {
		GameHud.addBackground(this, new com.badlogic.gdx.math.i(-50, -10), 1280, 720);

		com.badlogic.gdx.e.a.b.e titleLabel = GameHud.createLabel("TẠM DỪNG", 2, 550 + offset, 500);
		titleLabel.c(1);
		b(titleLabel);

		com.badlogic.gdx.e.a.e playButton = GameHud.createLabeledButton("CHƠI TIẾP", 1f, com.badlogic.gdx.graphics.b_2.c, "button.png", 400 + offset, 50, 297, 114);
		playButton.a(new com.badlogic.gdx.e.a.c.c_2() {
            @Override
            public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
                SoundManager.instance.playPop();
                hide();
                Game.instance.togglePause();
            }
        });
		b(playButton);

		com.badlogic.gdx.e.a.e leaderboardButton = GameHud.createLabeledButton("BẢNG XẾP HẠNG", 1f, com.badlogic.gdx.graphics.b_2.c, "button.png", 400 + offset, 150, 297, 114);
		leaderboardButton.a(new com.badlogic.gdx.e.a.c.c_2() {
            @Override
            public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
                SoundManager.instance.playPop();
                GameControl.endTurn();
            }
        });
		b(leaderboardButton);

		final com.badlogic.gdx.e.a.e soundOption = GameHud.createLabeledButton("ÂM THANH: BẬT", 1f, com.badlogic.gdx.graphics.b_2.c, "button.png", 400 + offset, 250, 297, 114);
		// the button's label is the group's second child
		final com.badlogic.gdx.e.a.b.e soundLabel = (com.badlogic.gdx.e.a.b.e) soundOption.C().a(1);
		updateSoundLabel(soundLabel);
		soundOption.a(new com.badlogic.gdx.e.a.c.c_2() {
            @Override
            public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
                SoundManager.instance.toggleMute();
                SoundManager.instance.playPop();
                updateSoundLabel(soundLabel);
            }
        });
		b(soundOption);

		com.badlogic.gdx.e.a.e newGameButton = GameHud.createLabeledButton("VÁN MỚI", 1f, com.badlogic.gdx.graphics.b_2.c, "button.png", 400 + offset, 350, 297, 114);
		newGameButton.a(new com.badlogic.gdx.e.a.c.c_2() {
            @Override
            public void a(com.badlogic.gdx.e.a.f event, float x, float y) {
                SoundManager.instance.playPop();
                hide();
                Game.instance.startLevel();
            }
        });
		b(newGameButton);
		b(0, 1000);
		GameStage.instance.addUiActor(this);
	}

	private void updateSoundLabel(com.badlogic.gdx.e.a.b.e s) {
		if(SoundManager.instance.muted) {
			s.a(com.badlogic.gdx.graphics.b_2.z);
			s.a("ÂM THANH: TẮT");
		} else {
			s.a(com.badlogic.gdx.graphics.b_2.c);
			s.a("ÂM THANH: BẬT");
		}
	}

	public void show() {
		GameHud.showScreen(this);
		GameControl.setEnabled(true);
	}

	public void hide() {
		GameHud.hideScreen(this);
		GameControl.setEnabled(false);
	}

}
