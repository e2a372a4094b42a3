package com.brilelix.pikachu;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import Model.LevelModel;
import app.game.Board;
import device.Device;

/** A player on the device: reads the screen, taps what it shows, and spots a matching pair. */
class Player {
    /**
     * Every Player launches its own device, which the test must close.
     */
    final Device device = Device.launch();

    String screen() {
        return device.screen();
    }

    static void assertShows(String screen, String... lines) {
        for (String line : lines) assertTrue(line + " is not on the screen:\n" + screen, screen.contains(line));
    }

    /** Taps the labelled button whose label reads text, or the button or image drawn from a file. */
    void tap(String text) {
        String screen = screen();
        // Pattern.quote matches labels literally, even when they hold regex characters.
        Matcher label = Pattern.compile("label \"" + Pattern.quote(text) + "\" at (-?\\d+),(-?\\d+)").matcher(screen);
        Matcher button = Pattern.compile("(?:button|image) " + Pattern.quote(text) + " at (-?\\d+),(-?\\d+) size (\\d+)x(\\d+)").matcher(screen);
        if (label.find()) {
            // Taps 15 units from the label's reported y.
            device.tap(Integer.parseInt(label.group(1)), Integer.parseInt(label.group(2)) + 15);
        } else {
            assertTrue(text + " is not on the screen:\n" + screen, button.find());
            // Buttons and images are tapped at their centre: x + width/2, y + height/2.
            device.tap(Integer.parseInt(button.group(1)) + Integer.parseInt(button.group(3)) / 2,
                    Integer.parseInt(button.group(2)) + Integer.parseInt(button.group(4)) / 2);
        }
        // Every tap is followed by 0.5 s, so the screen read next has caught up.
        device.settle(0.5f);
    }

    void tapCell(Vector2 cell) {
        // Cell centres from the origin: with a tileWidth of 60, column 2 is tapped at x 150.
        device.tap((cell.x + 0.5f) * Board.tileWidth, (cell.y + 0.5f) * Board.tileHeight);
    }

    /** A pair that can be matched now, as the model sees it. */
    Vector2[] pair() {
        return device.onGlThread(() -> {
            Vector2[] pair = LevelModel.instance.findAvailablePair();
            // Copies, so later moves of model tiles on the GL thread cannot change the returned
            // pair.
            return pair == null ? null : new Vector2[] {pair[0].cpy(), pair[1].cpy()};
        });
    }

    /** Taps both tiles of a matching pair; they go 0.2 s later. */
    Vector2[] match() {
        // Assumes a pair exists; a stuck board gives null and fails here.
        Vector2[] pair = pair();
        tapCell(pair[0]);
        tapCell(pair[1]);
        return pair;
    }

    /** Matches pairs until the board is empty, tapping the next pair at once; a stuck board is
     *  reshuffled, and the last pair goes, only after the 0.2 s that a match takes. */
    void clearLevel() {
        int left;
        while ((left = tilesLeft()) > 0) {
            // The last pair, or a stuck board, needs the previous match's 0.2 s to pass first.
            if (left == 2 || pair() == null) device.settle(0.3f);
            match();
        }
        // Leaves time for the end-of-level screen to appear.
        device.settle(3f);
    }

    /** The level's time runs out: the test shortens it, as a long wait would. */
    void timeUp() {
        change(() -> LevelModel.instance.timeLeft = 0.1f);
        // 1.5 s lets the remaining 0.1 s run out and the time-up screen show.
        device.settle(1.5f);
    }

    int tilesLeft() {
        int left = 0;
        for (int[] column : model()) for (int picture : column) if (picture != -1) left++;
        return left;
    }

    /** The board as the screen shows it: board[col][row] is a picture, or -1 for an empty cell. */
    static int[][] board(String screen) {
        Matcher size = Pattern.compile("board (\\d+)x(\\d+)").matcher(screen);
        assertTrue(screen, size.find());
        int columns = Integer.parseInt(size.group(1)), rows = Integer.parseInt(size.group(2));
        // The cell lines start on the line after the board header.
        String[] lines = screen.substring(screen.indexOf('\n', size.end()) + 1).split("\n");
        int[][] board = new int[columns][rows];
        for (int row = 0; row < rows; row++) {
            String[] cells = lines[rows - 1 - row].trim().split("\\s+");
            for (int col = 0; col < columns; col++) board[col][row] = cells[col].equals(".") ? -1 : Integer.parseInt(cells[col]);
        }
        return board;
    }

    /** The board as the model holds it, in the same form. */
    int[][] model() {
        return device.onGlThread(() -> {
            Model.Tile[][] tiles = Model.Board.instance.tiles;
            // Assumes at least one column.
            int[][] board = new int[tiles.length][tiles[0].length];
            for (int col = 0; col < tiles.length; col++)
                for (int row = 0; row < tiles[0].length; row++) board[col][row] = tiles[col][row] == null ? -1 : tiles[col][row].value;
            return board;
        });
    }

    /** Runs on the GL thread, between frames, as a test's own change to the game. */
    void change(Runnable change) {
        device.onGlThread(() -> {
            change.run();
            // The null only fits onGlThread, which expects a value.
            return null;
        });
    }
}
