/*
 * Mirrors the model board as a grid of PieceActors indexed [column][row] and placed at
 * column*tileWidth, row*tileHeight pixels. Loading a level creates the LevelModel, fresh or from
 * the resume save, then builds one actor per non-null model tile and routes each actor's touch to
 * TileSelector. After a match, settleTiles slides the remaining actors along each line toward one
 * end or one half of the board, chosen by the level's pattern. update drives the level timer.
 */
package app.game;

import Model.BoardSolver;
import Model.GameState;
import Model.LevelModel;
import Model.Tile;

import app.game2.CoverPair;
import app.game2.PieceTextures;
import app.game2.SaveManager;

import app.ui.GameHud;
import app.ui.PieceActor;

import com.badlogic.gdx.math.Vector2;


/**
 * The board on screen: creates the PieceActors and shifts them the way the model's tiles fall.
 */
public class Board{
    /** The size of a cell in pixels. */
    public static float tileWidth = 68;
    /**
     * These two sizes convert cells to pixels in createTile and pixels back to cells in
     * gridPosition and removeTile, so changing them moves pieces and cell lookups together.
     */
    public static float tileHeight = 80;

    public static Board instance;
    /**
     * The first index is the column (model x) and the second the row (model y). A null entry is an
     * empty cell, which the settle methods fill.
     */
    private PieceActor[][] tiles;
    private LevelModel level;

    public Board() {
        instance = this;
    }



    /**
     * Allocates a new array and fills it from Model.Board.instance, so it runs only after the
     * level model has been created.
     */
    private void buildGrid(int columns, int rows)
    {
        tiles = new PieceActor[columns][rows];

        for (int i = 0; i < columns; i++)
        {
            for (int j = 0; j < rows; j++)
            {
                Tile t = Model.Board.instance.getTile(new Vector2(i,j));
                if (t!=null) {
                    createTile(i, j, t.value);
                } else {
                    tiles[i][j] = null;
                }
            }
        }
    }


    private void createTile(int col, int row, int value) {
        Vector2 pos = new Vector2(col * tileWidth, row * tileHeight);
        PieceActor piece = new PieceActor(PieceTextures.instance.getTexture(value), pos, (int) tileWidth, (int) tileHeight);

        piece.setListener(new PieceActor.SelectListener() {
            @Override
            public void onSelect(PieceActor selected) {
                TileSelector.instance.onTileTouched(selected);
            }
        });

        tiles[col][row] = piece;
    }

    /**
     * For each row y in [y0, y1), packs pieces toward x0 along the first index and keeps their
     * order. current_x marks the first empty cell, and each later piece is swapped into it.
     * Example with x0=0, x1=4 and [A, -, -, B]: current_x stops at 1, B moves from 3 to 1,
     * current_x advances to 2, and the row ends as [A, B, -, -].
     */
    private void settleColumnsDown(int x0, int x1, int y0, int y1) {
        int y = y0;

        while ( y < y1 )
        {
            int current_x = x0;
            while ( ( current_x < x1 )  && (tiles[current_x][y] != null) )
            {
                current_x++;
            }
            int x = current_x + 1;
            while ( x < x1 )
            {
                if ( tiles[x][y] != null )
                {
                    swapCells(new Vector2(x, y), new Vector2(current_x, y));
                    while ( (current_x < x1) && (tiles[current_x][y] != null) )
                    {
                        current_x++;
                    }
                    x = current_x;
                    continue;
                }
                x++;
            }
            y++;
        }
    }

    /**
     * Only the piece arriving at 'to' is animated, over 0.2 s. Every caller passes an empty 'to'
     * cell, so the entry left at 'from' is null and needs no move.
     */
    private void swapCells(Vector2 from, Vector2 to) {
        PieceActor tmp = tiles[(int) from.x][(int) from.y];
        tiles[(int) from.x][(int) from.y] = tiles[(int) to.x][(int) to.y];
        tiles[(int) to.x][(int) to.y] = tmp;
        tiles[(int) to.x][(int) to.y].moveTo(new Vector2(to.x*tileWidth,to.y*tileHeight), 0.2f);
    }


