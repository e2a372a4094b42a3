package app.ui;

import app.game.GameStage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class PieceActor extends Actor {

    public interface SelectListener
    {
        void onSelect(PieceActor piece);
    }

    private Sprite image;
    private SelectListener listener;
    public boolean enabled = true;
    public Vector2 position;

    public void setListener(SelectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void draw(a_2 batch, float parentAlpha) {
        image.draw(batch);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        image.b(l(), m());
    }

    public void moveTo(Vector2 position, float duration)
    {
        this.position = position;
        com.badlogic.gdx.e.a.a.c_2 action = new com.badlogic.gdx.e.a.a.c_2();
        action.a(position.x, position.y);
        action.c(duration);
        a(action);
    }

    public PieceActor(Texture texture, Vector2 position, int width, int height) {
        super();

        this.position = position;
        a(position.x, position.y, width, height);
        image = new Sprite(texture);
        image.a(position.x, position.y, width, height);

        final PieceActor actor = this;
        a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!enabled)
                {
                    return false;
                }
                listener.onSelect(actor);
                return true;
            }
        });

        GameStage.instance.addBoardActor(this);
    }
}
