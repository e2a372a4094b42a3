package app.game;

import app.game2.PathHighlight;

import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.e.a.h;
import com.badlogic.gdx.g;

public class GameStage {

    public static GameStage instance;

    private e boardGroup;
    private e uiGroup;
    private e backgroundGroup;

    private h stage;

    public GameStage() {
        instance = this;

        boardGroup = new e();
        uiGroup = new e();
        backgroundGroup = new e();


        stage = new h(new com.badlogic.gdx.utils.c.a_2(1280.0F, 720.0F));
        stage.b(backgroundGroup);
        stage.b(boardGroup);
        stage.b(uiGroup);


        g.d.a(stage);
        g.d.a(true);


        stage.j().a.a(580.0F, 350.0F, 0.0F);
    }

    public com.badlogic.gdx.graphics.a_2 getCamera()
    {
        return stage.j();
    }

    public void addUiActor(com.badlogic.gdx.e.a.b_2 actor) {
        uiGroup.b(actor);
    }

    public void resize(int w, int h) {
        stage.g().a(w, h);
    }

    public void clearBoard() {
        boardGroup.g();
    }

    public void addBoardActor(com.badlogic.gdx.e.a.b_2 actor) {
        boardGroup.b(actor);
    }

    public void render() {
        stage.a(g.b.f());
        stage.a();
        PathHighlight.instance.drawPath(stage.f());


    }

}
