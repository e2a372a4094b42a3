package com.brilelix.pikachu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private Device device;

    @After
    public void close() {
        device.close();
    }

    @Test
    public void launchShowsTheMainMenuAndStartsThePlatform() {
        device = Device.launch();
        String screen = device.screen();
        assertTrue(screen, screen.contains("label \"PIKACHU CỔ ĐIỂN\""));
        assertTrue(screen, screen.contains("label \"ĐIỂM CAO NHẤT :0\""));
        assertTrue(screen, screen.contains("label \"CHƠI\""));
        assertTrue(screen, screen.contains("button rate.png"));
        assertTrue(screen, screen.contains("button leaderboard.png"));
        // the banner was asked for an ad and got none
        assertTrue(screen, screen.contains("banner: invisible"));
        Map<String, String> hit = device.activity.getTracker().hits.get(0);
        assertEquals("screenview", hit.get("type"));
        assertEquals("Pikachu3", hit.get("screen"));
    }
}
