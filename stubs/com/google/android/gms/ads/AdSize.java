// Stand-in for Google Mobile Ads' banner size; the stand-in AdView shows nothing at any size.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
