/*
 * Loads the sound effects once at construction and plays each on request unless muted. The mute
 * flag starts from the "mute" key of the "save" preferences. toggleMute writes each change back
 * and flushes it, so the setting survives restarts. The last constructed instance is stored in the
 * static instance field.
 */
package app.game2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class SoundManager
{
    public static SoundManager instance = null;
    /**
     * Public, so other code can read or set it directly, but only toggleMute persists a change.
     */
    public boolean muted = false;
    private Sound selectSound;
    private Sound makeNewSound;
    private Sound hintSound;
    private Sound destroySound;
    private Sound popSound;
    private Sound winSound;
    private Sound loseSound;
    private Sound failureSound;

    public void toggleMute()
    {
        muted = !muted;

        Gdx.app.getPreferences("save").putBoolean("mute", muted).flush();
    }

    public void playSelect()
    {
        // Every play method checks the flag at call time, so muting affects only sounds requested
        // afterwards.
        if (!muted)
        {
            selectSound.play();
        }
    }

    public void playMakeNew()
    {
        if (!muted)
        {
            makeNewSound.play();
        }
    }

    public void playHint()
    {
        if (!muted)
        {
            hintSound.play();
        }
    }

    public void playDestroy()
    {
        if (!muted)
        {
            destroySound.play();
        }
    }

    public void playPop()
    {
        if (!muted)
        {
            popSound.play();
        }
    }

    public void playWin()
    {
        if (!muted)
        {
            winSound.play();
        }
    }

    public void playLose()
    {
        if (!muted)
        {
            loseSound.play();
        }
    }

    public SoundManager()
    {
        instance = this;

        // Each file loads from internal assets. A missing or unreadable file makes the constructor
        // throw here.
        selectSound = Gdx.audio.newSound(Gdx.files.internal("sound/select.wav"));
        makeNewSound = Gdx.audio.newSound(Gdx.files.internal("sound/makenew.mp3"));
        hintSound = Gdx.audio.newSound(Gdx.files.internal("sound/hint.mp3"));
        destroySound = Gdx.audio.newSound(Gdx.files.internal("sound/destroy.mp3"));
        popSound = Gdx.audio.newSound(Gdx.files.internal("sound/pop.wav"));
        winSound = Gdx.audio.newSound(Gdx.files.internal("sound/win.mp3"));
        loseSound = Gdx.audio.newSound(Gdx.files.internal("sound/lose.mp3"));
        failureSound = Gdx.audio.newSound(Gdx.files.internal("sound/failure.wav"));

        muted = Gdx.app.getPreferences("save").getBoolean("mute", false);
    }
}
