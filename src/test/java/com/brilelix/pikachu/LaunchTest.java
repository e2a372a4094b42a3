/*
 * Launches the app with no taps and checks what appears at once: the main menu with a best score
 * of 0, a banner that got no ad, and the first analytics hit.
 */
package com.brilelix.pikachu;

import static org.junit.Assert.assertEquals;
import static com.brilelix.pikachu.Player.assertShows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Launched inside the test and closed after it.
     */
    private Device device;

    @After
    public void close() {
        device.close();
    }

    @Test
    public void launchShowsTheMainMenuAndStartsThePlatform() {
        device = Device.launch();
        String screen = device.screen();
        assertShows(screen, "label \"PIKACHU CỔ ĐIỂN\"", "label \"ĐIỂM CAO NHẤT :0\"", "label \"CHƠI\"",
                "button rate.png", "button leaderboard.png");
        // the banner was asked for an ad and got none
        assertShows(screen, "banner: invisible");
        // The first hit the tracker recorded is a screenview named Pikachu3.
        Map<String, String> hit = device.activity.getTracker().hits.get(0);
        assertEquals("screenview", hit.get("type"));
        assertEquals("Pikachu3", hit.get("screen"));
    }
}
