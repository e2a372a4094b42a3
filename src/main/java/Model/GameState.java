package Model;

public class GameState
{
    public enum State
    {
        Menu, Playing, Pause;
    }

    public static GameState instance;
    public State            state;
    public int              moves;

    public GameState()
    {
        instance = this;
        state = State.Menu;
        moves = 0;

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
