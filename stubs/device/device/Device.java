// Device stand-in: the phone that the game runs on under Robolectric, which has no GL surface.
// It launches AndroidLauncher through Robolectric, gives the real libGDX Android backend a GPU that
// draws nothing (GL20 and GL10 proxies), stops the real GLThread (it never gets a surface) and runs
// its own: surface created, changed to 1280x720, a frame every ~16 ms until the activity is gone.
// It plays the touch screen, the BACK key and the app's lifecycle, and shows "the screen" as text,
// read from what the stage draws and from what Android shows.
package device;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.brilelix.pikachu.AndroidLauncher;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

import app.ui.CoverImage;
import app.ui.PieceActor;
import app.ui.ProgressBar;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class Device {
    public static final int WIDTH = 1280, HEIGHT = 720;

    private final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    private final Thread glThread;
    private volatile boolean rendering = true;
    private volatile Throwable failure;
    private boolean background, ended;
    private final List<String> shown = new ArrayList<String>();
    private Intent signInIntent;

    /** Launches the app, as the launcher icon does, and lets it show its first screen. */
    public static Device launch() {
        return new Device();
    }

    private Device() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        try {
            Object realThread = field(GLSurfaceView.class, graphics.getView(), "mGLThread");
            Method exit = realThread.getClass().getMethod("requestExitAndWait");
            exit.setAccessible(true);
            exit.invoke(realThread);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        graphics.setGL20(gl20());
        glThread = new Thread(new Runnable() {
            @Override
            public void run() {
                GL10 gl = gl10();
                try {
                    // A real GLThread passes the EGLConfig it chose here; this one passes null,
                    // and it never creates an EGL surface or context.
                    graphics.onSurfaceCreated(gl, null);
                    graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
                    // Unlike the real GLThread, which follows the view's render mode and
                    // requestRender calls, this loop draws a frame after every 16 ms sleep whether
                    // or not anything asked for one, until end clears rendering.
                    while (rendering) {
                        graphics.onDrawFrame(gl);
                        Thread.sleep(16);
                    }
                } catch (Throwable t) {
                    failure = t;
                }
            }
        }, "GLThread stand-in");
        glThread.start();
        frames(1);
        settle(0.5f);
    }

    // ---------------------------------------------------------------- the GPU

    private static GL20 gl20() {
        final AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] {GL20.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        String name = method.getName();
                        Class<?> type = method.getReturnType();
                        // Unlike a driver, every glGen or glCreate call that returns an int gets
                        // the next counter value (1, 2, 3 and so on), so each object gets a
                        // distinct nonzero id; the forms that return void and fill a buffer get no
                        // ids written.
                        if ((name.startsWith("glGen") || name.startsWith("glCreate")) && type == int.class)
                            return ids.incrementAndGet();
                        // Shader compile and program link status queries report 1, success, though
                        // nothing is compiled, so libGDX sees every shader as compiled; any other
                        // glGet query leaves its buffer untouched.
                        if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                                && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS))
                            ((IntBuffer) args[2]).put(0, 1);
                        // Every other call draws nothing and returns false, 0, an empty string or
                        // null by its return type; for example, glGetError gives 0, which is
                        // GL_NO_ERROR.
                        return defaultValue(type, "");
                    }
                });
    }

    private static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] {GL10.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // A real GL10 answers glGetString separately for the vendor, renderer,
                        // version and extensions; here every String query gives the same version
                        // text.
                        return defaultValue(method.getReturnType(), "OpenGL ES 2.0");
                    }
                });
    }

    private static Object defaultValue(Class<?> type, String text) {
        if (type == boolean.class) return Boolean.FALSE;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == String.class) return text;
        return null;
    }

    // ---------------------------------------------------------------- time, touch, keys, lifecycle

    /** Lets the app run for the given seconds of real time, the main looper idled all along. */
    public void settle(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            step();
            sleep(10);
        } while (System.nanoTime() < end);
        step();
    }

    /** Lets the game draw at least the given number of frames. */
    public void frames(int count) {
        long target = graphics.getFrameId() + count;
        while (!ended && !background && graphics.getFrameId() < target) {
            step();
            sleep(5);
        }
    }

    private void step() {
        shadowMainLooper().idle();
        ShadowActivity shadow = shadowOf(activity);
        for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) {
            if (started.requestCode == 9001) signInIntent = started.intent;
            shown.add("started: " + describe(started.intent) + (started.requestCode < 0 ? "" : " (request " + started.requestCode + ")"));
        }
        while (shadow.getNextStartedActivity() != null) {
            // the same activities, already listed above
        }
        if (!ended && activity.isFinishing()) end();
        if (failure != null) throw new IllegalStateException("the game failed on the GL thread", failure);
    }

    /** A finger taps the game at stage coordinates (x, y). */
    public void tap(final float x, final float y) {
        Vector2 screen = onGlThread(new Callable<Vector2>() {
            @Override
            public Vector2 call() {
                return ((Stage) Gdx.input.getInputProcessor()).stageToScreenCoordinates(new Vector2(x, y));
            }
        });
        long down = android.os.SystemClock.uptimeMillis();
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, screen.x, screen.y, 0));
        frames(1);
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, screen.x, screen.y, 0));
        frames(1);
    }

    /** The BACK key is pressed and let go. */
    public void back() {
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(2);
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(2);
    }

    /** The app goes to the background (home key). */
    public void background() {
        controller.pause().stop();
        background = true;
        settle(0.2f);
    }

    /** The app comes back from the background. */
    public void foreground() {
        controller.restart().resume();
        background = false;
        settle(0.2f);
    }

    /** The app is closed: the activity finishes and is destroyed. */
    public void close() {
        if (!ended) {
            activity.finish();
            end();
        }
    }

    private void end() {
        ended = true;
        controller.pause().stop().destroy();
        sleep(200);
        rendering = false;
        try {
            glThread.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowMainLooper().idle();
    }

    /** The sign-in screen answers: signed in with that account, or cancelled when name is null. */
    public void signIn(String name) {
        if (signInIntent == null) throw new IllegalStateException("no sign-in screen was shown");
        Intent data = null;
        if (name != null) data = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, name);
        shadowOf(activity).receiveResult(signInIntent, name == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        signInIntent = null;
        settle(0.1f);
    }

    /** Runs the call on the GL thread, between two frames, and waits for its result. */
    public <T> T onGlThread(final Callable<T> call) {
        final Object[] result = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    result[0] = call.call();
                } catch (Throwable t) {
                    failure = t;
                }
                done.countDown();
            }
        });
        try {
            while (!done.await(5, TimeUnit.MILLISECONDS)) step();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        step();
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    // ---------------------------------------------------------------- the screen

    /** What the player sees: the game's screen, then what Android shows over it. */
    public String screen() {
        StringBuilder text = new StringBuilder();
        if (ended) text.append("app: ended\n");
        else if (background) text.append("app: in the background\n");
        else text.append(onGlThread(new Callable<String>() {
            @Override
            public String call() {
                return new Drawn().read();
            }
        }));
        for (String line : shown) text.append(line).append('\n');
        shown.clear();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing())
            text.append("dialog: \"").append(shadowOf(dialog).getMessage()).append("\"\n");
        AdView banner = find(activity.getWindow().getDecorView(), AdView.class);
        if (banner != null) {
            int v = banner.getVisibility();
            text.append("banner: ").append(v == View.VISIBLE ? "visible" : v == View.GONE ? "gone" : "invisible").append('\n');
        }
        return text.toString();
    }

    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) s.append(' ').append(intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null)
            for (String key : new java.util.TreeSet<String>(extras.keySet())) s.append(' ').append(key).append('=').append(extras.get(key));
        return s.toString();
    }

    private static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Reads what the stage draws, in drawing order; a full-screen backdrop hides what came before it. */
    private static class Drawn {
        final Stage stage = (Stage) Gdx.input.getInputProcessor();
        final List<String> lines = new ArrayList<String>();
        final Map<String, Integer> pieces = new TreeMap<String, Integer>();
        final List<String> covers = new ArrayList<String>();

        String read() {
            walk(stage.getRoot());
            StringBuilder text = new StringBuilder();
            for (String line : lines) text.append(line).append('\n');
            if (!pieces.isEmpty()) {
                int columns = Model.Board.instance.width, rows = Model.Board.instance.height;
                text.append("board ").append(columns).append('x').append(rows).append(", a cell ")
                        .append((int) app.game.Board.tileWidth).append('x').append((int) app.game.Board.tileHeight)
                        .append(", cell 0,0 at 0,0 (bottom left):\n");
                for (int row = rows - 1; row >= 0; row--) {
                    for (int col = 0; col < columns; col++) {
                        Integer picture = pieces.get(col + "," + row);
                        text.append(String.format("%3s", picture == null ? "." : String.valueOf(picture)));
                    }
                    text.append('\n');
                }
            }
            for (String cover : covers) text.append(cover).append('\n');
            return text.toString();
        }

        void walk(Actor actor) {
            if (!actor.isVisible()) return;
            Vector2 at = actor.localToStageCoordinates(new Vector2(0, 0));
            if (actor instanceof Group && !(actor instanceof Button)) {
                for (Actor child : ((Group) actor).getChildren()) walk(child);
                return;
            }
            if (!onScreen(at, actor.getWidth(), actor.getHeight())) return;
            String where = " at " + Math.round(at.x) + "," + Math.round(at.y);
            String size = " size " + Math.round(actor.getWidth()) + "x" + Math.round(actor.getHeight());
            if (actor instanceof Label) {
                String text = ((Label) actor).getText().toString();
                if (!text.isEmpty()) lines.add("label \"" + text + "\"" + where);
            } else if (actor instanceof Button) {
                lines.add("button " + name(((Button) actor).getStyle().up) + where + size);
            } else if (actor instanceof Image) {
                String name = name(((Image) actor).getDrawable());
                if (name == null && actor.getWidth() >= WIDTH && actor.getHeight() >= HEIGHT) {
                    lines.clear();
                    pieces.clear();
                    covers.clear();
                } else {
                    lines.add("image " + name + where + size);
                }
            } else if (actor instanceof PieceActor) {
                String name = name(((Sprite) field(PieceActor.class, actor, "image")).getTexture());
                pieces.put(Math.round(actor.getX() / app.game.Board.tileWidth) + "," + Math.round(actor.getY() / app.game.Board.tileHeight),
                        Integer.valueOf(name.replaceAll("\\D", "")));
            } else if (actor instanceof CoverImage) {
                if (!(Boolean) field(CoverImage.class, actor, "hidden")) {
                    Sprite image = (Sprite) field(CoverImage.class, actor, "image");
                    covers.add(("cover.png".equals(name(image.getTexture())) ? "selected " : "hint ")
                            + Math.round((image.getX() + 2) / app.game.Board.tileWidth) + ","
                            + Math.round((image.getY() + 2) / app.game.Board.tileHeight));
                }
            } else if (actor instanceof ProgressBar) {
                lines.add("time bar " + Math.round(100 * (Float) field(ProgressBar.class, actor, "progress")) + "%");
            }
        }

        boolean onScreen(Vector2 at, float width, float height) {
            Vector2 from = stage.stageToScreenCoordinates(new Vector2(at.x, at.y + height));
            Vector2 to = stage.stageToScreenCoordinates(new Vector2(at.x + width, at.y));
            return to.x >= 0 && from.x < WIDTH && to.y >= 0 && from.y < HEIGHT;
        }

        static String name(Drawable drawable) {
            return drawable instanceof TextureRegionDrawable ? name(((TextureRegionDrawable) drawable).getRegion().getTexture()) : null;
        }

        static String name(Texture texture) {
            return texture.getTextureData() instanceof FileTextureData
                    ? ((FileTextureData) texture.getTextureData()).getFileHandle().path() : null;
        }
    }

    // ---------------------------------------------------------------- helpers

    static Object field(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
