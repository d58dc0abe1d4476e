package com.obvarex.kuranikerimseslitercume.util;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the billing helper's inventory: the purchases the store reports, by product id.
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public void clear() {
        purchases.clear();
    }
}
