// Stand-in for AdMob (Google Mobile Ads SDK, com.google.android.gms.ads): ad services are not
// rebuilt here; no ad ever loads.
package com.google.android.gms.ads;

/** Why an ad failed; the app only receives it, so it carries nothing here. */
public class AdError {
}
