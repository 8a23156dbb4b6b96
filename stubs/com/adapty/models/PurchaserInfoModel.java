// Stand-in for the Adapty billing SDK's purchaser info (not served by any registry).
package com.adapty.models;

import java.util.Map;

public class PurchaserInfoModel {
    private final Map<String, AccessLevelModel> accessLevels;

    public PurchaserInfoModel(Map<String, AccessLevelModel> accessLevels) {
        this.accessLevels = accessLevels;
    }

    public Map<String, AccessLevelModel> getAccessLevels() { return accessLevels; }
}
