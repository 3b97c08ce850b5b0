// Stand-in for the ads consent library (com.google.ads.consent): the consent service is not
// rebuilt here; the status is never known, and the form is a plain dialog that reports the choice.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
