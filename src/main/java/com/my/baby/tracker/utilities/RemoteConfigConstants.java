/*
 * Defines a single shared constant key string, iap_price.
 */
package com.my.baby.tracker.utilities;

public class RemoteConfigConstants {
    public static final String IAP_PRICE = "iap_price";
}
