package com.google.android.gms.internal;

/** One round of mixing over a BitslicedState. */
interface Permutation {
    /**
     * Writes into the caller's output array, so the caller allocates and sizes both buffers.
     */
    void permute(byte[] input, byte[] output);
}
