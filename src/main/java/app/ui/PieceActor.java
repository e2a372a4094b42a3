/*
 * A board actor that draws a textured sprite, slides to new positions with a MoveToAction and
 * reports touches to one SelectListener. act copies the actor's position onto the sprite each
 * frame, so moving the actor is enough to move the picture. The constructor adds it to GameStage's
 * board layer, so GameStage.instance must exist first.
 */
package app.ui;

import app.game.GameStage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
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
    /**
     * Target position. moveTo sets it at once, before the slide ends, so mid-move it can differ
     * from getX and getY.
     */
    public Vector2 position;

    public void setListener(SelectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        image.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        image.setPosition(getX(), getY());
    }

    public void moveTo(Vector2 position, float duration)
    {
        this.position = position;
        com.badlogic.gdx.scenes.scene2d.actions.MoveToAction action = new com.badlogic.gdx.scenes.scene2d.actions.MoveToAction();
        action.setPosition(position.x, position.y);
        action.setDuration(duration);
        addAction(action);
    }

    public PieceActor(Texture texture, Vector2 position, int width, int height) {
        super();

        this.position = position;
        setBounds(position.x, position.y, width, height);
        image = new Sprite(texture);
        image.setBounds(position.x, position.y, width, height);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!enabled)
                {
                    // Returning false leaves the touch unhandled, so a disabled piece neither
                    // calls the listener nor captures the rest of the gesture.
                    return false;
                }
                // A listener must be set before the first touch on an enabled piece.
                listener.onSelect(PieceActor.this);
                return true;
            }
        });

        GameStage.instance.addBoardActor(this);
    }
}
