// Stand-in for the ads consent library (com.google.ads.consent): the consent service is not
// rebuilt here; the status is the user's last answer in the form, a plain dialog that reports it.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * Asks the user for consent in a plain dialog with the options the builder enabled and reports
 * the answer through onConsentFormClosed.
 */
public class ConsentForm {

    private final Context mContext;
    private final URL mPrivacyUrl;
    private final ConsentFormListener mListener;
    private final boolean mPersonalized;
    private final boolean mNonPersonalized;
    private final boolean mAdFree;
    private boolean mLoaded;

    private ConsentForm(Builder builder) {
        mContext = builder.mContext;
        mPrivacyUrl = builder.mPrivacyUrl;
        mListener = builder.mListener != null ? builder.mListener : new ConsentFormListener() {
        };
        mPersonalized = builder.mPersonalized;
        mNonPersonalized = builder.mNonPersonalized;
        mAdFree = builder.mAdFree;
    }

    /**
     * Reports onConsentFormLoaded on the main thread, or an error without a privacy policy URL.
     */
    public void load() {
        // Nothing is downloaded here, whereas the library loads its form page into a web view
        // before reporting that the form is loaded.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mPrivacyUrl == null) {
                mListener.onConsentFormError("No privacy policy URL.");
            } else {
                mLoaded = true;
                mListener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        if (!mLoaded) {
            mListener.onConsentFormError("Consent form is not ready to be displayed.");
            return;
        }
        // A native dialog with fixed English text replaces the library's web-view form.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("Ads")
                .setMessage("May we show you ads chosen for you? Privacy policy: " + mPrivacyUrl)
                .setCancelable(false);
        if (mPersonalized) {
            builder.setPositiveButton("Personalized ads", (d, w) -> close(ConsentStatus.PERSONALIZED, false));
        }
        if (mNonPersonalized) {
            builder.setNegativeButton("Non-personalized ads", (d, w) -> close(ConsentStatus.NON_PERSONALIZED, false));
        }
        if (mAdFree) {
            builder.setNeutralButton("Ad-free", (d, w) -> close(ConsentStatus.UNKNOWN, true));
        }
        builder.show();
        mListener.onConsentFormOpened();
    }

    private void close(ConsentStatus status, boolean userPrefersAdFree) {
        ConsentInformation.getInstance(mContext).setConsentStatus(status);
        mListener.onConsentFormClosed(status, userPrefersAdFree);
    }

    public static class Builder {
        private final Context mContext;
        private final URL mPrivacyUrl;
        private ConsentFormListener mListener;
        private boolean mPersonalized;
        private boolean mNonPersonalized;
        private boolean mAdFree;

        public Builder(Context context, URL privacyUrl) {
            mContext = context;
            mPrivacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            mListener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            mPersonalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            mNonPersonalized = true;
            return this;
        }

        public Builder withAdFreeOption() {
            mAdFree = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
