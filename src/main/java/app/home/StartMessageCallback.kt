/*
 * On privacy agreement, builds a PermissionRequester for the activity whose callback shows the
 * loading fragment, then sends message 1 to its handler.
 */
package app.home

import app.permission2.PermissionRequester
import com.lorvatec.booster.free.StartActivity
import privacy.ui.PrivacyFragment

class StartMessageCallback internal constructor(private var startActivity: StartActivity) : PrivacyFragment.PrivacyAgreeListener {

    override fun onAgree() {
        val permissionRequester = PermissionRequester(startActivity) { StartActivity.showLoadingFragment(startActivity) }
        permissionRequester.handler.sendEmptyMessage(1)

    }
}
