/*
 * Owns the single scene2d Stage, which uses a 1280x720 FitViewport and receives all input, with
 * the back key caught. Its three layers are added in the order background, board, UI, so later
 * layers draw on top. render acts on the frame delta, draws the stage, then draws the path
 * highlight over everything with the stage's batch.
 */
package app.game;

import app.game2.PathHighlight;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Gdx;

public class GameStage {

    public static GameStage instance;

    private Group boardGroup;
    private Group uiGroup;
    private Group backgroundGroup;

    private Stage stage;

    public GameStage() {
        instance = this;

        boardGroup = new Group();
        uiGroup = new Group();
        backgroundGroup = new Group();


        stage = new Stage(new com.badlogic.gdx.utils.viewport.FitViewport(1280.0F, 720.0F));
        stage.addActor(backgroundGroup);
        stage.addActor(boardGroup);
        stage.addActor(uiGroup);


        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);


        stage.getCamera().position.set(580.0F, 350.0F, 0.0F);
    }

    public com.badlogic.gdx.graphics.Camera getCamera()
    {
        return stage.getCamera();
    }

    public void addUiActor(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        uiGroup.addActor(actor);
    }

    public void resize(int w, int h) {
        stage.getViewport().update(w, h);
    }

    public void clearBoard() {
        // Empties only the board layer, leaving UI and background actors in place.
        boardGroup.clear();
    }

    public void addBoardActor(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        boardGroup.addActor(actor);
    }

    public void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        PathHighlight.instance.drawPath(stage.getBatch());


    }

}
