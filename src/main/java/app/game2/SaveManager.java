package app.game2;

import Model.Board;
import Model.GameState;
import Model.LevelModel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

public class SaveManager
{
    public static SaveManager instance = null;
    private Preferences prefs;
    private String saveName;

    public int readInt(String key, int defaultValue)
    {
        return prefs.getInteger(key, defaultValue);
    }

    public void clearResume()
    {
        prefs.putBoolean("Resume", false);
        prefs.a();
    }

    public void writeBoolean(String key, boolean value)
    {
        prefs.putBoolean(key, value);
        prefs.a();
    }

    public LevelModel loadLevel()
    {
        String data = Gdx.files.c(saveName).m();
        Json json = new Json();
        LevelModel level = null;
        try
        {
            level = json.fromJson(LevelModel.class, data);
        }
        catch (Exception e)
        {
            Gdx.app.a("Data", "Error");
        }
        return level;
    }

    public void writeInt(String key, int value)
    {
        prefs.putInteger(key, value);
        prefs.a();
    }

    public boolean readBoolean(String key, boolean defaultValue)
    {
        return prefs.getBoolean(key, defaultValue);
    }

    public void saveLevel()
    {
        prefs.putBoolean("Resume", true);
        prefs.a();
        Json json = new Json();
        LevelModel.instance.spare = GameState.instance.moves;
        LevelModel level = LevelModel.instance;
        String data = json.a(level);
        Gdx.files.c(saveName).writeString(data, false);
        LevelModel.instance = level;
        Board.instance = level.board;
    }

    public SaveManager(String name)
    {
        instance = this;
        saveName = name;
        prefs = Gdx.app.getPreferences("Save");
    }
}
