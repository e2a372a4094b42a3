/*
 * Plays the launched game through a Player, which finds buttons and cells in the printed screen
 * text, taps them, and reads the model on the GL thread. Each test checks the screen after its
 * moves, and several compare the shown board with the model's board cell by cell. Tests that close
 * the device and launch it again check what a restart keeps: the best score, the sound setting and
 * a level in progress.
 */
package com.brilelix.pikachu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.brilelix.pikachu.Player.assertShows;

import com.badlogic.gdx.math.Vector2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import Model.LevelModel;

/** Each part of the game, played on the device as a player plays it. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test launches its own device; tests that
     * relaunch reassign this field.
     */
    private Player player = new Player();

    @After
    public void close() {
        player.device.close();
    }

    @Test
    public void playStartsLevelOne() {
        player.tap("CHƠI");
        String screen = player.screen();
        // Level 1 of 13 and score 0, one swap at 890 and two hints at 990, and a full time bar
        // over a 17 x 8 board.
        assertShows(screen, "label \"1/13\"", "label \"0\" at 310,660", "label \"1\" at 890,670", "label \"2\" at 990,670",
                "time bar 100%", "board 17x8");
        assertFalse(screen, screen.contains("CHƠI"));
    }

    @Test
    public void matchRemovesAJoinablePairAndMovesTheSelectionOtherwise() {
        player.tap("CHƠI");
        Vector2[] pair = player.match();
        // A match removes its tiles 0.2 s after the second tap, so 0.3 s lets it finish before the
        // screen is read.
        player.device.settle(0.3f);
        String screen = player.screen();
        int[][] board = Player.board(screen);
        assertEquals(-1, board[(int) pair[0].x][(int) pair[0].y]);
        assertEquals(-1, board[(int) pair[1].x][(int) pair[1].y]);
        assertShows(screen, "label \"5\" at 310,660");

        // two different pictures: the selection moves to the second; the same tile again clears it
        int col = board[0][0] == -1 ? 1 : 0;
        int other = col + 1;
        while (board[other][0] == -1 || board[other][0] == board[col][0]) other++;
        player.tapCell(new Vector2(col, 0));
        player.tapCell(new Vector2(other, 0));
        assertShows(player.screen(), "selected " + other + ",0");
        // Tapping the selected tile a second time clears the selection.
        player.tapCell(new Vector2(other, 0));
        assertFalse(player.screen().contains("selected"));
    }

    @Test
    public void levelTwoShiftsTheTilesAsTheModelDoes() {
        player.tap("CHƠI");
        // clearLevel empties level 1, and TIẾP on the summary starts level 2.
        player.clearLevel();
        player.tap("TIẾP");
        Vector2[] pair = player.match();
        player.device.settle(0.5f);
        int[][] board = Player.board(player.screen());
        // The shown board equals the model cell by cell once the shift has run.
        assertArrayEquals(player.model(), board);
        // pattern 1: the tiles of each row close up towards column 0
        for (Vector2 cell : pair) {
            int row = (int) cell.y;
            // Column 16 is the last of 17, so a row that lost a tile ends in an empty cell.
            assertEquals(-1, board[16][row]);
            // Checked pair by pair, an empty cell is followed only by empty cells, so the row's
            // tiles sit packed from column 0 with no gap.
            for (int col = 0; col < 16; col++)
                if (board[col][row] == -1) assertEquals(-1, board[col + 1][row]);
        }
    }

    @Test
    public void stuckBoardReshufflesItself() {
        player.tap("CHƠI");
        final Vector2[] pair = player.pair();
        List<Integer> left = pictures(Player.board(player.screen()));
        // The Integer cast makes remove take an element, not an index, so one copy of each of the
        // pair's pictures is dropped.
        for (Vector2 cell : pair) left.remove((Integer) player.model()[(int) cell.x][(int) cell.y]);
        // every other tile gets a picture of its own: once the pair goes, no pair is left
        player.change(() -> {
            int unique = 100;
            for (Model.Tile[] column : Model.Board.instance.tiles)
                for (Model.Tile tile : column)
                    if (!tile.position.equals(pair[0]) && !tile.position.equals(pair[1])) tile.value = unique++;
        });
        player.tapCell(pair[0]);
        player.tapCell(pair[1]);
        // With no match left after the pair goes, 0.5 s lets the game reshuffle before the screen
        // is read.
        player.device.settle(0.5f);
        int[][] board = Player.board(player.screen());
        assertArrayEquals(player.model(), board);
        assertEquals(left, pictures(board));
        assertNotNull(player.pair());
    }

    @Test
    public void viewSettlesEachTileWhereTheModelMovedItForEveryPattern() {
        player.tap("CHƠI");
        // Patterns 1 to 11 are forced into the level model in turn; two matches are made under
        // each, and after each one the shown board must equal the model.
        for (int pattern = 1; pattern <= 11; pattern++) {
            final int p = pattern;
            player.change(() -> LevelModel.instance.pattern = p);
            for (int i = 0; i < 2; i++) {
                player.match();
                player.device.settle(0.4f);
                assertArrayEquals("pattern " + pattern, player.model(), Player.board(player.screen()));
            }
        }
    }

    @Test
    public void finishedLevelCountsTheScoreAndStartsTheNextLevel() {
        player.tap("CHƠI");
        player.change(new Runnable() {
            @Override
            public void run() {
                // Level 12 is set so that finishing it leads to level 13, the last one.
                LevelModel.instance.level = 12;
            }
        });
        player.clearLevel();
        String screen = player.screen();
        assertShows(screen, "label \"CẤP ĐỘ 12 HOÀN TẤT!\"", "label \"Item hoán đổi x1:\"", "label \"Item trợ giúp x2:\"",
                "label \"(Tốt nhất)\"");
        Matcher time = Pattern.compile("Thời gian x(\\d+) :").matcher(screen);
        assertTrue(time.find());
        // Total = 68 pairs x 5 + seconds left x 10 + one unused swap x 300 + two unused hints x
        // 100; with 120 s left that is 340 + 1200 + 300 + 200 = 2040.
        int total = 68 * 5 + Integer.parseInt(time.group(1)) * 10 + 300 + 2 * 100;
        assertShows(screen, "label \"" + total + "\" at 740,200");

        player.tap("TIẾP");
        screen = player.screen();
        // Level 13 uses a 24 x 10 board, and the score carries over into it.
        assertShows(screen, "label \"13/13\"", "board 24x10", "label \"" + total + "\" at 310,660");
        // Level 13 allows 250 s; like every model read here, it is taken on the GL thread.
        assertEquals(250f, player.device.onGlThread(() -> LevelModel.instance.timeLimit), 0f);

        // After a relaunch the main menu shows the total as the best score.
        player.device.close();
        player = new Player();
        assertShows(player.screen(), "ĐIỂM CAO NHẤT :" + total);
    }

    @Test
    public void timeUpShowsScoreAndBestThenNewGame() {
        player.tap("CHƠI");
        player.match();
        player.device.settle(0.3f);
        player.timeUp();
        // The time-up screen shows the one match's 5 points as both the score and the best.
        assertShows(player.screen(), "label \"HẾT GIỜ!\"", "label \"Điểm :5\"", "label \"Tốt nhất: 5\"");
        player.tap("VÁN MỚI");
        assertShows(player.screen(), "label \"1/13\"", "label \"0\" at 310,660", "time bar 100%");
    }

    @Test
    public void everyThirdTimeUpAsksForARatingUntilRated() {
        player.tap("CHƠI");
        // Nine time-ups in a row: the rating question appears on the 3rd and the 6th only. Để Sau
        // on the 3rd lets it come back, while Cho Đánh Giá on the 6th stops it, so the 9th passes
        // without it.
        for (int round = 1; round <= 9; round++) {
            player.timeUp();
            String screen = player.screen();
            boolean asked = screen.contains("Thích game Pikachu?");
            assertEquals("time-up " + round + ":\n" + screen, round == 3 || round == 6, asked);
            if (round == 3) player.tap("Để Sau");
            if (round == 6) {
                player.tap("Cho Đánh Giá");
                assertShows(player.screen(), "started: android.intent.action.VIEW market://details?id=pikachu.codien");
            }
            assertFalse(player.screen().contains("Thích game Pikachu?"));
            player.tap("VÁN MỚI");
        }
    }

    @Test
    public void hintMarksAMatchablePairWhileHintsRemain() {
        player.tap("CHƠI");
        // The first hint drops the count at 990 from 2 to 1 and prints two hint lines that name a
        // pair.
        player.tap("hint.png");
        String screen = player.screen();
        assertShows(screen, "label \"1\" at 990,670");
        // The two hint lines follow one another, each giving a cell as column,row.
        Matcher hint = Pattern.compile("hint (\\d+),(\\d+)\nhint (\\d+),(\\d+)").matcher(screen);
        assertTrue(screen, hint.find());
        Vector2 a = new Vector2(Integer.parseInt(hint.group(1)), Integer.parseInt(hint.group(2)));
        Vector2 b = new Vector2(Integer.parseInt(hint.group(3)), Integer.parseInt(hint.group(4)));
        player.tapCell(a);
        player.tapCell(b);
        player.device.settle(0.3f);
        assertShows(player.screen(), "label \"5\" at 310,660");

        // Two more taps: the first spends the last hint, and the second, with none left, keeps the
        // count at 0.
        player.tap("hint.png");
        player.tap("hint.png");
        assertShows(player.screen(), "label \"0\" at 990,670");
        player.tap("hint.png");
        assertShows(player.screen(), "label \"0\" at 990,670");
    }

    private static List<Integer> pictures(int[][] board) {
        List<Integer> pictures = new ArrayList<Integer>();
        for (int[] column : board) for (int p : column) if (p != -1) pictures.add(p);
        Collections.sort(pictures);
        return pictures;
    }

    @Test
    public void swapReshufflesTheRemainingTilesWhileSwapsRemain() {
        player.tap("CHƠI");
        player.match();
        player.device.settle(0.3f);
        int[][] before = Player.board(player.screen());
        // Swap lowers its count at 890 from 1 to 0 and rearranges the remaining tiles: same
        // pictures, new places, and still a joinable pair.
        player.tap("swap.png");
        String screen = player.screen();
        int[][] after = Player.board(screen);
        assertShows(screen, "label \"0\" at 890,670");
        assertEquals(pictures(before), pictures(after));
        assertFalse(java.util.Arrays.deepEquals(before, after));
        assertNotNull(player.pair());

        // With no swaps left, tapping swap leaves the board as it was.
        player.tap("swap.png");
        assertArrayEquals(after, Player.board(player.screen()));
    }

    @Test
    public void pauseFreezesTimeAndRemembersTheSound() {
        player.tap("CHƠI");
        player.tap("pause.png");
        assertShows(player.screen(), "label \"TẠM DỪNG\"", "label \"CHƠI TIẾP\"", "label \"BẢNG XẾP HẠNG\"",
                "label \"ÂM THANH: BẬT\"", "label \"VÁN MỚI\"");
        // timeLeft is read on the GL thread before and after 0.5 s; while the game is paused it
        // does not change.
        float frozen = player.device.onGlThread(() -> LevelModel.instance.timeLeft);
        player.device.settle(0.5f);
        assertEquals(frozen, player.device.onGlThread(() -> LevelModel.instance.timeLeft), 0f);

        player.tap("ÂM THANH: BẬT");
        assertShows(player.screen(), "label \"ÂM THANH: TẮT\"");
        player.tap("CHƠI TIẾP");
        assertFalse(player.screen().contains("TẠM DỪNG"));
        player.device.settle(0.3f);
        // Once play resumes, 0.3 s is enough for timeLeft to move.
        assertNotEquals(frozen, player.device.onGlThread(() -> LevelModel.instance.timeLeft), 0f);

        // After a relaunch the pause menu still shows sound off, so the setting outlives the app.
        player.device.close();
        player = new Player();
        player.tap("CHƠI");
        player.tap("pause.png");
        assertShows(player.screen(), "label \"ÂM THANH: TẮT\"");
        player.tap("VÁN MỚI");
        assertShows(player.screen(), "label \"1/13\"", "time bar 100%");
    }

    @Test
    public void backOnAMenuAsksToQuit() {
        // BACK on the main menu raises a quit question; Không dismisses it, and Có on a second one
        // ends the app.
        player.device.back();
        player.device.settle(0.5f);
        assertShows(player.screen(), "label \"BẠN CÓ MUỐN THOÁT GAME KHÔNG?\"");
        player.tap("Không");
        assertFalse(player.screen().contains("THOÁT"));
        player.device.back();
        player.device.settle(0.5f);
        player.tap("Có");
        assertShows(player.screen(), "app: ended");
    }

    @Test
    public void levelIsSavedWhenTheAppIsClosedAndResumedOnPlay() {
        player.tap("CHƠI");
        player.match();
        player.device.settle(0.3f);
        int[][] board = Player.board(player.screen());
        // Closing the app mid-level saves it; the next play restores the same board, score 5 and
        // both item counts.
        player.device.close();

        player = new Player();
        player.tap("CHƠI");
        String screen = player.screen();
        assertArrayEquals(board, Player.board(screen));
        assertShows(screen, "label \"5\" at 310,660", "label \"1\" at 890,670", "label \"2\" at 990,670");
        player.match();
        player.device.settle(0.3f);
        // The restored level plays on: one more match brings the score to 10.
        assertShows(player.screen(), "label \"10\" at 310,660");
    }
}
