/*
 * Reacts to package install and removal events. An added package with a non-empty name, when the
 * install feature is on, starts a permission scan on the IO dispatcher. A removed package, when
 * the uninstall feature is on, is first sent as a local broadcast to in-process receivers. A junk
 * scan is then launched only if the screen controller is inactive and a tracked activity exists
 * that is not the app manager.
 */
package app.notify

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.experiment.screen.ScreenController
import app.feature.FeatureSwitch
import app.lifecycle.ActivityTracker
import app.packages.PackageListener
import com.lorvatec.booster.free.ui.appmanager.AppManagerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * app änderung listener
 */
class AppChangeListener(private val hub: NotificationHub) : PackageListener() {
  override fun onPackageAdded(pkgName: String, packageInfo: PackageInfo?) {
    if (FeatureSwitch.APP_INSTALL.isEnabled && !TextUtils.isEmpty(pkgName)) {
      GlobalScope.launch(Dispatchers.IO) {
        AppAddCoroutine(hub, pkgName)
      }
    }
  }

  override fun onPackageRemoved(pkgName: String, packageInfo: PackageInfo?) {
    val context = hub.context.context
    if (FeatureSwitch.APP_UNINSTALL.isEnabled) {
      val instance = LocalBroadcastManager.getInstance(context)
      val intent = Intent()
      intent.action = "action_package_remove"
      intent.putExtra("key_removed_pkg", pkgName)
      instance.sendBroadcast(intent)
      if (!ScreenController.instance.isActive) {
        val activity: Activity?
        val currentActivity = ActivityTracker.currentActivity
        activity = currentActivity?.get()
        // A missing or cleared activity reference also skips the junk scan, though the broadcast
        // has already been sent.
        if (activity != null && activity !is AppManagerActivity) {
            GlobalScope.launch(block = {
              AppRemoveCoroutine(hub, pkgName)
            })
        }
      }
    }
  }
}
