/*
 * Checks Board on its own: a new board holds every picture an even number of times, and reshuffle
 * keeps both the pictures and the empty cells. Each gravity pattern must move tiles into the holes
 * exactly as a fixed table predicts, with every tile's position equal to its cell.
 */
package Model;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoardTest {
    /**
     * Sorted values of all non-null tiles, so two boards compare as multisets wherever their tiles
     * sit.
     */
    private static List<Integer> values(Board board) {
        List<Integer> values = new ArrayList<Integer>();
        for (Tile[] column : board.tiles)
            for (Tile t : column)
                if (t != null) values.add(t.value);
        Collections.sort(values);
        return values;
    }

    @Test
    public void poolHoldsPairsAndReshuffleKeepsEveryPicture() {
        // 17 x 8 = 136 cells; with 27 as the third argument the test expects 28 distinct pictures,
        // each an even number of times so that every tile has a partner.
        Board board = new Board(17, 8, 27);
        Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
        for (int v : values(board)) counts.merge(v, 1, Integer::sum);
        assertEquals(28, counts.size());
        for (int count : counts.values()) assertEquals(0, count % 2);

        Tile a = board.tiles[0][0], b = board.tiles[5][3];
        // Cells (0,0) and (5,3) are emptied through both the pool and the grid, and reshuffle has
        // to leave them empty.
        board.removeFromPool(a);
        board.removeFromPool(b);
        board.removeTile(a);
        board.removeTile(b);
        List<Integer> before = values(board);
        board.reshuffle();
        assertEquals(before, values(board));
        assertEquals(null, board.tiles[0][0]);
        assertEquals(null, board.tiles[5][3]);
    }

    /** The cells left empty after each gravity pattern, when a 4x4 board loses its diagonal. */
    static final int[][][] HOLES_AFTER_PATTERN = {
        {{0, 0}, {1, 1}, {2, 2}, {3, 3}},
        {{3, 0}, {3, 1}, {3, 2}, {3, 3}},
        {{0, 0}, {0, 1}, {0, 2}, {0, 3}},
        {{0, 0}, {1, 0}, {2, 0}, {3, 0}},
        {{0, 3}, {1, 3}, {2, 3}, {3, 3}},
        {{0, 1}, {1, 1}, {2, 2}, {3, 2}},
        {{0, 0}, {1, 0}, {2, 3}, {3, 3}},
        {{1, 0}, {1, 1}, {2, 2}, {2, 3}},
        {{0, 0}, {0, 1}, {3, 2}, {3, 3}},
        {{3, 0}, {3, 1}, {3, 2}, {3, 3}},
        {{0, 0}, {0, 1}, {0, 2}, {0, 3}},
        {{0, 0}, {1, 0}, {2, 0}, {3, 0}},
        {{0, 0}, {1, 1}, {2, 2}, {3, 3}},
    };

    @Test
    public void eachGravityPatternShiftsTheTilesItsWay() {
        // Each of the 13 patterns starts from a fresh 4x4 board with its diagonal removed, so no
        // pattern's moves carry into the next.
        for (int pattern = 0; pattern < HOLES_AFTER_PATTERN.length; pattern++) {
            Board board = new Board(4, 4, 7);
            for (int i = 0; i < 4; i++) board.removeTile(board.tiles[i][i]);
            board.applyPattern(pattern);

            List<String> holes = new ArrayList<String>();
            for (int x = 0; x < 4; x++)
                for (int y = 0; y < 4; y++) {
                    Tile t = board.tiles[x][y];
                    // Holes are gathered first index outer and second inner, the order in which
                    // each table row lists them.
                    if (t == null) holes.add(x + "," + y);
                    else assertEquals(new Vector2(x, y), t.position);
                }
            List<String> expected = new ArrayList<String>();
            for (int[] h : HOLES_AFTER_PATTERN[pattern]) expected.add(h[0] + "," + h[1]);
            assertEquals("pattern " + pattern, expected, holes);
        }
    }
}
