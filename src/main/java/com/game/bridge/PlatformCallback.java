/*
 * Operations the game core asks of its host platform: scores, leaderboard, ads, store rating and
 * level logging.
 */
package com.game.bridge;

public interface PlatformCallback {
    void submitScore(String id, int value);

    void showLeaderboard();

    void setBannerVisible(boolean value);

    void showInterstitial();

    void rateApp();

    void logLevelEnter(int level);

    void logLevelCompleted(int level);

    void logLevelFailed(int level);

}
