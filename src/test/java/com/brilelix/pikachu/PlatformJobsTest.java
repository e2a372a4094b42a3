/*
 * Each check reads what the device recorded, not the platform itself: started intents printed on
 * the screen, the score kept in the "leaderboards" preferences, the tracker's hits and lines
 * logged under the Ads tag. Player supplies the taps, matches and time-ups that trigger them.
 */
package com.brilelix.pikachu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brilelix.pikachu.Player.assertShows;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Rating, the leaderboard, submitted scores, analytics and ads, reached through the game's own buttons and events on the device. */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {
    /**
     * The screen line printed when a rate button starts the store's view intent.
     */
    private static final String STORE = "started: android.intent.action.VIEW market://details?id=pikachu.codien";
    /**
     * Sign-in starts with request code 9001 and the leaderboard with 9004, so each is recognised
     * by its own line.
     */
    private static final String SIGN_IN = "started: com.google.android.gms.auth.SIGN_IN (request 9001)";
    private static final String LEADERBOARD =
            "started: com.google.android.gms.games.SHOW_LEADERBOARD leaderboard=YOUR_LEADERBOARD_ID (request 9004)";

    private final Player player = new Player();

    @After
    public void close() {
        player.device.close();
    }

    private long leaderboardScore() {
        // The last submitted score sits under the leaderboard id; -1 means nothing was submitted.
        SharedPreferences scores = player.device.activity.getSharedPreferences("leaderboards", Context.MODE_PRIVATE);
        return scores.getLong("YOUR_LEADERBOARD_ID", -1);
    }

    @Test
    public void everyRateButtonOpensTheStorePage() {
        player.tap("rate.png");
        assertShows(player.screen(), STORE);
        player.tap("CHƠI");
        player.timeUp();
        // ĐÁNH GIÁ on the time-up screen starts the same store page as the menu's rate.png.
        player.tap("ĐÁNH GIÁ");
        assertShows(player.screen(), STORE);
    }

    @Test
    public void everyLeaderboardButtonSignsInFirstThenShowsTheLeaderboard() {
        // While signed out, the button starts sign-in only; the leaderboard opens once sign-in
        // answers with an account.
        player.tap("leaderboard.png");
        String screen = player.screen();
        assertShows(screen, SIGN_IN);
        assertFalse(screen, screen.contains(LEADERBOARD));
        player.device.signIn("ash");
        assertShows(player.screen(), LEADERBOARD);

        player.tap("CHƠI");
        player.tap("pause.png");
        // Already signed in, the pause menu's BẢNG XẾP HẠNG goes straight to the leaderboard with
        // no second sign-in.
        player.tap("BẢNG XẾP HẠNG");
        screen = player.screen();
        assertShows(screen, LEADERBOARD);
        assertFalse(screen, screen.contains(SIGN_IN));
        player.tap("CHƠI TIẾP");
        player.timeUp();
        player.tap("BẢNG XẾP HẠNG");
        assertShows(player.screen(), LEADERBOARD);
    }

    @Test
    public void cancelledSignInShowsTheError() {
        player.tap("leaderboard.png");
        // A null account cancels the sign-in, which shows an error dialog and no leaderboard.
        player.device.signIn(null);
        String screen = player.screen();
        assertShows(screen, "dialog: \"Sign in cancelled\"");
        assertFalse(screen, screen.contains(LEADERBOARD));
    }

    @Test
    public void bestScoreGoesToTheLeaderboardWhenSignedIn() {
        player.tap("CHƠI");
        player.match();
        player.timeUp();
        // A game that ends while signed out submits nothing.
        assertEquals(-1, leaderboardScore());

        player.tap("BẢNG XẾP HẠNG");
        player.device.signIn("ash");
        player.tap("VÁN MỚI");
        player.match();
        player.match();
        player.device.settle(0.3f);
        player.timeUp();
        // Two matches at 5 each make 10, submitted when time runs out.
        assertEquals(10, leaderboardScore());

        player.tap("VÁN MỚI");
        player.clearLevel();
        // After a cleared level, the total label at 740,200 is the score that was submitted.
        Matcher total = Pattern.compile("label \"(\\d+)\" at 740,200").matcher(player.screen());
        assertTrue(total.find());
        assertEquals(Long.parseLong(total.group(1)), leaderboardScore());
    }

    @Test
    public void analyticsGetsLevelEnteredCompletedAndFailed() {
        List<Map<String, String>> hits = player.device.activity.getTracker().hits;
        // Counting starts after the hits already recorded, so the launch's screenview is left out.
        int before = hits.size();
        player.tap("CHƠI");
        player.timeUp();
        player.tap("VÁN MỚI");
        player.clearLevel();
        player.tap("TIẾP");

        List<String> events = new ArrayList<String>();
        for (Map<String, String> hit : hits.subList(before, hits.size()))
            if ("event".equals(hit.get("type"))) events.add(hit.get("category") + " " + hit.get("action"));
        // The failed first level and its retry each log LevelEnter 1; only the cleared one logs
        // LevelCompleted, and TIẾP logs LevelEnter 2.
        assertEquals(List.of("LevelEnter 1", "LevelFailed 1", "LevelEnter 1", "LevelCompleted 1", "LevelEnter 2"), events);
    }

    private int interstitialAsks() {
        int asks = 0;
        // One Ads log line that begins "interstitial asked for" counts as one request.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
            if (item.msg.startsWith("interstitial asked for")) asks++;
        return asks;
    }

    @Test
    public void bannerHidesDuringPlayAndTheInterstitialIsAskedForAfterAGame() {
        player.tap("CHƠI");
        // The banner hides while a level runs and shows on the pause and time-up screens.
        assertShows(player.screen(), "banner: gone");
        player.tap("pause.png");
        assertShows(player.screen(), "banner: visible");
        player.tap("CHƠI TIẾP");
        assertShows(player.screen(), "banner: gone");
        player.timeUp();
        assertShows(player.screen(), "banner: visible");
        // The first game's end asks for no interstitial.
        assertEquals(0, interstitialAsks());

        // 200 s after the last interstitial
        player.device.activity.lastInterstitialTime -= 200001L;
        player.tap("VÁN MỚI");
        player.timeUp();
        assertEquals(1, interstitialAsks());
    }
}
