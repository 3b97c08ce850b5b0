/*
 * Connects to Google Play Billing when created, loads the details of one in-app product whose id
 * comes from Firebase Remote Config, and turns purchase results into app state. The billing
 * client's callbacks for setup, disconnect, product details and purchase updates all come to this
 * class. It publishes results through three LiveData fields that a screen observes: the product
 * details, the latest BillingState, and a flag set once the user is marked pro. Bought products
 * whose ids are in SkuConstants are acknowledged if needed and then recorded through
 * UserRepository, and the connection is ended in onCleared.
 */
package com.my.baby.tracker.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.Purchase.PurchasesResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.user.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class BillingViewModel extends AndroidViewModel
        implements SkuDetailsResponseListener, PurchasesUpdatedListener, BillingClientStateListener {

    private final String TAG = "test";

    /**
     * Counts reconnect attempts after disconnects; reset to 0 by a successful setup or after
     * giving up at MAX_RETRY.
     */
    private int mRetryCounter = 0;
    private final int MAX_RETRY = 5;
    private final MutableLiveData<List<SkuDetails>> mSkuList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mBillingResult = new MutableLiveData<>();
    private final MutableLiveData<BillingState> mBillingState = new MutableLiveData<>();
    private final Application app;
    private final UserRepository mUserRepository;
    private BillingClient billingClient;
    /**
     * Last response code from the product details query, reused by launchBillingFlow to pick an
     * error message; it stays 0, which is BillingResponseCode.OK, until the first response.
     */
    private int mSkuDetailsResponse;

    public BillingViewModel(Application application) {
        super(application);
        this.app = application;
        mUserRepository = UserRepository.getInstance(application);

        initBillingClient();
    }

    private void initBillingClient() {
        Log.d(TAG, "initBillingClient");
        // Registers this object for purchase results, so every flow started by launchBillingFlow
        // reports back through onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(app)
                                     .setListener(this)
                                     .enablePendingPurchases()
                                     .build();

        startBillingConnection();
    }

    private void startBillingConnection() {
        // Skips startConnection when the client is already connected, so a delayed retry that
        // fires after the connection came back does nothing.
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        Log.d(TAG, "onBillingSetupFinished, code: " + billingResult.getResponseCode());
        // Only an OK setup resets the retry count and loads product details; any other setup code
        // publishes nothing and schedules no retry.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            mRetryCounter = 0;
            mBillingState.setValue(new BillingState());
            queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
        // Example: with MAX_RETRY 5, disconnects one through five each schedule a reconnect 500 ms
        // later on the main thread; a sixth disconnect with no successful setup in between posts
        // the BillingClient error and resets the counter, so a later disconnect starts retrying
        // again.
        if (mRetryCounter < MAX_RETRY) {
            mRetryCounter += 1;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::startBillingConnection, 500);
        } else {
            mBillingState.setValue(new BillingState(BillingState.ResponseError.BillingClient,
                    app.getString(R.string.error_unexpected_info)));
            mRetryCounter = 0;
        }
    }

    /**
     * Restore path called from ProActivity's restore link. An OK history with at least one record
     * leads to the cached purchases being run through handlePurchase; an empty history, an empty
     * cached list or a failed history query each post a PurchasesUpdated error instead.
     */
    void recoverPurchases() {
        billingClient.queryPurchaseHistoryAsync(
                BillingClient.SkuType.INAPP, (billingResult, purchaseHistoryRecordList) -> {
                    Log.d(TAG, "onPurchaseHistoryResponse");
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        // An empty purchase history is reported as "purchase not found"
                        if (purchaseHistoryRecordList == null || purchaseHistoryRecordList.size()
                                == 0) {
                            mBillingState.setValue(new BillingState(
                                    BillingState.ResponseError.PurchasesUpdated,
                                    getPurchaseError()));
                            return;
                        }

                        // This is the billing client's synchronous query for purchases it already
                        // holds, not the private queryPurchases below, which loads product
                        // details.
                        PurchasesResult purchasesResult =
                                billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                        List<Purchase> purchasesList = purchasesResult.getPurchasesList();
                        if (purchasesList != null && purchasesList.size() > 0) {
                            for (Purchase purchase : purchasesList) {
                                handlePurchase(purchase);
                            }
                        } else {
                            mBillingState.setValue(
                                    new BillingState(BillingState.ResponseError.PurchasesUpdated,
                                            getPurchaseError()));
                        }
                    } else {
                        mBillingState.setValue(new BillingState(
                                BillingState.ResponseError.PurchasesUpdated,
                                getErrorMsg(billingResult.getResponseCode())));
                    }
                });
    }

    /**
     * Requests product details, not purchases, for a single in-app SKU whose id is the Remote
     * Config string under "iap_price"; the answer arrives in onSkuDetailsResponse.
     */
    private void queryPurchases() {
        Log.d(TAG, "queryPurchases");
        List<String> skuList = new ArrayList<>();
        skuList.add(FirebaseRemoteConfig.getInstance().getString("iap_price"));
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), this);
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
            @Nullable List<SkuDetails> list) {
        Log.d(TAG, "onSkuDetailsResponse, code: " + billingResult.getResponseCode());
        // Stored even on failure so a later launchBillingFlow can say why no details are
        // available.
        mSkuDetailsResponse = billingResult.getResponseCode();
        if (mSkuDetailsResponse == BillingResponseCode.OK) {
            // A null or empty list leaves mSkuList unchanged, so observers never get an empty list
            // from here.
            if (list != null && list.size() > 0) {
                mSkuList.setValue(list);
            }
        }
    }

    /**
     * The purchase screen opens only when details for the requested sku are loaded. Otherwise a
     * SkuDetails error is posted from the last details response code; before any response that
     * code is 0 (OK), which getErrorMsg maps to the generic unexpected-error text. The result
     * arrives in onPurchasesUpdated.
     */
    public void launchBillingFlow(Activity activity, String sku) {
        Log.d(TAG, "LaunchBillingFlow");

        if (mSkuList.getValue() != null && getSkuDetails(sku) != null) {
            SkuDetails skuDetails = getSkuDetails(sku);
            BillingFlowParams flowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            billingClient.launchBillingFlow(activity, flowParams);
        } else {
            mBillingState.setValue(new BillingState(BillingState.ResponseError.SkuDetails,
                    getErrorMsg(mSkuDetailsResponse)));
        }
    }

    /**
     * Linear scan by product id returning null when nothing matches; callers must first check that
     * mSkuList holds a value, since a null list would throw here.
     */
    private SkuDetails getSkuDetails(String skuId) {
        for (SkuDetails details : mSkuList.getValue()) {
            if (details.getSku().equals(skuId)) {
                return details;
            }
        }
        return null;
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult,
            @Nullable List<Purchase> list) {
        Log.d(TAG, "onPurchasesUpdated, code: " + billingResult.getResponseCode());
        int responseCode = billingResult.getResponseCode();
        // An OK code with a null list matches no branch and posts nothing, as do codes other than
        // the four handled here.
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            Log.d(TAG, "onPurchaseUpdated");
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
            // Posted right after handlePurchase returns; acknowledgment is asynchronous, so
            // setToPro may run later and post again.
            mBillingState.setValue(new BillingState());
        } else if (responseCode == BillingResponseCode.USER_CANCELED) {
            // A cancel posts the same no-argument state as a success, with no error message.
            mBillingState.setValue(new BillingState());
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            mBillingState.setValue(new BillingState(BillingState.ResponseError.PurchasesUpdated,
                    getErrorMsg(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)));
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            mBillingState.setValue(new BillingState(BillingState.ResponseError.PurchasesUpdated,
                    getErrorMsg(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)));
        }
    }

    private void handlePurchase(Purchase purchase) {
        Log.d(TAG, "handlePurchases");
        // Only PURCHASED purchases of the three SkuConstants products go on to acknowledgment;
        // pending ones are only logged, and any other SKU or state is ignored.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            Log.d(TAG, "handlePurchases: purchased");
            if (purchase.getSku().equals(SkuConstants.skuFirstPro) || purchase.getSku()
                    .equals(SkuConstants.abSku1) || purchase.getSku()
                                                            .equals(SkuConstants.abSku2)) {
                acknowledgePurchase(purchase);
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            Log.d(TAG, "handlePurchases: pending");
        }
    }

    private void acknowledgePurchase(Purchase purchase) {
        // An unacknowledged purchase grants pro only after Play answers the acknowledgment with
        // OK; an already acknowledged one, such as one found again by recoverPurchases, grants pro
        // straight away.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                                             .setPurchaseToken(purchase.getPurchaseToken())
                                             .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                    new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(
                                @NonNull BillingResult billingResult) {
                            int responseCode = billingResult.getResponseCode();
                            if (responseCode == BillingResponseCode.OK) {
                                // Repeats the SKU check of handlePurchase, so only the three
                                // SkuConstants products mark the user pro.
                                if (purchase.getSku().equals(SkuConstants.skuFirstPro)
                                        || purchase.getSku().equals(SkuConstants.abSku1)
                                        || purchase.getSku().equals(SkuConstants.abSku2)) {
                                    setToPro();
                                }
                            } else {
                                // A failed acknowledgment posts an AcknowledgePurchase error and
                                // skips setToPro.
                                mBillingState.setValue(new BillingState(
                                        BillingState.ResponseError.AcknowledgePurchase,
                                        getErrorMsg(responseCode)));
                            }
                        }
                    });
        } else {
            if (purchase.getSku().equals(SkuConstants.skuFirstPro) || purchase.getSku()
                    .equals(SkuConstants.abSku1) || purchase.getSku().equals(SkuConstants.abSku2)) {
                setToPro();
            }
        }
    }

    /**
     * The repository is updated before mBillingResult turns true, because ProActivity finishes as
     * soon as it sees that value.
     */
    private void setToPro() {
        mUserRepository.setPro();
        mBillingState.setValue(new BillingState());
        mBillingResult.setValue(true);
    }

    MutableLiveData<Boolean> getBillingResult() {
        return mBillingResult;
    }

    private String getPurchaseError() {
        return app.getString(R.string.error_purchase_not_found);
    }

    /**
     * Maps a billing response code to a user-facing string; DEVELOPER_ERROR and every unlisted
     * code, OK included, fall back to the generic unexpected-error text.
     */
    private String getErrorMsg(int errorCode) {
        String errorMsg;
        switch (errorCode) {
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                errorMsg = app.getString(R.string.error_item_already_owned);
                break;
            case BillingResponseCode.DEVELOPER_ERROR:
                errorMsg = app.getString(R.string.error_unexpected_info);
                break;
            case BillingResponseCode.SERVICE_DISCONNECTED:
                errorMsg = app.getString(R.string.error_play_disconnected);
                break;
            case BillingResponseCode.SERVICE_UNAVAILABLE:
                errorMsg = app.getString(R.string.error_network_info);
                break;
            case BillingResponseCode.FEATURE_NOT_SUPPORTED:
                errorMsg = app.getString(R.string.error_feature_not_supported);
                break;
            default:
                errorMsg = app.getString(R.string.error_unexpected_info);
                break;
        }
        return errorMsg;
    }

    MutableLiveData<BillingState> getBillingState() {
        return mBillingState;
    }

    @Override
    public void onCleared() {
        Log.d(TAG, "onCleared");
        super.onCleared();
        // endConnection is called only on a connected client; a client that is still connecting or
        // already disconnected is left as it is.
        if (billingClient.isReady()) {
            Log.d(TAG, "BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
    }

    public MutableLiveData<List<SkuDetails>> getSkuDetailsList() {
        return mSkuList;
    }
}
