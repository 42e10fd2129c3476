/*
 * Carries one app's package name, display name and two maps from permission name to a flag, and
 * can cross process or intent boundaries as a Parcelable. writeToParcel writes the two strings,
 * then each map as its size followed by name and flag pairs. Each flag is written as an int.
 * AppPermissionCreator reads the fields back in exactly that order into LinkedHashMaps. Reading
 * keeps the parcel's entry order, so write and read must change together.
 */
package com.lorvatec.booster.free.ui.permission

import android.os.Parcel
import android.os.Parcelable

class AppPermission(
    val packageName: String,
    val appName: String,
    val permissions: MutableMap<String, Boolean>,
    val warningPermissions: MutableMap<String, Boolean>) : Parcelable {

    // Shallow copy: the new instance shares both maps
    fun duplicate(): AppPermission {
        return AppPermission(packageName, appName, permissions, warningPermissions)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
        dest.writeString(appName)
        // Wire layout per map: one int count, then count pairs of string and int. createFromParcel
        // depends on this order.
        dest.writeInt(permissions.size)
        for ((first, second) in permissions) {
            dest.writeString(first)
            // Flags are stored as 1 or 0; the reader treats any nonzero value as true.
            dest.writeInt(if (second) 1 else 0)
        }

        dest.writeInt(warningPermissions.size)
        for ((first, second) in warningPermissions) {
            dest.writeString(first)
            dest.writeInt(if (second) 1 else 0)
        }
    }

    class AppPermissionCreator : Parcelable.Creator<AppPermission> {
        override fun createFromParcel(source: Parcel): AppPermission {
            // The !! means a null string in the parcel throws NullPointerException instead of
            // yielding an object with a null name.
            val packageName = source.readString()!!
            val appName = source.readString()!!

            val permissionSize = source.readInt()
            // LinkedHashMap keeps entries in parcel order; the size is only a capacity hint. If a
            // name appears twice, the later pair overwrites the earlier one.
            val permissions = LinkedHashMap<String, Boolean>(permissionSize)

            for (i in 0 until permissionSize) {
                val permission = source.readString()!!
                val selected = source.readInt()
                permissions[permission] = selected != 0
            }

            // The second count belongs to warningPermissions and must be read only after every
            // pair of the first map.
            val checkSize = source.readInt()
            val warnings = LinkedHashMap<String, Boolean>(checkSize)
            for (i in 0 until checkSize) {
                val permission = source.readString()!!
                val selected = source.readInt()
                warnings[permission] = selected != 0
            }

            return AppPermission(packageName, appName, permissions, warnings)
        }

        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator requires for
         * array unparcelling.
         */
        override fun newArray(size: Int): Array<AppPermission?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppPermission> = AppPermissionCreator()
    }
}
