package com.obvarex.kuranikerimseslitercume.util;

// Stand-in for the billing helper's purchase: the product id bought.
public class Purchase {
    private String sku;

    /**
     * The helper's Purchase parses purchase JSON instead.
     */
    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