    /**
     * Mirrors settleColumnsDown: pieces pack toward x1 - 1, with the scan running down from the
     * high end.
     */
    private void settleColumnsUp(int x0, int x1, int y0, int y1) {
        int y = y0;

        while ( y < y1 )
        {
            int current_x = x1 - 1;
            while ( ( current_x >= x0 )  && (tiles[current_x][y] != null) )
            {
                current_x--;
            }
            int x = current_x - 1;
            while ( x >= x0 )
            {
                if ( tiles[x][y] != null )
                {
                    swapCells(new Vector2(x, y), new Vector2(current_x, y));
                    while ( (current_x >= x0) && (tiles[current_x][y] != null) )
                    {
                        current_x--;
                    }
                    x = current_x;
                    continue;
                }
                x--;
            }
            y++;
        }
    }


    /**
     * For each column x in [x0, x1), packs pieces along the second index toward y1 - 1. Example
     * with y0=0, y1=3 and [A, -, B]: current_y stops at 1 and A moves there, giving [-, A, B].
     */
    private void settleRowsLeft(int x0, int x1, int y0, int y1) {
        int x = x0;

        while ( x < x1 )
        {
            int current_y = y1 - 1;
            while ( ( current_y >= y0 ) && (tiles[x][current_y] != null) )
            {
                current_y--;
            }
            int y = current_y - 1;
            while ( y >= y0 )
            {
                if ( tiles[x][y] != null )
                {
                    swapCells(new Vector2(x, y), new Vector2(x, current_y));
                    while ( (current_y >= y0) && (tiles[x][current_y] != null) )
                    {
                        current_y--;
                    }
                    y = current_y;
                    continue;
                }
                y--;
            }
            x++;
        }

    }



    private void settleRowsRight(int x0, int x1, int y0, int y1) {
        int x = x0;

        while ( x < x1 )
        {
            int current_y = y0;
            while ( ( current_y < y1 ) && ( tiles[x][current_y] != null) )
            {
                current_y++;
            }
            int y = current_y + 1;
            while ( y < y1 )
            {
                if ( tiles[x][y] != null )
                {
                    swapCells(new Vector2(x, y), new Vector2(x, current_y));
                    while ( (current_y < y1) && (tiles[x][current_y] != null) )
                    {
                        current_y++;
                    }
                    y = current_y;
                    continue;
                }
                y++;
            }
            x++;
        }

    }




//    ----------------------------------------------------------------------
//    Helpers
//    ----------------------------------------------------------------------

    public Vector2 gridPosition(PieceActor p) {
        // Divides the pixel position by the cell size without truncating. A piece at (136, 80)
        // gives (2, 1), which is used directly for model lookups.
        return new Vector2(p.position.x/tileWidth, p.position.y/tileHeight);
    }

//    ----------------------------------------------------------------------
//    Loading levels
//    ----------------------------------------------------------------------
    public void loadLevelOne()
    {
        GameHud.instance.setLevel(1);
        level = new LevelModel(1);
        buildGrid(Model.Board.instance.width, Model.Board.instance.height);
        GameHud.instance.setProgress(level.getProgress());
        GameHud.instance.setScore(GameState.instance.score);
        CoverPair.instance.hideCovers();
    }



    /**
     * Restores the saved level when the Resume flag is set and the save loads; otherwise it
     * creates level levelIndex. The HUD shows level.level, which for a resumed game is the saved
     * level rather than levelIndex.
     */
    public void loadLevel(int levelIndex)
    {
        if ( SaveManager.instance.readBoolean("Resume", false) )
        {
            level = SaveManager.instance.loadLevel();
            if (level != null)
            {
                BoardSolver.setTiles(Model.Board.instance.tiles);
                // The score comes from the restored level's spare field and replaces the zero that
                // playOrResume set.
                GameState.instance.score=  LevelModel.instance.spare;
                GameHud.instance.setScore(GameState.instance.score);
            }
            else
            {
                level = new LevelModel(levelIndex);
            }
        }
        else
        {
            level = new LevelModel(levelIndex);
        }

        GameHud.instance.setLevel(level.level);
        buildGrid(Model.Board.instance.width, Model.Board.instance.height);
        GameHud.instance.setProgress(level.getProgress());
        GameHud.instance.setScore(GameState.instance.score);
        CoverPair.instance.hideCovers();


    }

