// Stand-in for the ads consent library (com.google.ads.consent): the consent service is not
// rebuilt here; the status is the user's last answer in the form, a plain dialog that reports it.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    private final SharedPreferences mPreferences;

    private ConsentInformation(Context context) {
        mPreferences = context.getSharedPreferences("ads_consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /**
     * No consent service is reached: the status is the one the user last chose in the form
     * (UNKNOWN before any answer), reported on the main thread, as the library does.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        ConsentStatus status = ConsentStatus.valueOf(mPreferences.getString("status", ConsentStatus.UNKNOWN.name()));
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(status));
    }

    /** Kept on the device, as the library keeps the answer given in its form. */
    void setConsentStatus(ConsentStatus status) {
        mPreferences.edit().putString("status", status.name()).apply();
    }

    /**
     * The user's location is never looked up, so it is unknown.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
