/*
 * Persists settings and an in-progress level. Ints and booleans go to the "Save" preferences and
 * are flushed on every write. The current LevelModel is written as JSON to a local file named at
 * construction. A "Resume" flag records whether a saved level exists to continue.
 */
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
        prefs.flush();
    }

    public void writeBoolean(String key, boolean value)
    {
        prefs.putBoolean(key, value);
        prefs.flush();
    }

    public LevelModel loadLevel()
    {
        // Only JSON parsing errors are caught, and they turn into a null result; a failure while
        // reading the file is not caught here.
        String data = Gdx.files.local(saveName).readString();
        Json json = new Json();
        LevelModel level = null;
        try
        {
            level = json.fromJson(LevelModel.class, data);
        }
        catch (Exception e)
        {
            Gdx.app.log("Data", "Error");
        }
        return level;
    }

    public void writeInt(String key, int value)
    {
        prefs.putInteger(key, value);
        prefs.flush();
    }

    public boolean readBoolean(String key, boolean defaultValue)
    {
        return prefs.getBoolean(key, defaultValue);
    }

    public void saveLevel()
    {
        // The flag is set and flushed before the level file is written.
        prefs.putBoolean("Resume", true);
        prefs.flush();
        Json json = new Json();
        // The current score travels with the saved level in its spare field.
        LevelModel.instance.spare = GameState.instance.score;
        LevelModel level = LevelModel.instance;
        String data = json.toJson(level);
        Gdx.files.local(saveName).writeString(data, false);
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
