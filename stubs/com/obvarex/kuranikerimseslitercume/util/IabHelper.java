package com.obvarex.kuranikerimseslitercume.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

// Stand-in for Google Play's in-app billing helper, which no registry here serves. No store is
// reached: setup succeeds, the inventory holds no purchase and every purchase flow fails, so the app
// stays unpaid. Only a test's own call on storeInventory can make a product owned.
public class IabHelper {
    // Google Play's answer when billing is not available
    private static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    // What the stand-in store reports as bought: nothing, unless a test adds a purchase to it
    public static final Inventory storeInventory = new Inventory();

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable, String tag) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    /**
     * Calls back at once on the calling thread, unlike the sample helper, which queries on a
     * worker thread and posts the result.
     */
    public void queryInventoryAsync(boolean querySkuDetails, QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), storeInventory);
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Satın alma yapılamadı: ödeme hizmeti yok"), null);
    }

    // No purchase flow waits for an activity result here, so none is handled
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    // No connection to the store is held, so there is nothing to release
    public void dispose() {
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }
}
