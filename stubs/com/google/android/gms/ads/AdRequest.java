// Stand-in for AdMob (Google Mobile Ads SDK, com.google.android.gms.ads): ad services are not
// rebuilt here; no ad ever loads.
package com.google.android.gms.ads;

import android.os.Bundle;

/** No ad is requested from anywhere here, so a request carries nothing. */
public class AdRequest {

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
