/*
 * Holds the current game state and score behind a static instance set by the constructor, starting
 * in Menu with score 0.
 */
package Model;

public class GameState
{
    public enum State
    {
        Menu, Playing, Pause;
    }

    public static GameState instance;
    public State            state;
    public int              score;

    public GameState()
    {
        instance = this;
        state = State.Menu;
        score = 0;

    }

    public void setState(State s)
    {
        state = s;
    }

    public boolean isPlaying()
    {
        return state == State.Playing;
    }

}
