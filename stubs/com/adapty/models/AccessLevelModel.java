// Stand-in for the Adapty billing SDK's access level (not served by any registry).
package com.adapty.models;

public class AccessLevelModel {
    private final boolean active;
    private final String vendorProductId;

    public AccessLevelModel(boolean active, String vendorProductId) {
        this.active = active;
        this.vendorProductId = vendorProductId;
    }

    public boolean isActive() { return active; }
    public String getVendorProductId() { return vendorProductId; }
}
