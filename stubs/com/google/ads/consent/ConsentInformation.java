// Stand-in for the ads consent library (com.google.ads.consent): the consent service is not
// rebuilt here; the status is never known, and the form is a plain dialog that reports the choice.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    private static ConsentInformation sInstance;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ConsentInformation();
        }
        return sInstance;
    }

    /**
     * No consent service is reached, so the status stays UNKNOWN; it is reported on the main
     * thread, as the library does.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN));
    }

    /**
     * The user's location is never looked up, so it is unknown.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
