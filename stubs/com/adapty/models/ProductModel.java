// Stand-in for the Adapty billing SDK's product (not served by any registry).
package com.adapty.models;

import java.math.BigDecimal;

public class ProductModel {
    private final String vendorProductId;
    private final String localizedPrice;
    private final BigDecimal price;
    private final String currencySymbol;

    public ProductModel(String vendorProductId, String localizedPrice, BigDecimal price, String currencySymbol) {
        this.vendorProductId = vendorProductId;
        this.localizedPrice = localizedPrice;
        this.price = price;
        this.currencySymbol = currencySymbol;
    }

    public String getVendorProductId() { return vendorProductId; }
    public String getLocalizedPrice() { return localizedPrice; }
    public BigDecimal getPrice() { return price; }
    public String getCurrencySymbol() { return currencySymbol; }
}
