/*
 * Scans installed apps for requested permissions in six groups (call, contacts, SMS, location,
 * calendar, microphone) and reports them through a callback. Both loaders query PackageManager on
 * the IO dispatcher and hand each PackageInfo to loadPackagePermission, which builds an
 * AppPermission holding each requested permission's granted state. Each requested permission is
 * then tested against every group by collectPermissionGroup. On a match it records the permission
 * in that group's object, and the first time a group is hit for a package it posts callback(flag,
 * groupObject) to the main thread. A fresh PermissionCounter per package tracks which groups were
 * already reported.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.lifecycle.AppContext
import app.experiment.FunctionUsage
import com.booster.free.R
import com.lorvatec.booster.free.ui.permission.AppPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PermissionScanner {
/**
 * Flags are distinct bits, so several can be OR-ed into PermissionCounter.flags and tested one at
 * a time; callbacks receive them as their Int argument.
 */
var FLAG_CALL = 0x1

var FLAG_CONTACTS = 0x2

var FLAG_LOCATION = 0x4

var FLAG_SMS = 0x8

var FLAG_MICROPHONE = 0x10

var FLAG_CALENDAR = 0x20


/**
 * Each group map pairs a manifest permission with the string resource for its warning text; every
 * call permission shares one string.
 */
private val callPermissions = mapOf(
    Manifest.permission.CALL_PHONE to R.string.permission_checker_call_call,
    Manifest.permission.READ_CALL_LOG to R.string.permission_checker_call_call,
    Manifest.permission.WRITE_CALL_LOG to R.string.permission_checker_call_call,
    Manifest.permission.ANSWER_PHONE_CALLS to R.string.permission_checker_call_call,
    Manifest.permission.USE_SIP to R.string.permission_checker_call_call,
    Manifest.permission.PROCESS_OUTGOING_CALLS to R.string.permission_checker_call_call,
    Manifest.permission.ADD_VOICEMAIL to R.string.permission_checker_call_call,
)

private val contactsPermissions = mapOf(
    Manifest.permission.READ_CONTACTS to R.string.permission_checker_contacts_read,
    Manifest.permission.WRITE_CONTACTS to R.string.permission_checker_contacts_write,
)

private val locationPermissions = mapOf(
    Manifest.permission.ACCESS_FINE_LOCATION to R.string.permission_checker_location_fine,
    Manifest.permission.ACCESS_COARSE_LOCATION to R.string.permission_checker_location_coarse,
)

private val microphonePermissions = mapOf(
    Manifest.permission.RECORD_AUDIO to R.string.permission_checker_microphone_micro
)

private val smsPermissions = mapOf(
    Manifest.permission.SEND_SMS to R.string.permission_checker_sms_send,
    Manifest.permission.RECEIVE_SMS to R.string.permission_checker_sms_receive,
    Manifest.permission.READ_SMS to R.string.permission_checker_sms_read,
    Manifest.permission.RECEIVE_WAP_PUSH to R.string.permission_checker_sms_receive_wap_push,
    Manifest.permission.RECEIVE_MMS to R.string.permission_checker_sms_receive_mms,
)

private val calendarPermissions = mapOf(
    Manifest.permission.READ_CALENDAR to R.string.permission_checker_calender_read,
    Manifest.permission.WRITE_CALENDAR to R.string.permission_checker_calender_write,
)


/**
 * This order is the lookup order used by getWarningResId.
 */
private val permissionGroups = listOf(callPermissions, contactsPermissions, smsPermissions, locationPermissions, calendarPermissions, microphonePermissions)


/**
 * Returns the string id from the first group whose map holds permission, e.g. READ_SMS gives
 * permission_checker_sms_read; 0 means no group matched.
 */
fun getWarningResId(permission: String): Int {
    permissionGroups.forEach {
        if (it.containsKey(permission)) {
            return it.getValue(permission)
        }
    }
    return 0
}

/**
 * 高階函數讀取所有APK權限[com.lorvatec.booster.free.ui.permission.AppPermission]
 */
