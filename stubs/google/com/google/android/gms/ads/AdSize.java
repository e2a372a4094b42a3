// Stand-in for Google Mobile Ads (no ad network here): the banner size, as wide as the screen.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize g = new AdSize();
}
