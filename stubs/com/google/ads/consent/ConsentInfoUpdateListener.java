// Stand-in for the ads consent library (com.google.ads.consent): the consent service is not
// rebuilt here; the status is the user's last answer in the form, a plain dialog that reports it.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
