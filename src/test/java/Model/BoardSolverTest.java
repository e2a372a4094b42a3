/*
 * Builds small grids from strings, hands them to BoardSolver's static state, and checks
 * checkValidPair and findMatch: a joinable pair gives a path of corner points, and a blocked or
 * mismatched pair gives null.
 */
package Model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

/** Which pairs can be joined: a path of at most three straight segments through empty cells. */
public class BoardSolverTest {
    /**
     * The first and the last non-'#' tiles of the latest layout, in scan order; each layout resets
     * both.
     */
    private Tile first, second;

    /** Each string is one first index; '#' a tile no other matches, '@'/'A'/'B' pictures 0/1/2, '.' empty. */
    private void layout(String... lines) {
        Tile[][] tiles = new Tile[lines.length][lines[0].length()];
        first = second = null;
        for (int x = 0; x < lines.length; x++) {
            for (int y = 0; y < lines[x].length(); y++) {
                char c = lines[x].charAt(y);
                if (c == '.') continue;
                // A '#' gets 100 + x*20 + y, which differs for every cell while rows stay shorter
                // than 20; '@' gives '@' - 'A' + 1 = 0, 'A' gives 1 and 'B' gives 2.
                int value = c == '#' ? 100 + x * 20 + y : c - 'A' + 1;
                tiles[x][y] = new Tile(value, new Vector2(x, y));
                if (c != '#') {
                    if (first == null) first = tiles[x][y]; else second = tiles[x][y];
                }
            }
        }
        // setTiles is static, so each layout replaces the grid that the following checks read.
        BoardSolver.setTiles(tiles);
    }

    @Test
    public void joinsByAStraightLineOneTurnOrTwoTurns() {
        layout("#####",
               "#A.A#",
               "#####");
        Vector2[] path = BoardSolver.checkValidPair(first, second);
        assertNotNull(path);
        // A straight join from (1,1) to (1,3) still comes back as four points, with each end
        // repeated.
        assertArrayEquals(new Vector2[] {new Vector2(1, 1), new Vector2(1, 1), new Vector2(1, 3), new Vector2(1, 3)}, path);

        layout("#####",
               "#A..#",
               "###A#",
               "#####");
        assertNotNull(BoardSolver.checkValidPair(first, second));

        layout("######",
               "#A####",
               "#....#",
               "####A#",
               "######");
        assertNotNull(BoardSolver.checkValidPair(first, second));
    }

    @Test
    public void joinsAroundTheBorder() {
        layout("A#A.",
               "####");
        Vector2[] path = BoardSolver.checkValidPair(first, second);
        assertNotNull(path);
        // The middle points lie at first index -1, one step outside the grid, so a path may run
        // beyond the board's edge.
        assertArrayEquals(new Vector2[] {new Vector2(-1, 0), new Vector2(-1, 2)}, new Vector2[] {path[1], path[2]});
    }

    @Test
    public void refusesBlockedPairsAndDifferentPictures() {
        layout("####",
               "#A##",
               "##A#",
               "####");
        // Diagonal neighbours walled in by '#' on every side give null.
        assertNull(BoardSolver.checkValidPair(first, second));

        layout("#####",
               "#A.B#",
               "#####");
        // Different pictures give null even with a clear line between them.
        assertNull(BoardSolver.checkValidPair(first, second));
    }

    @Test
    public void findsAJoinablePairOfAnyPictureOrNone() {
        layout("####",
               "#@.@",
               "####");
        // Picture 0 counts like any other, and the open pair comes back as its two positions.
        assertArrayEquals(new Vector2[] {first.position, second.position}, BoardSolver.findMatch());

        layout("####",
               "#@#@",
               "####");
        assertNull(BoardSolver.findMatch());
    }
}
