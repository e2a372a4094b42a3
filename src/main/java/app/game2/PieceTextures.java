/*
 * Loads forty piece textures, pieces/h0.jpg through pieces/h39.jpg, at construction and hands them
 * out by index; valid indices are 0 to 39.
 */
package app.game2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class PieceTextures
{
    public static PieceTextures instance = null;

    public Texture getTexture(int i)
    {
        return pieceTextures[i];
    }

    public Texture[] pieceTextures;

    public void loadPieces()
    {
        pieceTextures = new Texture[40];
        for (int i = 0; i < pieceTextures.length; i++)
        {
            // For example, index 7 gives pieces/h7.jpg.
            String name = "pieces/h"+String.valueOf(i)+".jpg";
            pieceTextures[i] = new Texture(Gdx.files.internal(name));
        }
    }

    public PieceTextures()
    {
        instance = this;
        loadPieces();
    }
}
