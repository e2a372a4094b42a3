package com.brilelix.pikachu;

import app.game.Board;
import app.game.Game;
import app.game.GameStage;
import app.game.TileSelector;
import app.game2.PathHighlight;
import app.game2.PieceTextures;
import app.ui.GameHud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ApplicationAdapter;

import com.game.bridge.PlatformCallback;

public class PikachuGame extends ApplicationAdapter {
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
    public void create () {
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
	public void resize (int width, int height) {
		viewport.resize(width, height);
	}

	@Override
	public void render () {
		// clear the color buffer
		Gdx.gl.glClear(16384);
		soundManager.handleBack();
		backgroundRenderer.update(Gdx.graphics.getDeltaTime());
		viewport.render();
	}

	@Override
	public void pause () {
		soundManager.saveGame();
	}

	@Override
	public void dispose () {
		soundManager.saveGame();
	}
}
