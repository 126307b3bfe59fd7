// Stand-in for AdMob's AdSize (not served here): every banner placeholder is a banner's height.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
