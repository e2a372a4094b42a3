package com.google.android.gms.internal;

/** The state that yn and yu read and write as app.game: the one they were last built with. */
final class app {
    static BitslicedState game;
}
