/*
 * Sets up a level's board, timer and compaction pattern and passes tile-pair actions on to Board
 * and BoardSolver. The int constructor builds the level; removeTiles, the shuffle methods and
 * findAvailablePair then work on that board, while tick and getProgress track the countdown.
 */
package Model;

import com.badlogic.gdx.math.Vector2;


public class LevelModel
{
    public Board   board;
    public float   timeLeft, timeLimit;
    public int     pattern;
    public int     matchSize;
    public int     startStep;
    public int     spare;
    public int     level;

    public static LevelModel instance;

    public LevelModel()
    {
        instance = this;
    }

    public LevelModel(int l)
    {
        instance = this;
        level = l;
        matchSize = 2;
        startStep = 1;
        setupLevel(level);
    }

    /**
     * Levels below 13 use a 17 by 8 board with pattern level - 1; level 5 gets valueCount 31, and
     * from level 10 the cap of 36 applies.
     */
    private void setupLevel(int l)
    {
        int valueCount = 36;
        if(l >= 13)
        {
            setupHardLevel();
        }
        else
        {
            timeLeft = timeLimit = 360f;
            pattern = l-1;

            int tileCount = l+26;
            if(tileCount <= valueCount) valueCount = tileCount;
            board = new Board(17, 8, valueCount);

        }
    }

    /**
     * Also sets tile dimensions on app.game.Board before building a 24 by 10 board.
     */
    private void setupHardLevel()
    {
        app.game.Board.tileWidth = 48;
        app.game.Board.tileHeight = 60;
        timeLeft = timeLimit = 250f;
        pattern = 0;
        board = new Board(24, 10, 39);
    }

    /**
     * Stops at zero rather than going negative.
     */
    public void tick(float delta)
    {
        if(timeLeft <= 0f)
            return;

        timeLeft -= delta;
        if(timeLeft < 0f)
            timeLeft = 0f;
    }

    /**
     * Reshuffles until findMatch finds a pair and reports whether any reshuffle happened; an empty
     * board is left alone.
     */
    public boolean shuffleIfStuck()
    {
        boolean isShuffled = false;

        if(!board.isEmpty())
        {
            Vector2[] match = BoardSolver.findMatch();

            while(match == null)
            {
                board.reshuffle();
                match = BoardSolver.findMatch();
                isShuffled = true;
            }

        }

        return isShuffled;
    }

    public Vector2[] findPath(Tile a, Tile b)
    {
        return BoardSolver.checkValidPair(a, b);
    }

    /**
     * Both cells are cleared before applyPattern so compaction has gaps to close; the pool
     * removals keep reshuffle's value count equal to the tiles left.
     */
    public void removeTiles(Tile a, Tile b)
    {
        board.removeFromPool(a);
        board.removeFromPool(b);
        board.removeTile(a);
        board.removeTile(b);

        board.applyPattern(pattern);
    }

    public Vector2[] findAvailablePair()
    {
        return BoardSolver.findMatch();
    }

    public void shuffleUntilPlayable()
    {
        board.reshuffle();

        if(BoardSolver.findMatch() == null)
            shuffleUntilPlayable();
    }

    public boolean isBoardEmpty()
    {
        return board.isEmpty();
    }

    /**
     * Fraction of time left, e.g. 90 of 360 seconds gives 0.25.
     */
    public float getProgress()
    {
        return timeLeft/timeLimit;
    }
}