suspend fun loadAllApksPermission(callback: ((Int, AppPermission?) -> Unit)?) {
    // Runs on IO because getInstalledPackages with GET_PERMISSIONS, label loading and
    // checkPermission are blocking PackageManager calls.
    withContext(Dispatchers.IO) {
        val context = AppContext.getInstance().mContext
        // Any throwable from the scan is printed and swallowed, so the completion signal below is
        // still sent after a partial scan.
        try {
            context.packageManager?.let { packageManager ->
                packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS).forEach {
                    loadPackagePermission(context, packageManager, it, callback)
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        // callback(0, null) marks the end of the scan, and 0 matches no group flag; it is launched
        // on Main and not awaited, so this function can return before it runs.
        GlobalScope.launch(Dispatchers.Main) {
            callback?.invoke(0, null)
        }
    }
}

/**
 * 專門針對某個應用程式的授權做收集
 */
suspend fun loadApksPermission(packageName: String, callback: ((Int, AppPermission?) -> Unit)?) {
    // Passes a null callback to loadPackagePermission, so no per-group events fire here; only the
    // finished AppPermission is delivered.
    withContext(Dispatchers.IO) {
        FunctionUsage.Utils.appContext!!.let { context ->
            context.packageManager.let { packageManager ->
                // 拿到應用程式基本資訊
                packageManager.getPackageInfo(
                    packageName, PackageManager.GET_PERMISSIONS
                ).let { packageInfo ->
                    loadPackagePermission(context, packageManager, packageInfo, null)?.let {
                        // Invoked with flag 0 only when loadPackagePermission returns non-null;
                        // for this app itself, a system app or one requesting no permissions, the
                        // callback never runs.
                        GlobalScope.launch(Dispatchers.Main) {
                            callback?.invoke(0, it)
                        }
                    }
                }
            }
        }
    }
}

/**
 * 輔助函數讀取應用程式權限
 */
fun loadPackagePermission(
    context: Context,
    packageManager: PackageManager,
    packageInfo: PackageInfo,
    callback: ((Int, AppPermission?) -> Unit)?
): AppPermission? {
    // This app's own package and apps whose ApplicationInfo flags include FLAG_SYSTEM return null.
    return if (context.packageName != packageInfo.packageName && packageInfo.applicationInfo.run {
            flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM && flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != ApplicationInfo.FLAG_SYSTEM
        }
    ) {
        // A null or empty requestedPermissions array also gives null.
        if (packageInfo.requestedPermissions?.isNotEmpty() == true) { // 有使用權限
            // A new counter per package means each group is reported at most once per app.
            val counter = PermissionCounter(0)
            AppPermission(
                packageInfo.packageName,
                packageInfo.applicationInfo.loadLabel(packageManager).toString(),
                mutableMapOf(),
                mutableMapOf()
            ).also {
                // 先拿到權限分組
                val callGroupPermission = it.duplicate()
                // Each group gets its own object from duplicate(); collectPermissionGroup fills
                // and reports that object rather than it, while it is what this function returns.
                val contactsGroupPermission = it.duplicate()
                val smsGroupPermission = it.duplicate()
                val locationGroupPermission = it.duplicate()
                val calendarGroupPermission = it.duplicate()
                val microphoneGroupPermission = it.duplicate()

                // 檢查權限使用情況
                packageInfo.requestedPermissions?.forEach { permission ->
                    it.permissions[permission] = packageManager.checkPermission(
                        permission, it.packageName
                    ) == PackageManager.PERMISSION_GRANTED
                    // The granted state is stored into it.permissions just before these checks;
                    // collectPermissionGroup reads permissions[permission] with !! on the object
                    // it receives, so that entry must exist there.
                    collectPermissionGroup(
                        counter,
                        FLAG_CALL,
                        callGroupPermission,
                        callPermissions,
                        permission,
                        callback
                    )
                    collectPermissionGroup(
                        counter,
                        FLAG_CONTACTS,
                        contactsGroupPermission,
                        contactsPermissions,
                        permission,
                        callback
                    )
                    collectPermissionGroup(
                        counter,
                        FLAG_SMS,
                        smsGroupPermission,
                        smsPermissions,
                        permission,
                        callback
                    )
                    collectPermissionGroup(
                        counter,
                        FLAG_LOCATION,
                        locationGroupPermission,
                        locationPermissions,
                        permission,
                        callback
                    )
                    collectPermissionGroup(
                        counter,
                        FLAG_CALENDAR,
                        calendarGroupPermission,
                        calendarPermissions,
                        permission,
                        callback
                    )
                    collectPermissionGroup(
                        counter,
                        FLAG_MICROPHONE,
                        microphoneGroupPermission,
                        microphonePermissions,
                        permission,
                        callback
                    )
                }
            }
        } else null
    } else null
}

/**
 * 集合權限收集器
 */
fun collectPermissionGroup(
    counter: PermissionCounter,
    flag: Int,
    appPermission: AppPermission,
    groupPermissions: Map<String, Int>,
    permission: String,
    callback: ((Int, AppPermission?) -> Unit)?
) {
    // Permissions not listed in groupPermissions leave both appPermission and counter unchanged.
    if (groupPermissions.containsKey(permission)) {
        // Copies the granted flag into warningPermissions; permissions must already hold this key
        // or the !! throws.
        appPermission.let { corePermission ->
            corePermission.warningPermissions.put(
                permission,
                corePermission.permissions[permission]!!
            )
            // debug訊息
            StringBuilder().apply {
                append(corePermission.packageName).append(" : ").append(permission).append(" -> ")
                append(corePermission.warningPermissions[permission])
            }.toString()
            // add warning avoid repetition
            if (flag and counter.flags != flag) {
                // Sets the bit before posting, so later permissions of the same group skip the
                // callback. Example: flags is 0x1 after a call permission, and
                // ACCESS_FINE_LOCATION arrives with flag 0x4. Since 0x4 and 0x1 is 0, flags
                // becomes 0x5 and the callback fires; ACCESS_COARSE_LOCATION then gets 0x4 and 0x5
                // = 0x4 and is skipped.
                counter.flags = counter.flags or flag
                // The callback runs later on the main thread, not awaited, and receives the group
                // object, which may still gain entries from later permissions.
                GlobalScope.launch(Dispatchers.Main) {
                    callback?.invoke(flag, corePermission)
                }
            }
        }
    }
}
}
