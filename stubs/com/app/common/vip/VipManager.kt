// Stand-in for the VIP (paid) state: no purchase exists in this build, so the user is never VIP.
package com.app.common.vip

object VipManager {
    /** Hides the VIP badge on the splash screen. */
    @JvmField
    var badgeHidden = false

    fun isVip(): Boolean = false
}
