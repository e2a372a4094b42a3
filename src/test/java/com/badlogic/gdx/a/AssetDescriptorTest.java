/*
 * Checks that an a_2 built from a backslashed path stores it with forward slashes in fileName.
 */
package com.badlogic.gdx.a;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AssetDescriptorTest {
    @Test
    public void backSlashesBecomeSlashes() {
        assertEquals("pieces/h0.jpg", new a_2<String>("pieces\\h0.jpg", String.class, null).fileName);
    }
}
