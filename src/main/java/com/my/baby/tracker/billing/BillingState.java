package com.my.baby.tracker.billing;

/**
 * State of the billing connection or of the last billing call. An invalid state carries the error
 * message ProActivity shows.
 */
public class BillingState {

    public enum ResponseError {
        BillingClient,
        PurchasesUpdated,
        SkuDetails,
        AcknowledgePurchase
    }

    private final ResponseError mError;
    private final String mErrorMsg;

    public BillingState() {
        this(null, null);
    }

    public BillingState(ResponseError type, String errorMsg) {
        mError = type;
        mErrorMsg = errorMsg;
    }

    public boolean isValid() {
        return mError == null;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
