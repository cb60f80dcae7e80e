// Stand-in for the RevenueCat purchases SDK's listener of purchaser state changes (not served by the registry).
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.PurchaserInfo

interface UpdatedPurchaserInfoListener {
    fun onReceived(purchaserInfo: PurchaserInfo)
}
