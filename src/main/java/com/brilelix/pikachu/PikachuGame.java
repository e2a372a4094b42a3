package com.brilelix.pikachu;

import app.game.Board;
import app.game.Game;
import app.game.GameStage;
import app.game.TileSelector;
import app.game2.PathHighlight;
import app.game2.PieceTextures;
import app.ui.GameHud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.b_2;

import com.game.bridge.PlatformCallback;

public class PikachuGame extends b_2 {
	public static PikachuGame instance;
	private TileSelector menuRenderer;
	private Game soundManager;
	private Board backgroundRenderer;
	private PieceTextures assetLoader;
	private GameHud mapLoader;
	private GameStage viewport;
    public PlatformCallback callbacks;

    public PikachuGame(PlatformCallback iCallback) {
        this.callbacks = iCallback;
    }

    @Override
    public void a () {
		instance = this;

		viewport = new GameStage();
		assetLoader = new PieceTextures();
		menuRenderer = new TileSelector();
		backgroundRenderer = new Board();
		mapLoader = new GameHud();
		soundManager = new Game();
        new PathHighlight();
	}

	@Override
	public void a (int width, int height) {
		viewport.resize(width, height);
	}

	@Override
	public void b () {
		// clear the color buffer
		Gdx.g.glClear(16384);
		soundManager.handleBack();
		backgroundRenderer.update(Gdx.b.f());
		viewport.render();
	}

	@Override
	public void c () {
		soundManager.saveGame();
	}

	@Override
	public void d () {
		soundManager.saveGame();
	}
}
