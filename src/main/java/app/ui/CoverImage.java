package app.ui;

import game.Board;
import app.game.GameStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;

public class CoverImage extends Actor {
    private Sprite image;
    private boolean hidden = true;
    private Action[] actions;

    private ColorAction fadeAction(Color to, float duration)
    {
        ColorAction action = new ColorAction();
        action.c(duration);
        action.a(to);
        return action;
    }

    private void initActions()
    {
        float duration = 0.3f;
        actions = new Action[2];
        actions[0] = fadeAction(Color.g, duration);
        actions[1] = fadeAction(Color.c, duration);
    }

    public void hide()
    {
        hidden = true;
    }

    public void showAt(float x, float y)
    {
        image.b(x, y);
        hidden = false;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        if (!hidden) {
            image.setColor(w());
            image.a(Board.tileWidth+5, Board.tileHeight+5);
            image.draw(batch);
        }
    }

    public void blink()
    {
        Action repeat = new Action() {
            @Override
            public boolean act(float delta) {
                blink();
                return true;
            }
        };
        a(com.badlogic.gdx.e.a.a.a_2.a(actions[0], actions[1], repeat));
    }

    public CoverImage(String fileName)
    {
        Texture texture = new Texture(Gdx.files.b(fileName));
        image = new Sprite(texture);
        initActions();
        GameStage.instance.addUiActor(this);
    }
}