    /**
     * Ticks only while playing, so pausing freezes the timer. When time runs out, endGame sets the
     * Menu state, which stops further ticks and prevents endGame from repeating.
     */
    public void update(float delta)
    {
        if (GameState.instance.isPlaying())
        {
            level.tick(delta);
            GameHud.instance.setProgress(level.getProgress());
            if (level.timeLeft <= 0)
            {
                Game.instance.endGame();
            }
        }
    }

    public void clearTiles()
    {
        for (int i = 0; i < tiles.length; i++) {
            for (int j = 0; j < tiles[0].length; j++)
            {
                if (tiles[i][j]!=null)
                {
                    tiles[i][j].remove();
                    tiles[i][j].clear();
                }
            }
        }
    }

    public void removeTile(PieceActor piece)
    {
        // Truncation maps pixels back to the cell. For example, (204, 160) gives column 3, row 2.
        // Nulling the cell turns it into a gap that settleTiles can fill.
        int col = (int) (piece.position.x/tileWidth);
        int row = (int) (piece.position.y/tileHeight);
        tiles[col][row].remove();
        tiles[col][row] = null;
    }


    /**
     * Recreates actors from the reshuffled model. The array is not reallocated, so the model's
     * width and height must fit the grid built at load.
     */
    public void rebuildTiles()
    {
        clearTiles();
        for (int i = 0; i < Model.Board.instance.width; i++) {
            for (int j = 0; j < Model.Board.instance.height; j++) {
                Tile t = Model.Board.instance.getTile(new Vector2(i,j));
                if (t != null) {
                    createTile(i, j, t.value);
                }
            }
        }
    }


    public void settleTiles()
    {

        // Despite the names, rows is the first array dimension and columns the second. Each call
        // therefore passes the first-index range and then the second-index range.
        int rows = tiles.length;
        int columns = tiles[0].length;

        // The level's pattern sets the way the tiles shift; some split the board in two halves
        switch (LevelModel.instance.pattern)
        {
            // Patterns 1 and 9 pack toward the low first index, 2 and 10 toward the high one, 3
            // and 11 toward the high second index, and 4 toward the low one.
            case 1:
                settleColumnsDown(0, rows, 0, columns);
                break;
            case 2:
                settleColumnsUp(0, rows, 0, columns);
                break;
            case 3:
                settleRowsLeft(0, rows, 0, columns);
                break;
            case 4:
                settleRowsRight(0, rows, 0, columns);
                break;
            case 5:
                // Each half packs toward its outer edge. The split uses integer division, so a
                // second dimension of 7 gives halves 0-2 and 3-6. Pattern 6 instead packs both
                // halves toward the middle.
                settleRowsRight(0, rows, 0, columns/2 );
                settleRowsLeft(0, rows, columns/2, columns );
                break;
            case 6:
                settleRowsLeft(0, rows, 0, columns/2 );
                settleRowsRight(0, rows, columns/2, columns );
                break;
            case 7:
                // Patterns 7 and 8 make the same outward and inward splits along the first index.
                settleColumnsDown(0, rows/2, 0, columns );
                settleColumnsUp(rows/2, rows, 0, columns );
                break;
            case 8:
                settleColumnsUp(0, rows/2, 0, columns );
                settleColumnsDown(rows/2, rows, 0, columns );
                break;
            case 9:
                settleColumnsDown(0, rows, 0, columns);
                break;
            case 10:
                settleColumnsUp(0, rows, 0, columns);
                break;
            case 11:
                settleRowsLeft(0, rows, 0, columns);
                break;
            default:
                break;
        }

    }

}
