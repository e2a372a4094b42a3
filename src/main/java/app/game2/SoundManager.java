package app.game2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.b.b_2;

public class SoundManager
{
    public static SoundManager instance = null;
    public boolean muted = false;
    private b_2 selectSound;
    private b_2 makeNewSound;
    private b_2 hintSound;
    private b_2 destroySound;
    private b_2 popSound;
    private b_2 winSound;
    private b_2 loseSound;
    private b_2 failureSound;

    public void toggleMute()
    {
        muted = !muted;

        Gdx.app.getPreferences("save").putBoolean("mute", muted);
        Gdx.app.getPreferences("save").a();
    }

    public void playSelect()
    {
        if (!muted)
        {
            selectSound.a();
        }
    }

    public void playMakeNew()
    {
        if (!muted)
        {
            makeNewSound.a();
        }
    }

    public void playHint()
    {
        if (!muted)
        {
            hintSound.a();
        }
    }

    public void playDestroy()
    {
        if (!muted)
        {
            destroySound.a();
        }
    }

    public void playPop()
    {
        if (!muted)
        {
            popSound.a();
        }
    }

    public void playWin()
    {
        if (!muted)
        {
            winSound.a();
        }
    }

    public void playLose()
    {
        if (!muted)
        {
            loseSound.a();
        }
    }

    public SoundManager()
    {
        instance = this;

        selectSound = Gdx.audio.a(Gdx.files.b("sound/select.wav"));
        makeNewSound = Gdx.audio.a(Gdx.files.b("sound/makenew.mp3"));
        hintSound = Gdx.audio.a(Gdx.files.b("sound/hint.mp3"));
        destroySound = Gdx.audio.a(Gdx.files.b("sound/destroy.mp3"));
        popSound = Gdx.audio.a(Gdx.files.b("sound/pop.wav"));
        winSound = Gdx.audio.a(Gdx.files.b("sound/win.mp3"));
        loseSound = Gdx.audio.a(Gdx.files.b("sound/lose.mp3"));
        failureSound = Gdx.audio.a(Gdx.files.b("sound/failure.wav"));

        muted = Gdx.app.getPreferences("save").getBoolean("mute", false);
    }
}
