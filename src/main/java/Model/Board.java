/*
 * Builds a grid of paired tile values and keeps a pool that holds one value per tile still on the
 * grid. The constructor fills the pool with two copies of each value, shuffles it, lays it into
 * the array and hands that same array to BoardSolver, so compaction done there moves tiles this
 * class sees. Callers remove a pair through removeFromPool and removeTile, then call applyPattern;
 * reshuffle hands the pooled values back out to the cells still occupied.
 */
package Model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Board
{
    /**
     * Set by both constructors, so it refers to the board built last.
     */
    public static Board instance;

    public Tile[][]       tiles;
    private List<Integer> pool;

    public int width, height;
    public int valueCount;

    public Board()
    {
        instance = this;
    }

    /**
     * An odd tile count is only logged; the fields then keep their defaults and tiles stays null.
     */
    public Board(int w, int h, int val)
    {
        instance = this;
        if((w * h) % 2 != 0)
        {
            Gdx.app.log("boardModel constructor", "width * height % 2 != 0");
        }
        else
        {
            width = w;
            height = h;
            valueCount = val;
            fillPool((w * h)/2);
            shuffle();
            createTiles();
            BoardSolver.setTiles(tiles);
        }
    }

    /**
     * Adds size pairs, cycling values from 0 up to valueCount inclusive; with valueCount 2 and
     * size 4 the pool is 0,0,1,1,2,2,0,0.
     */
    private void fillPool(int size)
    {
        pool = new ArrayList<Integer>();
        int j = 0;
        for(int i = 0; i < size; i++)
        {
            pool.add(j);
            pool.add(j);
            j++;
            if(j > valueCount)
                j = 0;
        }

    }

    private void createTiles()
    {
        tiles = new Tile[width][height];

        for(int i = 0; i < width; i++)
        {
            for(int j = 0; j < height; j++)
            {
                // Cells are filled first-index-major, so cell (i, j) takes pool entry i*height +
                // j.
                int val = pool.get(j + (height * i));
                tiles[i][j] = new Tile(val, new Vector2(i, j));
            }
        }
    }

    /**
     * Fisher–Yates shuffle from the end: position i swaps with a random entry from 0..i.
     */
    private void shuffle()
    {
        for(int i = pool.size()-1; i > 0; i--)
        {
            Random rnd = new Random();
            int k = rnd.nextInt(i + 1);
            int v = pool.get(i);

            pool.set(i, pool.get(k));
            pool.set(k, v);

        }

    }

    public Tile getTile(Vector2 index)
    {
        return tiles[(int) index.x][(int) index.y];
    }

    /**
     * Pattern 0 and any value above 11 leave the grid as it is; 9 to 11 repeat 1 to 3.
     */
    public void applyPattern(int pattern)
    {
        switch(pattern)
        {
        case 1:
            BoardSolver.compactColumnsForward(0, width, 0, height);
            break;
        case 2:
            BoardSolver.compactColumnsBackward(0, width, 0, height);
            break;
        case 3:
            BoardSolver.compactRowsBackward(0, width, 0, height);
            break;
        case 4:
            BoardSolver.compactRowsForward(0, width, 0, height);
            break;

        case 5: // the two halves of the height range compact in opposite directions
            BoardSolver.compactRowsForward(0, width, 0, height/2);
            BoardSolver.compactRowsBackward(0, width, height/2, height);
            break;
        case 6:
            BoardSolver.compactRowsBackward(0, width, 0, height/2);
            BoardSolver.compactRowsForward(0, width, height/2, height);
            break;
        case 7: // the two halves of the width range compact in opposite directions
            BoardSolver.compactColumnsForward(0, width/2, 0, height);
            BoardSolver.compactColumnsBackward(width/2, width, 0, height);
            break;
        case 8:
            BoardSolver.compactColumnsBackward(0, width/2, 0, height);
            BoardSolver.compactColumnsForward(width/2, width, 0, height);
            break;
        case 9:
            BoardSolver.compactColumnsForward(0, width, 0, height);
            break;
        case 10:
            BoardSolver.compactColumnsBackward(0, width, 0, height);
            break;
        case 11:
            BoardSolver.compactRowsBackward(0, width, 0, height);
            break;
        }

    }

    /**
     * Removes one occurrence of the tile's value by index, keeping the pool size equal to the
     * number of tiles left; the value must still be in the pool.
     */
    public void removeFromPool(Tile s)
    {
        pool.remove(pool.indexOf(s.value));

    }

    public boolean isEmpty()
    {
        return pool.size() == 0;
    }

    /**
     * Relies on the pool holding exactly as many entries as there are non-null cells; shuffled
     * values are handed out in cell order.
     */
    public void reshuffle()
    {
        shuffle();
        int poolId = 0;
        for(int i = 0; i < tiles.length; i++)
        {
            for(int j = 0; j < tiles[0].length; j++)
            {
                if(tiles[i][j]	!= null)
                {
                    tiles[i][j].value = pool.get(poolId);
                    poolId++;
                }
            }
        }
    }

    /**
     * Only the cell named by the tile's position is cleared, so that position must match the
     * tile's array indices.
     */
    public void removeTile(Tile t)
    {
        int x = (int) t.position.x, y = (int) t.position.y;

        tiles[x][y] = null;

    }


}
