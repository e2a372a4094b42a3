/*
 * Runs the libGDX game loop. create builds the stage, textures, selector, board, HUD and game.
 * Each frame clears the screen, handles back input, advances the board by the frame delta and
 * draws the stage. The game is saved on pause and on dispose.
 */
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
import com.badlogic.gdx.graphics.GL20;

import com.game.bridge.PlatformCallback;

public class PikachuGame extends ApplicationAdapter {
	/**
	 * Assigned at the start of create, so code run by the later constructors can already reach it.
	 */
	public static PikachuGame instance;
	private TileSelector tileSelector;
	private Game game;
	private Board board;
	private PieceTextures pieceTextures;
	private GameHud hud;
	private GameStage stage;
    public PlatformCallback callbacks;

    public PikachuGame(PlatformCallback callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void create () {
		instance = this;

		stage = new GameStage();
		pieceTextures = new PieceTextures();
		tileSelector = new TileSelector();
		board = new Board();
		hud = new GameHud();
		game = new Game();
        // Built without keeping a reference.
        new PathHighlight();
	}

	@Override
	public void resize (int width, int height) {
		stage.resize(width, height);
	}

	@Override
	public void render () {
		// clear the color buffer
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.handleBack();
		board.update(Gdx.graphics.getDeltaTime());
		stage.render();
	}

	@Override
	public void pause () {
		// Saves whenever the app is paused, as well as on dispose.
		game.saveGame();
	}

	@Override
	public void dispose () {
		game.saveGame();
	}
}
