/*
 * Turns a tools-row click into an activity launch: the index chosen when the listener is built
 * selects one target activity and one event name. Both are handed to
 * ToolsFragment.closeDrawerAndStart, which runs the drawer-close and delayed-launch sequence.
 */
package com.lorvatec.booster.free.ui.home

import android.content.Intent
import android.view.View
import com.lorvatec.booster.free.ui.appmanager.AppManagerActivity
import com.lorvatec.booster.free.ui.boot.BootManagerActivity
import com.lorvatec.booster.free.ui.permission.PermissionCheckerActivity
import com.lorvatec.booster.free.ui.result.NetSpeedActivity
import com.lorvatec.libs.flashlight.FlashLightActivity
import com.lorvatec.libs.notify.ui.main.HistoryActivity

/**
 * fragment is typed Any but every branch casts it to ToolsFragment, so it must be one; index is
 * expected to be 0 to 5.
 */
class ToolsItemClickListener constructor(private val index: Int, private val fragment: Any) : View.OnClickListener {
    /**
     * Example: index 2 builds an Intent for BootManagerActivity with event "home_item_boot_click".
     * Any index outside 0 to 5 throws NullPointerException when clicked.
     */
    override fun onClick(v: View?) {
        (when (index) {
            0 -> ToolsFragment.closeDrawerAndStart(fragment as ToolsFragment, "home_item_notify_click",
                    Intent(fragment.context, HistoryActivity::class.java))
            1 -> ToolsFragment.closeDrawerAndStart(fragment as ToolsFragment, "home_item_apps_click",
                    Intent(fragment.context, AppManagerActivity::class.java))
            2 -> ToolsFragment.closeDrawerAndStart(fragment as ToolsFragment, "home_item_boot_click",
                    Intent(fragment.context, BootManagerActivity::class.java))
            3 -> ToolsFragment.closeDrawerAndStart(fragment as ToolsFragment, "home_item_check_click",
                    Intent(fragment.context, PermissionCheckerActivity::class.java))
            4 -> ToolsFragment.closeDrawerAndStart(fragment as ToolsFragment, "home_item_net_speed_click",
                    Intent(fragment.context, NetSpeedActivity::class.java))
            5 -> ToolsFragment.closeDrawerAndStart(fragment as ToolsFragment, "home_item_flash_click",
                    Intent(fragment.context, FlashLightActivity::class.java))
            else -> throw NullPointerException()
        })
    }
}
