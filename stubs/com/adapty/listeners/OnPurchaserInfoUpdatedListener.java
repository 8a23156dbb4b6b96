// Stand-in for the Adapty billing SDK's purchaser-update listener (not served by any registry).
package com.adapty.listeners;

import com.adapty.models.PurchaserInfoModel;

public interface OnPurchaserInfoUpdatedListener {
    void onPurchaserInfoReceived(PurchaserInfoModel purchaserInfo);
}
