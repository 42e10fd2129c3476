// Stand-in for the billing service behind the VIP offer: no store is reachable here, so every purchase answers unpaid.
package com.app.common.vip

import android.app.Activity

object VipBilling {
    /** Starts the VIP purchase for [activity]; [listener] gets whether it was paid. */
    @JvmStatic
    fun purchase(activity: Activity, listener: PurchaseListener) {
        activity.runOnUiThread { listener.onPurchased(false) }
    }

    fun interface PurchaseListener {
        fun onPurchased(paid: Boolean)
    }
}
