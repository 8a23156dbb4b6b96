// Stand-in for the Adapty billing SDK's paywall (not served by any registry).
package com.adapty.models;

import java.util.List;

public class PaywallModel {
    private final String developerId;
    private final List<ProductModel> products;

    public PaywallModel(String developerId, List<ProductModel> products) {
        this.developerId = developerId;
        this.products = products;
    }

    public String getDeveloperId() { return developerId; }
    public List<ProductModel> getProducts() { return products; }
}
