/*
 * Keeps two blinking cover images, places them over a pair of board tiles given in tile
 * coordinates, or hides both. The last constructed instance is published in the static instance
 * field.
 */
package app.game2;

import app.game.Board;
import app.ui.CoverImage;

import com.badlogic.gdx.math.Vector2;

public class CoverPair
{
    public static CoverPair instance = null;
    private CoverImage coverA;
    private CoverImage coverB;
    private int offset = 2;

    public void hideCovers()
    {
        coverA.hide();
        coverB.hide();
    }

    public void moveCovers(Vector2 from, Vector2 to)
    {
        // Grid cell (x, y) maps to pixel (x*tileWidth-2, y*tileHeight-2).
        coverA.showAt(from.x*Board.tileWidth-offset, from.y*Board.tileHeight-offset);
        coverB.showAt(to.x*Board.tileWidth-offset, to.y*Board.tileHeight-offset);
    }

    public CoverPair()
    {
        instance = this;
        coverA = new CoverImage("cover1.png");
        coverB = new CoverImage("cover1.png");

        coverA.blink();
        coverB.blink();
    }
}
