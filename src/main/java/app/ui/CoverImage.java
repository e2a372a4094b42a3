/*
 * A stage actor that draws one sprite, slightly larger than a board tile, only while shown, tinted
 * with the actor's colour. blink queues a fade to blue, a fade to white and a step that calls
 * blink again. The constructor registers the actor on GameStage's UI layer, so GameStage.instance
 * must exist first.
 */
package app.ui;

import app.game.Board;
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
    /**
     * Holds the two ColorAction objects built once in initActions; blink passes these same objects
     * into each new sequence.
     */
    private Action[] actions;

    private ColorAction fadeAction(Color to, float duration)
    {
        ColorAction action = new ColorAction();
        action.setDuration(duration);
        action.setEndColor(to);
        return action;
    }

    private void initActions()
    {
        float duration = 0.3f;
        actions = new Action[2];
        actions[0] = fadeAction(Color.BLUE, duration);
        actions[1] = fadeAction(Color.WHITE, duration);
    }

    public void hide()
    {
        hidden = true;
    }

    public void showAt(float x, float y)
    {
        image.setPosition(x, y);
        hidden = false;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        if (!hidden) {
            // Copying the actor colour each frame is what makes the ColorAction fades visible on
            // the sprite.
            image.setColor(getColor());
            // Size is reapplied on every draw from the current tile size plus 5 pixels.
            image.setSize(Board.tileWidth+5, Board.tileHeight+5);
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
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(actions[0], actions[1], repeat));
    }

    public CoverImage(String fileName)
    {
        Texture texture = new Texture(Gdx.files.internal(fileName));
        image = new Sprite(texture);
        initActions();
        GameStage.instance.addUiActor(this);
    }
}
