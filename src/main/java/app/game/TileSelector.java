/*
 * Turns touches on pieces into match attempts. The first touch selects a piece, touching it again
 * deselects it, and touching a different piece tests the pair against the level's path finder. A
 * found path removes the pair from the model at once and removes the actors 0.2 s later. A failed
 * pair makes the second piece the new selection.
 */
package app.game;

import Model.GameState;
import Model.LevelModel;
import Model.Tile;

import app.game2.CoverPair;
import app.game2.Delay;
import app.game2.PathHighlight;
import app.game2.SoundManager;

import app.ui.CoverImage;
import app.ui.PieceActor;

import com.badlogic.gdx.math.Vector2;

public class TileSelector
{
    public static TileSelector instance;

    private PieceActor selected = null;
    private PieceActor pending = null;

    /**
     * Highlights are drawn this many pixels toward lower x and y than the piece.
     */
    private int padding = 2;

    private CoverImage selectionHighlight;
    private CoverImage pendingHighlight;

    public TileSelector()
    {
        instance = this;
        new CoverPair();
        selectionHighlight = new CoverImage("cover.png");
        pendingHighlight = new CoverImage("cover.png");
    }

    private void onMatch(PieceActor first, PieceActor second)
    {
        CoverPair.instance.hideCovers();


        // Actors are removed by their pixel position before settleTiles moves other pieces into
        // the gaps. Reshuffling happens only after settling.
        Board.instance.removeTile(first);
        Board.instance.removeTile(second);
        Game.instance.addScore(5);
        Board.instance.settleTiles();
        if ( LevelModel.instance.shuffleIfStuck() )
        {
            SoundManager.instance.playMakeNew();
            Board.instance.rebuildTiles();
        }

        if (LevelModel.instance.isBoardEmpty())
        {
            Game.instance.finishLevel();
        }
    }


    /**
     * Captures final copies of both pieces. clearSelection runs right after the callback is
     * scheduled and nulls the fields, so the callback cannot rely on them.
     */
    private Delay.Callback matchCallback(final PieceActor first, final PieceActor second) {
        return new Delay.Callback() {
            @Override
            public void invoke() {
                onMatch(first, second);
            }
        };
    }

    private void tryMatch()
    {

        Tile a = Model.Board.instance.getTile(Board.instance.gridPosition(selected));
        Tile b = Model.Board.instance.getTile(Board.instance.gridPosition(pending));
        Vector2[]  path = LevelModel.instance.findPath(a, b);

        if (path != null)
        {
            PathHighlight.instance.setPoints(path);
            SoundManager.instance.playDestroy();
            // The model drops the pair immediately, while the actors stay on screen until the
            // delayed callback runs.
            LevelModel.instance.removeTiles(a, b);
            selected.enabled = false;
            pending.enabled = false;
            Delay.runAfterDelay(matchCallback(selected, pending), 0.2F);
            clearSelection();
        }
        else
        {
            selected = pending;
            selectionHighlight.showAt(selected.getX() - padding, selected.getY() - padding);
            pending = null;
            pendingHighlight.hide();
        }
    }

    public void clearSelection()
    {
        selected = null;
        pending = null;
        selectionHighlight.hide();
        pendingHighlight.hide();
    }


    public void onTileTouched(PieceActor actor)
    {
        if (GameState.instance.isPlaying())
        {
            if (selected == null)
            {
                selected = actor;
                selectionHighlight.showAt(actor.getX() - padding, actor.getY() - padding);
            }
            else
            {
                pending = actor;
                pendingHighlight.showAt(actor.getX() - padding, actor.getY() - padding);
                // Touching the selected piece a second time cancels the selection instead of
                // trying a match.
                if (selected != pending)
                {
                    tryMatch();
                }
                else
                {
                    clearSelection();
                }
            }
            SoundManager.instance.playSelect();
        }
    }
}
