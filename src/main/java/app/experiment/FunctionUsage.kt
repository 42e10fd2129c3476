/*
 * Mixes a small feature-usage counter with a large set of unrelated Android helpers. The counter
 * is the FunctionUsage enum: each constant keeps its own count in a private SharedPreferences
 * file. Most of the code sits in the nested Utils object. It holds a header-prefixed Parcel field
 * format, where each writer emits a header that the matching reader consumes, along with
 * document-provider URIs and calls, thumbnail decoding, crash and stack-trace dumps, JSON output,
 * FAT-style short names, and UI and system-state checks. Utils keeps process-wide mutable state
 * (appContext, the prefs handle, a cached description), so initContext must run before any helper
 * that dereferences appContext with !!.
 */
package app.experiment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.OperationCanceledException
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.os.RemoteException
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import app.notify.util.AppInfo
import com.booster.free.R.color as ColorRes
import app.resource.ids.model.StreamSerializable
import app.resource.ids.util.ApiLevel
import app.resource.ids.util.StreamCopyThread
import app.resource.ids.util.UsbThumbnails
import permission.RomInfo
import permission.api.ActivityHost
import privacy.ui.PrivacyLinkSpan
import com.booster.free.R.string as PrivacyStrings
import privacy.ui.TermsLinkSpan
import com.lorvatec.libs.base.glide.IconModel
import com.lorvatec.libs.explorer.misc.OsCompat
import com.lorvatec.libs.explorer.setting.ExplorerSettings
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.Flushable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min

/**
 * Each constant's value is the suffix of its preference key, so OPEN counts under
 * "key_function_today_count_by_open" and MENU under "key_function_today_count_by_menu_guide".
 */
enum class FunctionUsage(value: String) {
    OPEN("open"),
    MENU("menu_guide");

    /**
     * The key is rebuilt from this mutable field on every call, so assigning a new value makes
     * later reads and writes use a different key and leaves the old count where it was.
     */
    var value: String

    init {
        this.value = value
    }

    /**
     * Increments by reading the stored count and then writing count + 1; apply() updates the
     * in-memory preferences at once and writes them to disk asynchronously.
     */
    @SuppressLint("ApplySharedPref")
    fun recordUsage() {
        val usage = getTodayCount()
        // The prefs handle is shared with getTodayCount and is created on first use. If appContext
        // is still null, the safe call leaves prefs null and the !! below throws
        // NullPointerException, so Utils.initContext must have run first.
        if (Utils.prefs == null) {
            Utils.prefs = Utils.appContext?.getSharedPreferences(
                "sp_function_statistical",
                Context.MODE_PRIVATE,
            )
        }
        // Example: with 4 stored under "key_function_today_count_by_open", OPEN.recordUsage()
        // stores 5.
        Utils.prefs!!.edit().putLong("key_function_today_count_by_$value", usage + 1).apply()
    }

    /**
     * Returns 0 when this constant has never been recorded, because 0 is the default passed to
     * getLong.
     */
    fun getTodayCount(): Long {
        if (Utils.prefs == null) {
            Utils.prefs = Utils.appContext?.getSharedPreferences(
                "sp_function_statistical",
                Context.MODE_PRIVATE,
            )
        }
        return Utils.prefs!!.getLong("key_function_today_count_by_$value", 0)
    }

    /**
     * Process-wide singleton; its mutable fields (appContext, prefs, deviceInfoCache) are shared
     * by every caller and are not guarded by any lock.
     */
    object Utils {
        @JvmField
        var feedbackEmail: String? = null
        /**
         * Holds whatever initContext stores, which is the Application or its application context,
         * never the Activity that was passed in.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var appContext: Context? = null
        @JvmField
        var retryCount: Int = 0

        /** The app icon (GuideDialogActivity). */
        @JvmField
        var iconRes: Int = com.booster.free.R.mipmap.ic_launcher_boost

        /** Java callers that name the getter (the field itself is appContext). */
        @JvmStatic
        fun getAppContext(): Context? = appContext

        /**
         * Null-tolerant equality: two nulls are equal through the identity check; otherwise a
         * non-null first argument decides with equals. Examples: (null, null) gives true, (null,
         * "a") gives false, ("a", null) gives false.
         */
        fun equal(a: Any?, b: Any?): Boolean {
            return a === b || (a != null && a == b)
        }

        /**
         * Same rule as equal under another name, for callers that want an unambiguous overload.
         */
        fun equalObjects(a: Any?, b: Any?): Boolean {
            return a === b || (a != null && a == b)
        }

        /**
         * Picked by the compiler when both arguments are typed String?; it gives the same answer
         * as the Any? version.
         */
        fun equal(a: String?, b: String?): Boolean {
            return a === b || (a != null && a == b)
        }

        /**
         * Returns the argument with a non-null type, or throws NullPointerException with the fixed
         * text "null reference".
         */
        fun <T> requireNonNull(o: T?): T {
            if (o == null) {
                throw NullPointerException("null reference")
            } else {
                return o
            }
        }

        /**
         * The message goes through Kotlin's nullable toString, so a null message still throws,
         * with the text "null".
         */
        fun <T> requireNonNull(o: T?, message: Any?): T {
            if (o == null) {
                throw NullPointerException(message.toString())
            } else {
                return o
            }
        }

        /**
         * Same as ensureNotNull: throws NullPointerException carrying the message, which may
         * itself be null; otherwise returns the value with a non-null type.
         */
        fun <T> checkNotNull(o: T?, message: String?): T {
            if (o == null) {
                throw NullPointerException(message)
            }
            return o
        }

        fun <T> ensureNotNull(o: T?, message: String?): T {
            if (o == null) {
                throw NullPointerException(message)
            }
            return o
        }

        /**
         * Unlike checkNotNull, this reports a missing value as IllegalArgumentException and
         * returns nothing.
         */
        fun checkNotNullArgument(o: Any?, message: String?) {
            if (o == null) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Argument precondition with no message; checkState below is the same test for object
         * state and throws IllegalStateException instead.
         */
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        fun checkArgument(expression: Boolean, message: String?) {
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * The message is converted with toString only when the check fails, so an expensive
         * message object costs nothing on success.
         */
        fun checkArgumentValue(expression: Boolean, message: Any?) {
            if (!expression) {
                throw IllegalArgumentException(message.toString())
            }
        }

        fun checkState(expression: Boolean) {
            if (!expression) {
                throw IllegalStateException()
            }
        }

        fun checkState(expression: Boolean, message: Any?) {
            if (!expression) {
                throw IllegalStateException(message.toString())
            }
        }

        /**
         * The format string receives actual first and expected second, both as strings. Example:
         * format "got %s, want %s" with "a" and "b" throws "got a, want b". Two nulls count as
         * equal under TextUtils.equals, so they do not throw.
         */
        fun checkEqual(actual: String?, expected: String?, format: String) {
            if (!TextUtils.equals(actual, expected)) {
                throw IllegalArgumentException(String.format(format, actual.toString(), expected.toString()))
            }
        }

        /**
         * The !! throws NullPointerException on null before the Play services helper is reached.
         */
        fun toStringHelper(o: Any?): com.google.android.gms.common.internal.Objects.ToStringHelper {
            return com.google.android.gms.common.internal.Objects.toStringHelper(o!!)
        }

        /**
         * Statuses that carry a resolution come back as ResolvableApiException, a subclass of
         * ApiException, so callers can tell them apart with an is-check.
         */
        fun toApiException(status: Status): ApiException {
            if (status.hasResolution()) {
                return ResolvableApiException(status)
            }
            return ApiException(status)
        }

        /**
         * Only the codes listed get names; -1 is known but 1, 9, 11 and 12 are not. Example: 9
         * gives "unknown status code: 9".
         */
        fun statusCodeString(statusCode: Int): String {
            return when (statusCode) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                else -> StringBuilder(32).append("unknown status code: ").append(statusCode).toString()
            }
        }

        /**
         * Fixed-size field: a packed header declaring 4 bytes, then the value. readInt only
         * accepts a header that declares exactly 4.
         */
        fun writeInt(parcel: Parcel, id: Int, value: Int) {
            writeHeader(parcel, id, 4)
            parcel.writeInt(value)
        }

        /**
         * header is the int the caller has already read for this field; checkHeaderSize throws
         * ParseException unless the size it declares is 4, and only then is the value read.
         */
        fun readInt(parcel: Parcel, header: Int): Int {
            checkHeaderSize(parcel, header, 4)
            return parcel.readInt()
        }

        /**
         * Stored as an int, 1 or 0; readBoolean treats any non-zero int as true.
         */
        fun writeBoolean(parcel: Parcel, id: Int, value: Boolean) {
            writeHeader(parcel, id, 4)
            parcel.writeInt(if (value) 1 else 0)
        }

        /**
         * For null, writeNull true writes a header with size 0, which readBooleanObject turns back
         * into null; writeNull false writes nothing, so the field id is absent from the parcel.
         */
        fun writeBooleanObject(parcel: Parcel, id: Int, value: Boolean?, writeNull: Boolean) {
            if (value == null) {
                if (writeNull) {
                    writeHeader(parcel, id, 0)
                }
                return
            }
            writeHeader(parcel, id, 4)
            parcel.writeInt(if (value) 1 else 0)
        }

        /**
         * Longs and doubles use 8-byte headers; the matching readers reject any other declared
         * size.
         */
        fun writeLong(parcel: Parcel, id: Int, value: Long) {
            writeHeader(parcel, id, 8)
            parcel.writeLong(value)
        }

        fun writeDouble(parcel: Parcel, id: Int, value: Double) {
            writeHeader(parcel, id, 8)
            parcel.writeDouble(value)
        }

        /**
         * Throws ParseException unless the header declares 8 bytes, then reads the long.
         */
        fun readLong(parcel: Parcel, header: Int): Long {
            checkHeaderSize(parcel, header, 8)
            return parcel.readLong()
        }

        fun readDouble(parcel: Parcel, header: Int): Double {
            checkHeaderSize(parcel, header, 8)
            return parcel.readDouble()
        }

        fun readBoolean(parcel: Parcel, header: Int): Boolean {
            checkHeaderSize(parcel, header, 4)
            return parcel.readInt() != 0
        }

        /**
         * A declared size of 0 means a null written by writeBooleanObject; any other size must be
         * exactly 4, or ensureSize throws.
         */
        fun readBooleanObject(parcel: Parcel, header: Int): Boolean? {
            val size = readHeaderSize(parcel, header)
            if (size == 0) {
                return null
            }
            ensureSize(parcel, size, 4)
            return parcel.readInt() != 0
        }

        /**
         * Variable-size read pattern used by every reader below: take the size from the header,
         * note where the payload starts, return null for size 0, read the payload, then move to
         * start + size so the next field begins right after this one. Example: payload starts at
         * 40 with size 28, so the position ends at 68 however many bytes the binder read consumed.
         */
        fun readStrongBinder(parcel: Parcel, header: Int): IBinder? {
            val size = readHeaderSize(parcel, header)
            // Captured after readHeaderSize, so it points at the payload even when the header used
            // the escape form and an extra size int was read.
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val binder = parcel.readStrongBinder()
            parcel.setDataPosition(dataPosition + size)
            return binder
        }

        /**
         * Same size-then-skip pattern as readStrongBinder; the jump afterwards keeps later fields
         * aligned.
         */
        fun readBundle(parcel: Parcel, header: Int): Bundle? {
            val size = readHeaderSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            parcel.setDataPosition(dataPosition + size)
            return bundle
        }

        /**
         * Same pattern; a zero size gives null, while an empty list written by writeStringList
         * still has a non-zero size.
         */
        fun readStringList(parcel: Parcel, header: Int): ArrayList<String>? {
            val size = readHeaderSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + size)
            return list
        }

        /**
         * Same pattern, reading an array written by writeLongArray.
         */
        fun readLongArray(parcel: Parcel, header: Int): LongArray? {
            val size = readHeaderSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val values = parcel.createLongArray()
            parcel.setDataPosition(dataPosition + size)
            return values
        }

        /**
         * Reads the count-prefixed list that writeTypedList produces, using the creator for each
         * entry, then jumps to the end of the field.
         */
        fun <T> createTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            val size = readHeaderSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(dataPosition + size)
            return list
        }

        /**
         * Array form of createTypedList, matched with writeTypedArray.
         */
        fun <T> createTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val size = readHeaderSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val values = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + size)
            return values
        }

        /**
         * The creator reads from the current position; the jump afterwards also covers creators
         * that consume fewer bytes than the field holds.
         */
        fun <T : Parcelable> createParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
            val size = readHeaderSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val parcelable = creator.createFromParcel(parcel)
            parcel.setDataPosition(dataPosition + size)
            return parcelable
        }

        /**
         * Fills target in place from a byte array and returns the same object; a null array is
         * reported as IOException("Missing data").
         */
        @Throws(IOException::class)
        fun <D : StreamSerializable> readParcelable(b: ByteArray?, target: D): D {
            if (b == null) {
                throw IOException("Missing data")
            }
            val stream = ByteArrayInputStream(b)
            // Reset before reading so values from an earlier use of target cannot mix with the new
            // data.
            target.reset()
            try {
                target.read(DataInputStream(stream))
                return target
            } catch (e: IOException) {
                // On a read failure target is reset again before the exception is rethrown, so it
                // is never left partly filled.
                target.reset()
                throw e
            }
        }

        /**
         * Reads the length-prefixed byte array that writeParcelable wrote and turns any
         * IOException, including a missing array, into BadParcelableException.
         */
        @JvmStatic
        fun <D : StreamSerializable> readParcelable(parcel: Parcel, target: D): D {
            try {
                readParcelable(parcel.createByteArray(), target)
                return target
            } catch (e: IOException) {
                throw BadParcelableException(e)
            }
        }

        /**
         * Serializes into an in-memory buffer first, so the parcel receives one length-prefixed
         * byte array and nothing partial if write fails.
         */
        @JvmStatic
        fun <D : StreamSerializable> writeParcelable(parcel: Parcel, source: D) {
            try {
                val stream = ByteArrayOutputStream()
                source.write(DataOutputStream(stream))
                parcel.writeByteArray(stream.toByteArray())
            } catch (e: IOException) {
                throw BadParcelableException(e)
            }
        }

        /**
         * Layout: one flag byte (1 present, 0 null), then writeUTF's two-byte length and modified
         * UTF-8 bytes. Strings over 65535 encoded bytes make writeUTF throw
         * UTFDataFormatException, an IOException.
         */
        @Throws(IOException::class)
        fun writeNullableString(stream: DataOutputStream, s: String?) {
            if (s != null) {
                stream.write(1)
                stream.writeUTF(s)
            } else {
                stream.write(0)
            }
        }

        /**
         * Any flag byte other than 0 leads to readUTF. At end of stream read() returns -1, so
         * readUTF then throws EOFException.
         */
        @Throws(IOException::class)
        fun readNullableString(stream: DataInputStream): String? {
            if (stream.read() != 0) {
                return stream.readUTF()
            }
            return null
        }

        /**
         * A non-null string is wrapped in an object header whose size is patched afterwards.
         * Example: id 2 writes the int id or 0xFFFF0000, a placeholder 0, the parcel string, then
         * the real size. Null follows the usual rule: allow true writes a size-0 header, false
         * writes nothing.
         */
        fun writeString(parcel: Parcel, id: Int, value: String?, allow: Boolean) {
            if (value == null) {
                if (allow) {
                    writeHeader(parcel, id, 0)
                }
                return
            }
            val headerObject = beginObjectHeader(parcel, id)
            parcel.writeString(value)
            finishObjectHeader(parcel, headerObject)
        }

        /**
         * Same null and object-header handling as writeString, carrying a binder that
         * readStrongBinder reads back.
         */
        fun writeStrongBinder(parcel: Parcel, id: Int, binder: IBinder?, writeNull: Boolean) {
            if (binder == null) {
                if (writeNull) {
                    writeHeader(parcel, id, 0)
                }
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeStrongBinder(binder)
            finishObjectHeader(parcel, start)
        }

        /**
         * flags are passed straight to writeToParcel; the object header lets createParcelable skip
         * exactly this field's bytes.
         */
        fun writeParcelableField(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int, writeNull: Boolean) {
            if (parcelable == null) {
                if (writeNull) {
                    writeHeader(parcel, id, 0)
                }
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishObjectHeader(parcel, start)
        }

        /**
         * Same object-header scheme, read back by readBundle.
         */
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?, writeNull: Boolean) {
            if (bundle == null) {
                if (writeNull) {
                    writeHeader(parcel, id, 0)
                }
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeBundle(bundle)
            finishObjectHeader(parcel, start)
        }

        /**
         * Same object-header scheme, read back by readLongArray.
         */
        fun writeLongArray(parcel: Parcel, id: Int, values: LongArray?, writeNull: Boolean) {
            if (values == null) {
                if (writeNull) {
                    writeHeader(parcel, id, 0)
                }
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeLongArray(values)
            finishObjectHeader(parcel, start)
        }

        /**
         * Same object-header scheme, read back by readStringList.
         */
        fun writeStringList(parcel: Parcel, id: Int, list: List<String>?, writeNull: Boolean) {
            if (list == null) {
                if (writeNull) {
                    writeHeader(parcel, id, 0)
                }
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeStringList(list)
            finishObjectHeader(parcel, start)
        }

        /**
         * Field layout: object header, the entry count, then for each entry either a single 0 int
         * (null) or the slot and payload from writeTypedItem. Items are written with flags 0.
         */
        fun <T : Parcelable> writeTypedList(parcel: Parcel, id: Int, list: List<T?>?, writeNull: Boolean) {
            if (list == null) {
                if (writeNull) {
                    writeHeader(parcel, id, 0)
                }
                return
            }
            val start = beginObjectHeader(parcel, id)
            val size = list.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                val parcelable = list[i]
                if (parcelable == null) {
                    // A null entry takes one int and no payload.
                    parcel.writeInt(0)
                } else {
                    writeTypedItem(parcel, parcelable, 0)
                }
            }
            finishObjectHeader(parcel, start)
        }

        /**
         * Same layout as writeTypedList, but the caller's flags reach every item's writeToParcel.
         */
        fun <T : Parcelable> writeTypedArray(parcel: Parcel, id: Int, parcelables: Array<T?>?, flags: Int, writeNull: Boolean) {
            if (parcelables == null) {
                if (writeNull) {
                    writeHeader(parcel, id, 0)
                }
                return
            }
            val start = beginObjectHeader(parcel, id)
            val length = parcelables.size
            parcel.writeInt(length)
            for (i in 0 until length) {
                val parcelable = parcelables[i]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeTypedItem(parcel, parcelable, flags)
                }
            }
            finishObjectHeader(parcel, start)
        }

        /**
         * Writes a non-null marker, then the item, then patches in the item's byte size.
         */
        fun <T : Parcelable> writeTypedItem(parcel: Parcel, parcelable: T, flags: Int) {
            // Example: the slot is at 100, the item runs from 104 to 128, so the slot is
            // overwritten with 24 and the position goes back to 128. The slot therefore ends up
            // holding the item's byte length, which is non-zero for any item that writes data and
            // so differs from the 0 used for nulls.
            val dataPosition = parcel.dataPosition()
            parcel.writeInt(1)
            val itemStart = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val itemEnd = parcel.dataPosition()
            parcel.setDataPosition(dataPosition)
            parcel.writeInt(itemEnd - itemStart)
            parcel.setDataPosition(itemEnd)
        }

        /**
         * Same size-then-skip pattern as the other readers; a size-0 header written for a null
         * string gives null.
         */
        fun readString(parcel: Parcel, header: Int): String? {
            val size = readHeaderSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val readString = parcel.readString()
            parcel.setDataPosition(dataPosition + size)
            return readString
        }

        /**
         * null gives false; contexts that are not an Activity (application, service) always count
         * as alive; activities defer to isActivityValid.
         */
        fun isActivityAlive(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            if (context is Activity) {
                return isActivityValid(context)
            }
            return true
        }

        /**
         * An activity counts as valid only when it is neither finishing nor destroyed.
         */
        fun isActivityValid(activity: Activity?): Boolean {
            if (activity == null) {
                return false
            }
            return if (activity.isFinishing) {
                false
            } else !activity.isDestroyed
        }

        /**
         * Compares the calling thread's looper with the main looper. A thread without a looper has
         * myLooper() null, so it counts as off the main thread and passes.
         */
        fun checkNotMainThread(msg: String) {
            val offMainThread = Looper.getMainLooper() != Looper.myLooper()
            if (!offMainThread) {
                throw IllegalStateException(msg)
            }
        }

        /**
         * Passes only when the calling thread's looper is the main looper; threads without a
         * looper fail.
         */
        fun checkMainThread(msg: String) {
            val onMainThread = Looper.getMainLooper() == Looper.myLooper()
            if (!onMainThread) {
                throw IllegalStateException(msg)
            }
        }

        /**
         * Builds a message naming the handler's thread and the current thread, or "null current
         * looper" when the caller has no looper, and then delegates.
         */
        fun checkOnHandlerThread(handler: Handler) {
            val name = if (Looper.myLooper() != null) {
                Looper.myLooper()!!.thread.name
            } else {
                "null current looper"
            }
            val handlerThreadName = handler.looper.thread.name
            checkOnHandlerThread(handler, "Must be called on $handlerThreadName thread, but got $name.")
        }

        /**
         * Passes only when the current looper is the handler's own looper.
         */
        fun checkOnHandlerThread(handler: Handler, message: String) {
            if (Looper.myLooper() != handler.looper) {
                throw IllegalStateException(message)
            }
        }

        /**
         * The secure setting is a colon-separated list of flattened component names. Any listener
         * whose package equals this app's package counts, whatever its class.
         */
        @JvmStatic
        fun hasNotificationListener(context: Context): Boolean {
            val packageName = context.packageName
            val enabledListeners = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            if (TextUtils.isEmpty(enabledListeners)) {
                return false
            }
            for (flattened in enabledListeners!!.split(":")) {
                // Malformed entries unflatten to null and are skipped rather than failing the
                // whole check.
                val component = ComponentName.unflattenFromString(flattened)
                if (component != null && TextUtils.equals(packageName, component.packageName)) {
                    return true
                }
            }
            return false
        }

        /**
         * The first call wins; later calls return at once even when they pass a different context.
         */
        @JvmStatic
        fun initContext(context: Context) {
            if (appContext != null) {
                return
            }
            // An Application is stored as it is; any other context is replaced by its application
            // context, so an Activity passed in is not itself stored.
            if (context is Application) {
                appContext = context
            } else {
                appContext = context.applicationContext
            }
        }

        /**
         * Reads the "IS_GROUP_APP" flag from the "_history_config" preferences and defaults to
         * false when it was never written.
         */
        @JvmStatic
        fun isGroupApp(context: Context): Boolean {
            return context.getSharedPreferences("_history_config", Context.MODE_PRIVATE).getBoolean("IS_GROUP_APP", false)
        }

        /**
         * Lazily created handle to "sp_function_statistical", shared by FunctionUsage.recordUsage
         * and getTodayCount; null until one of them runs with appContext set.
         */
        var prefs: SharedPreferences? = null

        /**
         * Example: "Uploader" gives "TransportRuntime.Uploader".
         */
        fun transportLogTag(str: String): String {
            return "TransportRuntime.$str"
        }

        /**
         * The view must have a background. mutate() gives this drawable its own state, so the
         * accent tint does not spread to other drawables loaded from the same resource.
         */
        @JvmStatic
        fun applyTint(view: View) {
            val color = ExplorerSettings.getAccentColor()
            val background = androidx.core.graphics.drawable.DrawableCompat.wrap(view.background)
            background.mutate().setTint(color)
            ApiLevel.canSetBackground()
            view.setBackground(background)
        }

        /**
         * The !! throws on a null drawable; otherwise the wrapped, mutated drawable is tinted with
         * the given color.
         */
        @JvmStatic
        fun tintDrawable(drawable: Drawable?, color: Int) {
            androidx.core.graphics.drawable.DrawableCompat.wrap(drawable!!).mutate().setTint(color)
        }

        /**
         * setSystemUiVisibility replaces the whole flag set. dark true adds LIGHT_STATUS_BAR (dark
         * status icons) with a fullscreen layout; false sets stable and fullscreen layout and so
         * clears the light flag.
         */
        @JvmStatic
        fun setLightStatusBar(activity: Activity, dark: Boolean) {
            val decorView = activity.window.decorView
            if (dark) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }

        /**
         * Applies the same accent color that applyTint uses to the button's text.
         */
        @JvmStatic
        fun setButtonTextColor(button: Button) {
            val color = ExplorerSettings.getAccentColor()
            button.setTextColor(color)
        }

        /**
         * Needs appContext. Returns true only when the app op "android:get_usage_stats" for this
         * app's uid and package is MODE_ALLOWED; MODE_DEFAULT, MODE_IGNORED and any exception all
         * give false.
         */
        @JvmStatic
        fun hasStoragePermissionOp(): Boolean {
            val context = appContext!!
            var granted = false
            try {
                val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                if (appOpsManager.checkOpNoThrow(
                        "android:get_usage_stats",
                        applicationInfo.uid,
                        applicationInfo.packageName,
                    ) == AppOpsManager.MODE_ALLOWED
                ) {
                    granted = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return granted
        }

        /**
         * Runtime check of the write-external-storage permission for the given activity.
         */
        @JvmStatic
        fun hasStoragePermission(activity: Activity): Boolean {
            return androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        }

        /**
         * getIdentifier returns 0 when the system defines no such dimen; getDimensionPixelSize(0)
         * then throws NotFoundException, which is caught and reported as 0.
         */
        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            try {
                val resources = context.resources
                return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"))
            } catch (e: Exception) {
                return 0
            }
        }

        /**
         * Rounds to nearest by adding 0.5 before truncating. Example: 5 dp at density 2.75 gives
         * 13.75 + 0.5 = 14.25, so 14 px. Needs appContext.
         */
        @JvmStatic
        fun dpToPx(dp: Float): Int {
            return (dp * appContext!!.resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * Inflates against the parent so the parent's layout params apply, but with attachToRoot
         * false, so the caller adds the view itself.
         */
        @JvmStatic
        fun getItemView(viewGroup: ViewGroup, layoutRes: Int): View {
            val context = viewGroup.context
            return LayoutInflater.from(context).inflate(layoutRes, viewGroup, false)
        }

        /**
         * Same lookup and 0 fallback as getNavigationBarHeight, for the status bar dimen.
         */
        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            try {
                val resources = context.resources
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                val dimensionPixelSize = resources.getDimensionPixelSize(resourceId)
                return dimensionPixelSize
            } catch (e: Exception) {
                return 0
            }
        }

        /**
         * Adds the status bar height on top of the current top padding, so calling it twice on one
         * view adds the height twice; null views are ignored.
         */
        @JvmStatic
        fun applyStatusBarPadding(view: View?) {
            if (view == null) {
                return
            }
            val paddingLeft = view.paddingLeft
            val paddingTop = view.paddingTop
            val paddingRight = view.paddingRight
            val paddingBottom = view.paddingBottom
            val statusBarHeight = getStatusBarHeight(view.context)
            view.setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
        }

        /**
         * Finds which palette's 500 shade equals color and returns that palette's shades from
         * light to dark. Array lengths differ: 8 for most palettes, 6 for yellow, 7 for grey and
         * for the blue-grey fallback, so callers must not assume a fixed size.
         */
        @JvmStatic
        fun getMaterialColors(context: Context, color: Int): IntArray {
            // Resolves a color resource against the context; each comparison and each array entry
            // resolves again, with no caching.
            fun resolve(res: Int): Int = androidx.core.content.ContextCompat.getColor(context, res)

            if (color == resolve(ColorRes.md_red_500)) {
                return intArrayOf(resolve(ColorRes.md_red_200), resolve(ColorRes.md_red_300),
                    resolve(ColorRes.md_red_400), resolve(ColorRes.md_red_500),
                    resolve(ColorRes.md_red_600), resolve(ColorRes.md_red_700),
                    resolve(ColorRes.md_red_800), resolve(ColorRes.md_red_900))
            }
            if (color == resolve(ColorRes.md_pink_500)) {
                return intArrayOf(resolve(ColorRes.md_pink_200), resolve(ColorRes.md_pink_300),
                    resolve(ColorRes.md_pink_400), resolve(ColorRes.md_pink_500),
                    resolve(ColorRes.md_pink_600), resolve(ColorRes.md_pink_700),
                    resolve(ColorRes.md_pink_800), resolve(ColorRes.md_pink_900))
            }
            if (color == resolve(ColorRes.md_purple_500)) {
                return intArrayOf(resolve(ColorRes.md_purple_200), resolve(ColorRes.md_purple_300),
                    resolve(ColorRes.md_purple_400), resolve(ColorRes.md_purple_500),
                    resolve(ColorRes.md_purple_600), resolve(ColorRes.md_purple_700),
                    resolve(ColorRes.md_purple_800), resolve(ColorRes.md_purple_900))
            }
            if (color == resolve(ColorRes.md_deep_purple_500)) {
                return intArrayOf(resolve(ColorRes.md_deep_purple_200), resolve(ColorRes.md_deep_purple_300),
                    resolve(ColorRes.md_deep_purple_400), resolve(ColorRes.md_deep_purple_500),
                    resolve(ColorRes.md_deep_purple_600), resolve(ColorRes.md_deep_purple_700),
                    resolve(ColorRes.md_deep_purple_800), resolve(ColorRes.md_deep_purple_900))
            }
            if (color == resolve(ColorRes.md_indigo_500)) {
                return intArrayOf(resolve(ColorRes.md_indigo_200), resolve(ColorRes.md_indigo_300),
                    resolve(ColorRes.md_indigo_400), resolve(ColorRes.md_indigo_500),
                    resolve(ColorRes.md_indigo_600), resolve(ColorRes.md_indigo_700),
                    resolve(ColorRes.md_indigo_800), resolve(ColorRes.md_indigo_900))
            }
            if (color == resolve(ColorRes.md_blue_500)) {
                return intArrayOf(resolve(ColorRes.md_blue_200), resolve(ColorRes.md_blue_300),
                    resolve(ColorRes.md_blue_400), resolve(ColorRes.md_blue_500),
                    resolve(ColorRes.md_blue_600), resolve(ColorRes.md_blue_700),
                    resolve(ColorRes.md_blue_800), resolve(ColorRes.md_blue_900))
            }
            if (color == resolve(ColorRes.md_light_blue_500)) {
                return intArrayOf(resolve(ColorRes.md_light_blue_200), resolve(ColorRes.md_light_blue_300),
                    resolve(ColorRes.md_light_blue_400), resolve(ColorRes.md_light_blue_500),
                    resolve(ColorRes.md_light_blue_600), resolve(ColorRes.md_light_blue_700),
                    resolve(ColorRes.md_light_blue_800), resolve(ColorRes.md_light_blue_900))
            }
            if (color == resolve(ColorRes.md_cyan_500)) {
                return intArrayOf(resolve(ColorRes.md_cyan_200), resolve(ColorRes.md_cyan_300),
                    resolve(ColorRes.md_cyan_400), resolve(ColorRes.md_cyan_500),
                    resolve(ColorRes.md_cyan_600), resolve(ColorRes.md_cyan_700),
                    resolve(ColorRes.md_cyan_800), resolve(ColorRes.md_cyan_900))
            }
            if (color == resolve(ColorRes.md_teal_500)) {
                return intArrayOf(resolve(ColorRes.md_teal_200), resolve(ColorRes.md_teal_300),
                    resolve(ColorRes.md_teal_400), resolve(ColorRes.md_teal_500),
                    resolve(ColorRes.md_teal_600), resolve(ColorRes.md_teal_700),
                    resolve(ColorRes.md_teal_800), resolve(ColorRes.md_teal_900))
            }
            if (color == resolve(ColorRes.md_green_500)) {
                return intArrayOf(resolve(ColorRes.md_green_200), resolve(ColorRes.md_green_300),
                    resolve(ColorRes.md_green_400), resolve(ColorRes.md_green_500),
                    resolve(ColorRes.md_green_600), resolve(ColorRes.md_green_700),
                    resolve(ColorRes.md_green_800), resolve(ColorRes.md_green_900))
            }
            if (color == resolve(ColorRes.md_light_green_500)) {
                return intArrayOf(resolve(ColorRes.md_light_green_200), resolve(ColorRes.md_light_green_300),
                    resolve(ColorRes.md_light_green_400), resolve(ColorRes.md_light_green_500),
                    resolve(ColorRes.md_light_green_600), resolve(ColorRes.md_light_green_700),
                    resolve(ColorRes.md_light_green_800), resolve(ColorRes.md_light_green_900))
            }
            if (color == resolve(ColorRes.md_lime_500)) {
                return intArrayOf(resolve(ColorRes.md_lime_200), resolve(ColorRes.md_lime_300),
                    resolve(ColorRes.md_lime_400), resolve(ColorRes.md_lime_500),
                    resolve(ColorRes.md_lime_600), resolve(ColorRes.md_lime_700),
                    resolve(ColorRes.md_lime_800), resolve(ColorRes.md_lime_900))
            }
            // Yellow starts at 400, so this array holds 6 shades, 400 to 900.
            if (color == resolve(ColorRes.md_yellow_500)) {
                return intArrayOf(resolve(ColorRes.md_yellow_400), resolve(ColorRes.md_yellow_500),
                    resolve(ColorRes.md_yellow_600), resolve(ColorRes.md_yellow_700),
                    resolve(ColorRes.md_yellow_800), resolve(ColorRes.md_yellow_900))
            }
            if (color == resolve(ColorRes.md_amber_500)) {
                return intArrayOf(resolve(ColorRes.md_amber_200), resolve(ColorRes.md_amber_300),
                    resolve(ColorRes.md_amber_400), resolve(ColorRes.md_amber_500),
                    resolve(ColorRes.md_amber_600), resolve(ColorRes.md_amber_700),
                    resolve(ColorRes.md_amber_800), resolve(ColorRes.md_amber_900))
            }
            if (color == resolve(ColorRes.md_orange_500)) {
                return intArrayOf(resolve(ColorRes.md_orange_200), resolve(ColorRes.md_orange_300),
                    resolve(ColorRes.md_orange_400), resolve(ColorRes.md_orange_500),
                    resolve(ColorRes.md_orange_600), resolve(ColorRes.md_orange_700),
                    resolve(ColorRes.md_orange_800), resolve(ColorRes.md_orange_900))
            }
            if (color == resolve(ColorRes.md_deep_orange_500)) {
                return intArrayOf(resolve(ColorRes.md_deep_orange_200), resolve(ColorRes.md_deep_orange_300),
                    resolve(ColorRes.md_deep_orange_400), resolve(ColorRes.md_deep_orange_500),
                    resolve(ColorRes.md_deep_orange_600), resolve(ColorRes.md_deep_orange_700),
                    resolve(ColorRes.md_deep_orange_800), resolve(ColorRes.md_deep_orange_900))
            }
            if (color == resolve(ColorRes.md_brown_500)) {
                return intArrayOf(resolve(ColorRes.md_brown_200), resolve(ColorRes.md_brown_300),
                    resolve(ColorRes.md_brown_400), resolve(ColorRes.md_brown_500),
                    resolve(ColorRes.md_brown_600), resolve(ColorRes.md_brown_700),
                    resolve(ColorRes.md_brown_800), resolve(ColorRes.md_brown_900))
            }
            // Grey runs 400 to 900 and then adds opaque black, 7 entries in all.
            if (color == resolve(ColorRes.md_grey_500)) {
                return intArrayOf(resolve(ColorRes.md_grey_400), resolve(ColorRes.md_grey_500),
                    resolve(ColorRes.md_grey_600), resolve(ColorRes.md_grey_700),
                    resolve(ColorRes.md_grey_800), resolve(ColorRes.md_grey_900),
                    Color.parseColor("#000000"))
            }
            // Any color that matched no 500 shade above, including every non-palette color, gets
            // the blue-grey shades 300 to 900.
            return intArrayOf(resolve(ColorRes.md_blue_grey_300), resolve(ColorRes.md_blue_grey_400),
                resolve(ColorRes.md_blue_grey_500), resolve(ColorRes.md_blue_grey_600),
                resolve(ColorRes.md_blue_grey_700), resolve(ColorRes.md_blue_grey_800),
                resolve(ColorRes.md_blue_grey_900))
        }

        /**
         * Clears the translucent flag, lets the window draw the status bar background, sets that
         * color to 0 (fully transparent) and lays content out behind the bar, so the top content
         * needs its own inset, as applyStatusBarPadding gives.
         */
        @TargetApi(19)
        @JvmStatic
        fun setTransparentStatusBar(activity: Activity) {
            val window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = 0
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        /**
         * True as soon as any network reports CONNECTED or CONNECTING; no networks, a missing
         * service or any Throwable gives false.
         */
        @JvmStatic
        fun isConnected(context: Context): Boolean {
            return try {
                val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    ?: return false
                val allNetworkInfo = connectivity.allNetworkInfo
                if (allNetworkInfo != null) {
                    for (item in allNetworkInfo) {
                        if (item.state !== NetworkInfo.State.CONNECTED && item.state !== NetworkInfo.State.CONNECTING) {
                            continue
                        }
                        return true
                    }
                }
                false
            } catch (th: Throwable) {
                th.toString()
                false
            }
        }

        /**
         * Internal category that getNetworkTypeName turns into its returned text.
         */
        enum class NetType { NONE, WIFI, MOBILE_3G, MOBILE_4G, MOBILE }

        /**
         * Maps the active network to "wifi", "3g", "4g" or "mobile", and to "" when there is no
         * available active network.
         */
        fun getNetworkTypeName(context: Context): String {
            var networkType: NetType
            try {
                val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                networkType = if (connectivity == null) {
                    NetType.NONE
                } else {
                    val activeNetworkInfo = connectivity.activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                        val type = activeNetworkInfo.type
                        // 1 and 0 are ConnectivityManager.TYPE_WIFI and TYPE_MOBILE; any other
                        // available network type is reported as plain mobile.
                        if (1 == type) {
                            NetType.WIFI
                        } else if (type == 0) {
                            // For mobile data, telephony network type codes 3, 5, 6, 8, 9, 10, 12,
                            // 14 and 15 count as 3g and 13 as 4g; everything else, 0 included,
                            // stays "mobile".
                            when ((context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkType) {
                                3, 5, 6, 8, 9, 10, 12, 14, 15 -> NetType.MOBILE_3G
                                13 -> NetType.MOBILE_4G
                                else -> NetType.MOBILE
                            }
                        } else {
                            NetType.MOBILE
                        }
                    } else {
                        NetType.NONE
                    }
                }
            } catch (t: Throwable) {
                networkType = NetType.MOBILE
            }

            // NONE falls through the when and yields "".
            try {
                when (networkType) {
                    NetType.WIFI -> return "wifi"
                    NetType.MOBILE_3G -> return "3g"
                    NetType.MOBILE_4G -> return "4g"
                    NetType.MOBILE -> return "mobile"
                    else -> {}
                }
            } catch (e: Exception) {
            }
            return ""
        }

        /**
         * Prefers the app's files directory; if that is null the getDir fallback is tried, and any
         * exception or null path ends in the fixed "/sdcard/" string.
         */
        @SuppressLint("SdCardPath")
        fun getFilesPath(context: Context): String {
            try {
                val path: String? = if (context.filesDir != null) {
                    context.filesDir.path
                } else {
                    context.getDir("/data/data/" + context.packageName + "/files/", 0)?.path
                }
                if (path != null) {
                    return path
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return "/sdcard/"
        }

        /**
         * Called after reading an object's fields with the end from validateObjectHeader; any
         * position other than exactly end, before or after, throws ParseException.
         */
        fun checkOverread(parcel: Parcel, end: Int) {
            if (parcel.dataPosition() != end) {
                throw SafeParcelReader.ParseException("Overread allowed size end=$end", parcel)
            }
        }

        /**
         * Empty or null input gives null; ":other_pkgs" passes through. Needs appContext. A
         * package with at least one launcher activity is its own root; any other package,
         * installed or not, is grouped under ":other_pkgs".
         */
        @JvmStatic
        fun getRootId(packageName: String?): String? {
            if (TextUtils.isEmpty(packageName)) {
                return null
            }
            if (TextUtils.equals(packageName, ":other_pkgs")) {
                return ":other_pkgs"
            }

            val packageManager = appContext!!.packageManager
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.setPackage(packageName)
            val resolveInfoList = packageManager.queryIntentActivities(intent, 1)
            if (resolveInfoList.size > 0) {
                return packageName
            }
            return ":other_pkgs"
        }

        /**
         * ":other_pkgs" shows as "Others"; an unknown package logs the stack trace and returns "".
         */
        @JvmStatic
        fun getAppLabel(context: Context, packageName: String): String {
            if (TextUtils.equals(packageName, ":other_pkgs")) {
                return "Others"
            }

            val packageManager = context.packageManager
            var appLabel = ""
            try {
                val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                val label = applicationInfo.loadLabel(packageManager)
                appLabel = label.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return appLabel
        }

        fun rootUri(authority: String): Uri {
            return Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).appendPath("root").build()
        }

        fun recentUri(authority: String, rootId: String): Uri {
            return Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).appendPath("root").appendPath(rootId).appendPath("recent").build()
        }

        fun childrenUri(authority: String, docId: String): Uri {
            return Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                .appendPath("document").appendPath(docId)
                .appendPath("children").build()
        }

        fun treeUri(authority: String, treeDocumentId: String): Uri {
            return Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                .appendPath("tree").appendPath(treeDocumentId).build()
        }
        fun documentUri(authority: String?, rootId: String): Uri {
            return Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                .appendPath("document").appendPath(rootId).build()
        }

        fun getTreeId(treeUri: Uri): String {
            val paths = treeUri.pathSegments
            if (paths.size >= 2 && "tree" == paths[0]) {
                return paths[1]
            }
            throw IllegalArgumentException("Invalid URI: $treeUri")
        }

        /**
         * Same test as getTreeId, without throwing.
         */
        fun isTreeUri(uri: Uri): Boolean {
            val paths = uri.pathSegments
            return paths.size >= 2 && "tree" == paths[0]
        }

        fun documentUri(docUri: Uri, treeDocumentId: String): Uri {
            if (isTreeUri(docUri)) {
                val authority = docUri.authority
                return Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                    .appendPath("tree")
                    .appendPath(getTreeId(docUri)).appendPath("document").appendPath(treeDocumentId).build()
            }
            return documentUri(docUri.authority, treeDocumentId)
        }

        fun getDocumentId(docUri: Uri): String {
            val paths = docUri.pathSegments
            if (paths.size >= 2 && "document" == paths[0]) {
                return paths[1]
            }
            if (paths.size >= 4 && "tree" == paths[0] && "document" == paths[2]) {
                return paths[3]
            }
            throw IllegalArgumentException("Invalid URI: $docUri")
        }

        fun getRootIdFromUri(uri: Uri): String {
            val paths = uri.pathSegments
            if (paths.size >= 2 && "root" == paths[0]) {
                return paths[1]
            }
            throw IllegalArgumentException("Invalid URI: $uri")
        }

        fun logAndFormat(tag: String, format: String, arg: Any?) {
            transportLogTag(tag)
            String.format(format, arg)
        }

        /**
         * Round-trips with repeatModeFromString for 0 to 3; null or any other number gives null.
         */
        fun repeatModeToString(repeatMode: Int?): String? {
            if (repeatMode == null) return null
            when (repeatMode) {
                0 -> return "REPEAT_OFF"
                1 -> return "REPEAT_ALL"
                2 -> return "REPEAT_SINGLE"
                3 -> return "REPEAT_ALL_AND_SHUFFLE"
                else -> {}
            }
            return null
        }

        /**
         * Exact, case-sensitive inverse of repeatModeToString; unknown text gives null.
         */
        fun repeatModeFromString(repeatModeString: String?): Int? {
            if (repeatModeString == null) return null
            when (repeatModeString) {
                "REPEAT_OFF" -> return 0
                "REPEAT_ALL" -> return 1
                "REPEAT_SINGLE" -> return 2
                "REPEAT_ALL_AND_SHUFFLE" -> return 3
                else -> {}
            }
            return null
        }

        /**
         * str1 must be as long as str2 or one longer, otherwise IllegalArgumentException. Example:
         * "ace" and "bd" give "abcde"; "ab" and "abc" throw.
         */
        fun interleave(str1: String, str2: String): String {
            if (str1.length - str2.length !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val buffer = StringBuilder(str1.length + str2.length)
            var i = 0
            while (i < str1.length) {
                buffer.append(str1[i])
                if (str2.length > i) {
                    buffer.append(str2[i])
                }
                i++
            }
            return buffer.toString()
        }

        /**
         * Builds prefix/APPID/namespaces followed by "//ALLOW_IPV6", leaving empty segments for
         * missing parts. Example: prefix "P", id "abc", namespaces ["urn:x"] gives
         * "P/ABC/urn:x//ALLOW_IPV6".
         */
        @Throws(IllegalArgumentException::class)
        fun buildCastCategory(prefix: String, applicationId: String?, namespaces: Collection<*>?): String {
            val builder = StringBuilder(prefix)
            if (applicationId != null) {
                val upperId = applicationId.uppercase()
                // The id is uppercased first, so "abc" passes. The pattern needs at least one hex
                // character, so an empty id throws.
                if (!upperId.matches(Regex("[A-F0-9]+"))) {
                    throw IllegalArgumentException("Invalid application ID: $applicationId")
                }
                builder.append("/")
                builder.append(upperId)
            }
            if (namespaces != null) {
                // A non-null but empty namespace collection is rejected; pass null to leave the
                // segment out.
                if (namespaces.isEmpty()) {
                    throw IllegalArgumentException("Must specify at least one namespace")
                }
                // Without an application id this extra slash keeps an empty id segment, giving
                // "P//urn:x//ALLOW_IPV6".
                if (applicationId == null) {
                    builder.append("/")
                }
                builder.append("/")
                var first = true
                for (item in namespaces) {
                    // Every element must be a String; anything else throws ClassCastException.
                    var namespace = item as String
                    if (first) {
                        first = false
                    } else {
                        builder.append(",")
                    }
                    if (!namespace.matches(Regex("[A-Za-z0-9_\\-.:]+"))) {
                        // Percent-encode every character outside [A-Za-z0-9_\-.:]
                        val encoded = StringBuilder(namespace.length)
                        for (i in 0 until namespace.length) {
                            val ch = namespace[i]
                            val isSafe = ch in 'A'..'Z' || ch in 'a'..'z' || ch in '0'..'9' || ch == '_' || ch == '-'
                            if (!isSafe && ch != '.' && ch != ':') {
                                // Each such character becomes a percent sign and four lowercase
                                // hex digits; a space becomes "%0020".
                                encoded.append(String.format("%%%04x", ch.toInt() and 0xffff))
                            } else {
                                encoded.append(ch)
                            }
                        }
                        namespace = encoded.toString()
                    }
                    builder.append(namespace)
                }
            }
            // Both parts null: this slash plus the one below give "P////ALLOW_IPV6".
            if (applicationId == null && namespaces == null) {
                builder.append("/")
            }
            // No namespaces: leaves an empty namespace segment, so id "abc" alone gives
            // "P/ABC///ALLOW_IPV6".
            if (namespaces == null) {
                builder.append("/")
            }
            builder.append("/")
            builder.append("/")
            builder.append("ALLOW_IPV6")
            return builder.toString()
        }

        /**
         * True only for content URIs whose authority is exactly "media".
         */
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && "media" == uri.authority
        }

        /**
         * Deletes as a side effect and returns true only when the file existed and delete()
         * succeeded.
         */
        fun isFileDeletable(file: File): Boolean {
            return file.exists() && file.delete()
        }

        /**
         * Non-recursive calls and regular files get a single delete. Recursive calls on a
         * directory delete depth-first: children first, then the directory.
         */
        fun deleteFile(file: File, recursive: Boolean): Boolean {
            if (recursive && !file.isFile) {
                var deleted = true
                if (file.isDirectory) {
                    val files = file.listFiles()
                    var childrenDeleted = true
                    var i = 0
                    while (files != null && i < files.size) {
                        // The non-short-circuit and keeps deleting the remaining children after
                        // one fails, while still recording the failure.
                        childrenDeleted = childrenDeleted and
                            (if (files[i].isFile) isFileDeletable(files[i]) else deleteFile(files[i], true))
                        i++
                    }
                    // The directory itself is still attempted after a child failure; delete()
                    // fails on a non-empty directory, so the result is false.
                    deleted = childrenDeleted and isFileDeletable(file)
                }
                // A recursive call on a path that is neither file nor directory, for example one
                // that does not exist, returns true.
                return deleted
            }
            return isFileDeletable(file)
        }

        /**
         * Integer.MIN_VALUE on either side fails, as do widths above 512 or heights above 384;
         * other negative values pass.
         */
        fun isSizeValid(width: Int, height: Int): Boolean {
            return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384
        }

        /**
         * True only when the external storage state is exactly MEDIA_MOUNTED; read-only mounts
         * return false.
         */
        fun isStorageMounted(): Boolean {
            return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        }

        /**
         * Replaces each character isAlnumOrSafe rejects with an underscore. Example: "A+B" gives
         * "A_B".
         */
        fun transformName(name: String): String {
            val nameLength = name.length
            val buffer = StringBuilder(nameLength)
            var i = 0
            while (i < nameLength) {
                val c = name[i]
                if (isAlnumOrSafe(c)) {
                    buffer.append(c)
                } else {
                    buffer.append("_")
                }
                i++
            }
            return buffer.toString()
        }

        /**
         * True as soon as one character is rejected by isAlnumOrSafe; an empty string gives false.
         */
        fun needsEncoding(name: String): Boolean {
            val nameLength = name.length
            for (i in 0 until nameLength) {
                if (!isAlnumOrSafe(name[i])) {
                    return true
                }
            }
            return false
        }

        /**
         * Only digits, uppercase letters and the listed symbols pass. Lowercase letters and '.'
         * fail, which is why buildFileName uppercases before checking.
         */
        fun isAlnumOrSafe(c: Char): Boolean {
            return c in '0'..'9' || c in 'A'..'Z' || c == '$' || c == '%' || c == '\'' || c == '-' || c == '_' || c == '@' || c == '~' || c == '`' || c == '!' || c == '(' || c == ')' || c == '{' || c == '}' || c == '^' || c == '#' || c == '&'
        }

        /**
         * Parses hex, adds 1 and left-pads with zeros to length. Example: "0009" with length 4
         * gives "000a" in lowercase; "ffff" gives "10000", which is too long, so the result is
         * null.
         */
        fun incrementHex(hex: String, length: Int): String? {
            var hex = hex
            val nextVal = hex.toLong(16) + 1
            hex = java.lang.Long.toHexString(nextVal)
            if (hex.length <= length) {
                val builder = StringBuilder()
                var i = 0
                while (i < length - hex.length) {
                    builder.append("0")
                    i++
                }
                return builder.toString() + hex
            }

            return null
        }

        /** A FAT 8.3 name; fullName() gives "NAME.EXT" (no dot without extension). */
        class ShortName(private val name: String, private val ext: String) {
            fun fullName(): String = if (ext.isBlank()) name.trim() else name.trim() + "." + ext.trim()
        }

        /**
         * Derives an 8.3 short name unique among existing names. Example: "my file.text" becomes
         * "MYFILE.TEXT", then name "MY" and ext "TEX", so the first candidate is "MY0000~0.TEX".
         */
        fun buildFileName(fileName: String, fileExtensionNames: Collection<ShortName>): ShortName {
            var fileName = fileName
            // The trim predicate removes every character up to and including the space at both
            // ends, control characters included.
            fileName = fileName.uppercase(Locale.ROOT).trim { it <= ' ' }
            var leadingIndex = 0
            // Leading dots are dropped so hidden-style names such as ".profile" keep their stem;
            // "..." ends up empty.
            while (leadingIndex < fileName.length && fileName[leadingIndex] == '.') {
                leadingIndex++
            }
            fileName = fileName.substring(leadingIndex)
            fileName = fileName.replace(" ", "")
            var ext = ""
            var nam = fileName

            // The last dot separates the extension. Example: "A.B.C" gives name "A.B" (dot
            // rejected, so "A_B") and ext "C".
            val _idx = fileName.lastIndexOf(".")
            if (_idx != -1) {
                nam = fileName.substring(0, _idx)
                ext = fileName.substring(_idx + 1)
                // Extensions are cut to their first three characters before encoding.
                ext = if (ext.length > 3) ext.substring(0, 3) else ext
            }

            if (needsEncoding(nam)) {
                nam = transformName(nam)
            }
            if (needsEncoding(ext)) {
                ext = transformName(ext)
            }

            // The name part is forced to exactly two characters: empty gives "__", "A" gives "A_",
            // longer names keep their first two.
            if (nam.isEmpty()) {
                nam = "__"
            } else if (nam.length == 1) {
                nam += "_"
            } else if (nam.length > 2) {
                nam = nam.substring(0, 2)
            }
            // The extension is forced to three characters by padding with '0': "" gives "000", "C"
            // gives "C00".
            if (ext.isEmpty()) {
                ext = "000"
            } else if (ext.length == 1) {
                ext += "00"
            } else if (ext.length == 2) {
                ext += "0"
            }

            // The candidate name is the two-character stem, four hex digits, a tilde and an index
            // digit, eight characters in all.
            var name = ShortName(nam + "0000~0", ext)
            var hex = "0000"
            var index = 0
            while (true) {
                var conflict = false
                for (fileExtensionName in fileExtensionNames) {
                    // Names are compared case-insensitively on fullName(), so "MY000a~0" clashes with
                    // "MY000A~0". incrementHex produces lowercase digits.
                    if (fileExtensionName.fullName().equals(name.fullName(), ignoreCase = true)) {
                        conflict = true
                    }
                }
                if (!conflict) {
                    return name
                }
                // On conflict the hex counter advances: 0000, 0001, and so on up to ffff.
                val nextHex = incrementHex(hex, 4)
                if (nextHex != null) {
                    hex = nextHex
                    name = ShortName(nam + hex + "~" + index, ext)
                } else {
                    // After ffff the index digit rises and the counter restarts at 0000, up to
                    // index 9.
                    index++
                    if (index < 10) {
                        hex = "0000"
                        name = ShortName(nam + hex + "~" + index, ext)
                    } else {
                        // When index 9 is used up the loop stops and the last candidate tried,
                        // ending in ffff~9, is returned without another check.
                        break
                    }
                }
            }
            return name
        }

        /**
         * Walks the cause chain. A StackOverflowError anywhere in it switches to
         * printFullStackTrace, which caps the frames printed; otherwise the standard
         * printStackTrace output is used. Any exception while formatting gives "".
         */
        fun stackTraceToString(throwable: Throwable): String {
            var doFullDump = false
            val result = StringWriter()
            val printWriter = PrintWriter(result)
            var cause: Throwable? = throwable
            var throwableCount = 0
            try {
                while (cause != null) {
                    if (cause is StackOverflowError) {
                        doFullDump = true
                        break
                    } else if (throwableCount > 20) {
                        break
                    }
                    cause = cause.cause
                    throwableCount++
                }
                if (doFullDump) {
                    printFullStackTrace(throwable, printWriter)
                } else {
                    throwable.printStackTrace(printWriter)
                }
                return result.toString()
            } catch (e1: Exception) {
                return ""
            } finally {
                // Closing the PrintWriter runs even after return or a failure; closing a
                // StringWriter does not discard its text.
                printWriter.close()
            }
        }

        /**
         * Thin holder passed down the recursion so every level writes to, and locks, the same
         * PrintWriter.
         */
        class TraceWriter(@JvmField val printWriter: PrintWriter)

        /**
         * null throwable or writer is ignored. The root prints at most 257 frames (indices 0 to
         * 256), then suppressed and cause chains through printCircularStack.
         */
        fun printFullStackTrace(t: Throwable?, pw: PrintWriter?) {
            if (t == null || pw == null) {
                return
            }
            val writer = TraceWriter(pw)
            /**
             * Identity-based set, so distinct throwables that compare equal are still printed
             * separately, while a true cycle back to one object is caught.
             */
            val dejaVu = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
            dejaVu.add(t)
            /**
             * Holds the writer's lock for the whole trace, so other code that also locks this
             * writer cannot interleave its lines.
             */
            synchronized(writer.printWriter) {
                writer.printWriter.println(t)
                val rootTrace = t.stackTrace
                for (i in rootTrace.indices) {
                    // Example: a 1000-frame overflow trace prints frames 0 to 256, then "... skip
                    // 743 lines".
                    if (i > 256) {
                        writer.printWriter.println("\t... skip " + (rootTrace.size - i) + " lines")
                        break
                    }
                    writer.printWriter.println("\tat " + rootTrace[i])
                }
                // Suppressed exceptions are printed one tab deeper than their parent.
                for (se in t.suppressed) {
                    printCircularStack(se, writer, rootTrace, "Suppressed: ", "\t", dejaVu)
                }
                val ourCause = t.cause
                if (ourCause != null) {
                    printCircularStack(ourCause, writer, rootTrace, "Caused by: ", "", dejaVu)
                }
            }
        }

        /**
         * Prints one nested throwable, leaving out trailing frames it shares with its parent.
         * Example: 10 frames whose last 7 match the parent's last 7 prints frames 0 to 2 and then
         * "... 7 more".
         */
        fun printCircularStack(
            t: Throwable,
            writer: TraceWriter,
            parent: Array<StackTraceElement>,
            caption: String,
            prefix: String,
            dejaVu: MutableSet<Throwable>
        ) {
            // A throwable already printed shows only a circular-reference marker, which stops
            // infinite recursion on cyclic cause or suppressed chains.
            if (dejaVu.contains(t)) {
                writer.printWriter.println("\t[CIRCULAR REFERENCE:$t]")
                return
            }
            dejaVu.add(t)
            val trace = t.stackTrace
            // Both traces are capped at 256 frames before comparing, so very long traces are
            // compared and printed only in their first 256 frames.
            val traceCount = min(trace.size, 256)
            val parentCount = min(parent.size, 256)
            var i = traceCount - 1
            var j = parentCount - 1
            // Walks backwards from the ends while frames match; i ends at the last frame unique to
            // this throwable.
            while (i >= 0 && j >= 0 && trace[i] == parent[j]) {
                i--
                j--
            }
            val framesInCommon = traceCount - 1 - i
            writer.printWriter.println(prefix + caption + t)
            var k = 0
            while (k <= i) {
                writer.printWriter.println(prefix + "\tat " + trace[k])
                k++
            }
            // Tells the reader how many frames past the 256 cap were not printed.
            if (traceCount < trace.size) {
                writer.printWriter.println("\t... skip " + (trace.size - traceCount) + " lines")
            }
            if (framesInCommon != 0) {
                writer.printWriter.println(prefix + "\t... " + framesInCommon + " more")
            }
            for (se in t.suppressed) {
                printCircularStack(se, writer, trace, "Suppressed: ", prefix + "\t", dejaVu)
            }
            val ourCause = t.cause
            if (ourCause != null) {
                printCircularStack(ourCause, writer, trace, "Caused by: ", prefix, dejaVu)
            }
        }

        /**
         * Dumps a JSON value
         */
        @Throws(IOException::class)
        fun writeJsonValue(value: Any?, out: Writer) {
            // null becomes the literal null; strings are quoted and escaped with escapeJson.
            if (value == null) {
                out.write("null")
            } else if (value is String) {
                out.write('"'.toInt())
                out.write(escapeJson(value))
                out.write('"'.toInt())
            } else if (value is Double) {
                // JSON cannot represent NaN or infinity, so those doubles and floats are written
                // as null.
                if (value.isInfinite() || value.isNaN()) {
                    out.write("null")
                } else {
                    out.write(value.toString())
                }
            } else if (value is Float) {
                if (value.isInfinite() || value.isNaN()) {
                    out.write("null")
                } else {
                    out.write(value.toString())
                }
            } else if (value is Number) {
                // Other numbers and booleans use toString. Example: a Long 5 gives 5.
                out.write(value.toString())
            } else if (value is Boolean) {
                out.write(value.toString())
            } else if (value is Map<*, *>) {
                // Maps and collections are converted through org.json, which wraps nested values;
                // an unsupported nested value makes the constructor throw JSONException.
                out.write(JSONObject(value).toString())
            } else if (value is Collection<*>) {
                out.write(JSONArray(value).toString())
            } else if (value is ByteArray) {
                // Primitive and object arrays go through JSONArray's array constructor, which
                // walks the elements.
                out.write(JSONArray(value).toString())
            } else if (value is ShortArray) {
                out.write(JSONArray(value).toString())
            } else if (value is IntArray) {
                out.write(JSONArray(value).toString())
            } else if (value is LongArray) {
                out.write(JSONArray(value).toString())
            } else if (value is FloatArray) {
                out.write(JSONArray(value).toString())
            } else if (value is DoubleArray) {
                out.write(JSONArray(value).toString())
            } else if (value is BooleanArray) {
                out.write(JSONArray(value).toString())
            } else if (value is CharArray) {
                out.write(JSONArray(value).toString())
            } else if (value is Array<*>) {
                out.write(JSONArray(value).toString())
            } else {
                // Any other type is written as its toString text with no quotes or escaping.
                out.write(value.toString())
            }
        }

        fun escapeJson(s: String?): String? {
            if (s == null) {
                return null
            }

            val sb = StringBuffer()
            var i = 0
            while (i < s.length) {
                val ch = s[i]
                when (ch) {
                    '"' -> {
                        sb.append("\\\"")
                    }
                    '\\' -> {
                        sb.append("\\\\")
                    }
                    '\b' -> {
                        sb.append("\\b")
                    }
                    '\u000C' -> {
                        sb.append("\\f")
                    }
                    '\n' -> {
                        sb.append("\\n")
                    }
                    '\r' -> {
                        sb.append("\\r")
                    }
                    '\t' -> {
                        sb.append("\\t")
                    }
                    '/' -> {
                        // Slash is escaped as well, so "a/b" becomes a\/b, which JSON readers
                        // decode back to "a/b".
                        sb.append("\\/")
                    }
                    else -> {
                        if (ch.toInt() in 0..0x1f || ch.toInt() in 0x7F..0x9F || ch.toInt() in 0x2000..0x20FF) {
                            val ss = Integer.toHexString(ch.toInt())
                            sb.append("\\u")
                            for (k in 0 until 4 - ss.length) {
                                sb.append('0')
                            }
                            sb.append(ss.uppercase())
                        } else {
                            sb.append(ch)
                        }
                    }
                }
                i++
            }
            return sb.toString()
        }

        /**
         * Moves past an unwanted field by its declared size; the escape form reads the size int
         * first, so the skip starts from the payload.
         */
        fun skipField(parcel: Parcel, header: Int) {
            val size = readHeaderSize(parcel, header)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        /**
         * The field size sits in the header's upper 16 bits, or in the next int when they are all set.
         */
        fun readHeaderSize(parcel: Parcel, header: Int): Int {
            // Example: header 0x00040003 gives 4; header 0xFFFF0003 is the escape form, so the
            // size is read from the next int, which advances the parcel.
            return if (header and -0x10000 != -0x10000) {
                header shr 16 and 65535
            } else {
                parcel.readInt()
            }
        }

        /**
         * Reads the object header and returns the position where the object ends.
         */
        fun validateObjectHeader(parcel: Parcel): Int {
            // The size is read before the id check, so the parcel has already moved past the size
            // int when a bad header is reported.
            val header = parcel.readInt()
            val size = readHeaderSize(parcel, header)
            val start = parcel.dataPosition()
            // The low 16 bits must equal the id that beginObject writes; any other header fails.
            if ((0xffff and header) != 20293) {
                throw SafeParcelReader.ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
            }
            val end = size + start
            // end < start catches negative sizes; end > dataSize catches sizes that run past the
            // parcel.
            if (end < start || end > parcel.dataSize()) {
                throw SafeParcelReader.ParseException("Size read is invalid start=$start end=$end", parcel)
            }
            return end
        }

        /**
         * Throws ParseException unless the header declares 4 bytes, then reads the float.
         */
        fun readFloat(parcel: Parcel, header: Int): Float {
            checkHeaderSize(parcel, header, 4)
            return parcel.readFloat()
        }

        /**
         * Writes a field header with id as the field id and size as the payload size. Sizes below
         * 65535 are packed into the high half, so id 3 with size 8 becomes 0x00080003. Sizes of
         * 65535 and above use the escape form: the id ORed with 0xFFFF0000, followed by the size
         * as a second int. A packed 65535 would read back as the escape marker, which is why it
         * takes the escape form too. The id must fit in 16 bits, because it is ORed straight into
         * the word that carries the size.
         */
        fun writeHeader(parcel: Parcel, id: Int, size: Int) {
            if (size >= 65535) {
                parcel.writeInt(id or -65536)
                parcel.writeInt(size)
                return
            }
            parcel.writeInt((size shl 16) or id)
        }

        /**
         * Takes the size from the header itself; ensureSize below is for callers that have already
         * read the size.
         */
        fun checkHeaderSize(parcel: Parcel, header: Int, expected: Int) {
            val size = readHeaderSize(parcel, header)
            if (size != expected) {
                val hexString = Integer.toHexString(size)
                throw SafeParcelReader.ParseException("Expected size " + expected + " got " + size + " (0x" + hexString + ")", parcel)
            }
        }

        /**
         * Throws ParseException with the size in decimal and hex unless it equals required.
         */
        fun ensureSize(parcel: Parcel, size: Int, required: Int) {
            if (size != required) {
                val hexString = Integer.toHexString(size)
                throw SafeParcelReader.ParseException("Expected size " + required + " got " + size + " (0x" + hexString + ")", parcel)
            }
        }

        /**
         * Writes a header with a placeholder size and returns the position right after it.
         */
        fun beginObjectHeader(parcel: Parcel, id: Int): Int {
            // Always uses the escape form, even for small payloads, because the size is unknown
            // until the payload has been written; the placeholder 0 is patched by
            // finishObjectHeader.
            parcel.writeInt(id or -65536)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        /**
         * Fills in the size of the data written since [beginObjectHeader].
         */
        fun finishObjectHeader(parcel: Parcel, start: Int) {
            // Example: beginObjectHeader returned 108 and the payload ended at 140, so 32 is
            // written into the slot at 104 and the position goes back to 140.
            val dataPosition = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(dataPosition - start)
            parcel.setDataPosition(dataPosition)
        }

        /**
         * Starts a whole object with the id that validateObjectHeader expects. Close it with
         * finishObjectHeader on the returned position; readers check the end with checkOverread.
         */
        fun beginObject(parcel: Parcel): Int {
            return beginObjectHeader(parcel, 20293)
        }

        /**
         * Float counterpart of writeInt, with a 4-byte header, read back by readFloat.
         */
        fun writeFloat(parcel: Parcel, id: Int, value: Float) {
            writeHeader(parcel, id, 4)
            parcel.writeFloat(value)
        }

        fun requireNonEmpty(str: String?): String {
            return requireNonEmpty(str, "Given String is empty or null")
        }

        /**
         * Null or empty strings throw IllegalArgumentException carrying message.toString();
         * otherwise the string comes back with a non-null type.
         */
        fun requireNonEmpty(str: String?, message: Any?): String {
            if (TextUtils.isEmpty(str)) {
                throw IllegalArgumentException(message.toString())
            }

            return str!!
        }

        /**
         * Exact, case-sensitive names: every body method counts, plus OPTIONS, DELETE, PROPFIND,
         * MKCOL and LOCK; "GET" and "post" give false.
         */
        fun isWriteMethod(method: String): Boolean {
            return isBodyMethod(method) || "OPTIONS" == method || "DELETE" == method || "PROPFIND" == method || "MKCOL" == method || "LOCK" == method
        }

        /**
         * Only POST, PUT, PATCH, PROPPATCH and REPORT count, case-sensitively.
         */
        fun isBodyMethod(method: String): Boolean {
            return "POST" == method || "PUT" == method || "PATCH" == method || "PROPPATCH" == method || "REPORT" == method
        }

        /**
         * Null or empty text returns early, so no file or directory is created. Otherwise the
         * parent directories are created and the text is written, replacing or appending per
         * append.
         */
        @Throws(IOException::class)
        fun writeTextToFile(file: File, text: String?, append: Boolean) {
            if (TextUtils.isEmpty(text)) {
                return
            }
            // The file must have a parent path; a bare name makes parentFile null and the !!
            // throws.
            file.parentFile!!.mkdirs()
            var fileOutputStream: FileOutputStream? = null
            try {
                fileOutputStream = FileOutputStream(file, append)
                // Kotlin's toByteArray encodes as UTF-8.
                fileOutputStream.write(text!!.toByteArray())
                fileOutputStream.flush()
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close()
                    } catch (ignored: Throwable) {
                    }
                }
            }
        }

        /**
         * Wraps a descriptor range; extras travel with it, for example the orientation that
         * loadThumbnail reads.
         */
        fun createFileDescriptor(fd: ParcelFileDescriptor, start: Long, length: Long, extras: Bundle?): AssetFileDescriptor {
            ApiLevel.atLeastKitKat()
            return AssetFileDescriptor(fd, start, length, extras)
        }

        /**
         * Returns the read end of a pipe. A StreamCopyThread copies the input stream into the
         * write end, and the auto-close stream closes that end once the copy closes it.
         */
        @Throws(IOException::class)
        fun openPipe(stream: InputStream): ParcelFileDescriptor {
            ApiLevel.atLeastKitKat()
            val descriptors = ParcelFileDescriptor.createReliablePipe()
            val output = ParcelFileDescriptor.AutoCloseOutputStream(descriptors[1])
            StreamCopyThread(stream, output).start()
            return descriptors[0]
        }

        /**
         * Copies in 4 KiB chunks until end of stream and closes neither stream. The total is kept
         * as a Long; more than Int.MAX_VALUE bytes are reported as -1.
         */
        @Throws(IOException::class)
        fun copyStream(stream: InputStream, outputStream: OutputStream): Int {
            val buff = ByteArray(4096)
            var len = 0
            var total: Long = 0
            while (stream.read(buff).apply { len = this } != -1) {
                outputStream.write(buff, 0, len)
                total += len
            }
            return if (total > java.lang.Integer.MAX_VALUE) -1 else total.toInt()
        }

        /**
         * Null or empty paths give null; a missing file throws FileNotFoundException.
         */
        @Throws(IOException::class)
        fun readFileText(filePath: String?): String? {
            if (TextUtils.isEmpty(filePath)) {
                return null
            }
            val file = File(filePath!!)
            val text = StringBuilder()
            var br: BufferedReader? = null
            try {
                br = BufferedReader(FileReader(file))
                var line: String
                while (true) {
                    // readLine strips line terminators and nothing is appended between lines, so
                    // "a\nb" reads as "ab".
                    line = br.readLine() ?: break
                    text.append(line)
                }
            } finally {
                if (br != null) {
                    try {
                        br.close()
                    } catch (ignored: Throwable) {
                    }
                }
            }
            return text.toString()
        }

        /**
         * Appends one line of the form "millis url dump" to "crash_history" in the files path,
         * with null parts written as "null"; IOException only logs.
         */
        fun appendCrashHistory(
            context: Context?,
            url: String?,
            dump: String?
        ) {
            try {
                writeTextToFile(File(getFilesPath(context!!), "crash_history"), "${System.currentTimeMillis()}" + " " + "${url ?: "null"} ${dump ?: "null"}\n", true)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        //删除文件
        fun deleteFileIfExists(path: String?): Boolean {
            // Empty or null paths give false; otherwise true only when the file existed and was
            // deleted.
            if (TextUtils.isEmpty(path)) {
                return false
            }
            val crashLog = File(path!!)
            return crashLog.exists() && crashLog.delete()
        }

        /**
         * create crash dir
         *
         * @param context context
         * @return crashDir
         */
        fun crashLogDir(context: Context): File {
            // Returns the path without creating it; writeCrashJson creates it when needed.
            return File(getFilesPath(context), "CrashLogJava")
        }

        /**
         * write crash json
         */
        fun writeCrashJson(
            crashDir: File,
            fileName: String,
            url: String?,
            data: JSONObject?,
            encrypt: Boolean
        ): String {
            // Creates the directory on demand before writing.
            if (!crashDir.exists()) {
                crashDir.mkdirs()
            }
            val file = File(crashDir, fileName)
            val json = JSONObject()
            try {
                // org.json's put removes the key when the value is null, so a null url or data
                // leaves that key out of the file.
                json.put("url", url)
                json.put("body", data)
                json.put("dump_file", "")
                json.put("encrypt", encrypt)
                // append is false, so an existing file with this name is replaced.
                writeTextToFile(file, json.toString(), false)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // The path is returned even when writing failed, so the file may not exist.
            return file.absolutePath
        }

        /**
         * Gives thread_all_count (all live threads, excluded ones included) and thread_stacks,
         * with one entry per kept thread. Example: ignoredThreadName "main" drops "main",
         * "main-worker" and "x-main". Any Throwable gives null.
         */
        fun dumpThreadStacks(ignoredThreadName: String?): JSONObject? {
            try {
                val allStackTraces = Thread.getAllStackTraces()
                val result = JSONObject()
                if (allStackTraces == null) {
                    return null
                }
                result.put("thread_all_count", allStackTraces.size)
                val stacks = JSONArray()
                for ((thread, trace) in allStackTraces) {
                    val threadJson = JSONObject()
                    val name = thread.name
                    val ignoredNames: Set<String> = emptySet()
                    var ignored = ignoredNames.contains(name)
                    if (!ignored) {
                        for (prefix in ignoredNames) {
                            if (!TextUtils.isEmpty(name) && name.startsWith(prefix)) {
                                ignored = true
                                break
                            }
                        }
                    }
                    // A thread is left out when its name is in ignoredNames or starts with one of
                    // its entries. It is also left out when its name equals, starts with or ends
                    // with ignoredThreadName.
                    if (!ignored && (ignoredThreadName == null ||
                            ignoredThreadName != name && !name.startsWith(ignoredThreadName) && !name.endsWith(ignoredThreadName))
                    ) {
                        // Entries are named "name(id)"; each frame is written as
                        // "Class.method(line)".
                        threadJson.put("thread_name", thread.name + "(" + thread.id + ")")
                        val hasStack: Boolean
                        // A thread whose trace is null is kept without a stack array; one whose
                        // trace is empty is dropped.
                        if (trace != null) {
                            val frames = JSONArray()
                            for (element in trace) {
                                frames.put(element.className + "." + element.methodName + "(" + element.lineNumber + ")")
                            }
                            threadJson.put("thread_stack", frames)
                            hasStack = frames.length() > 0
                        } else {
                            hasStack = true
                        }
                        if (hasStack) {
                            stacks.put(threadJson)
                        }
                    }
                }
                result.put("thread_stacks", stacks)
                return result
            } catch (t: Throwable) {
                return null
            }
        }

        /**
         * 获取应用描述
         */
        var deviceInfoCache: String? = null
        /**
         * Builds app and device details once and caches them in deviceInfoCache. Needs appContext;
         * any failure returns null and is not cached, so the next call tries again.
         */
        @JvmStatic
        fun getAppDescription(): String? {
            // An empty or null cache counts as not built yet.
            if (!TextUtils.isEmpty(deviceInfoCache)) {
                return deviceInfoCache
            }
            val sb = StringBuilder()
            try {
                val info = appContext!!.packageManager.getPackageInfo(appContext!!.packageName, 0)
                deviceInfoCache = sb.append("\n")
                    .append("\n")
                    .append("\n").append("app : ").append(appContext!!.resources.getString(com.booster.free.R.string.app_name)).append("\n")
                    .append("version : ").append(info.versionName).append("\n")
                    .append("code : ").append(info.versionCode).append("\n")
                    .append("brand : ").append(Build.BRAND).append("\n")
                    .append("model : ").append(Build.MODEL).append("\n")
                    .append("OS name : ").append(Build.VERSION.RELEASE).append("\n")
                    .append("OS version : ").append(Build.VERSION.SDK_INT).append("\n")
                    .toString()
                return deviceInfoCache
            } catch (e: Exception) {
                return null
            }

        }

        /**
         * Parse date in RFC1123 format, and return its value as epoch
         */
        fun parseHttpDate(dateStr: String): Long = try {
            // The pattern with Locale.US and GMT parses the RFC 1123 form. A new formatter is made
            // on each call because SimpleDateFormat instances are not thread-safe.
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }.parse(dateStr).time
        } catch (t: Throwable) {
            android.util.Log.e("Utils", "Unable to parse dateStr: $dateStr, falling back to 0")
            0
        }

        /**
         * Looks only under the exact key "Content-Type" and skips the first ";" segment, the media
         * type. Example: "text/html; charset=UTF-8" gives "UTF-8"; no charset parameter gives
         * defaultCharset.
         */
        fun getCharsetFromHeaders(headers: Map<String, String>, defaultCharset: String): String {
            val value = headers["Content-Type"]
            if (value != null) {
                val parts = value.split(";")
                for (i in 1 until parts.size) {
                    // Trailing empty parts are dropped, so "charset=" becomes one part and is
                    // skipped; quotes around the value are kept.
                    val pair = parts[i].trim().split("=").dropLastWhile { it.isEmpty() }
                    if (pair.size == 2 && pair[0] == "charset") {
                        return pair[1]
                    }
                }
            }
            return defaultCharset
        }

        /**
         * Opens the file read-only and returns its embedded EXIF thumbnail range when present,
         * otherwise the whole file, attaching any EXIF rotation as an orientation extra.
         */
        @Throws(FileNotFoundException::class)
        fun openThumbnailFile(file: File): AssetFileDescriptor {
            var extras: Bundle? = null
            val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            try {
                val exif = androidx.exifinterface.media.ExifInterface(file.absolutePath)

                // EXIF orientation 3, 6 and 8 map to 180, 90 and 270 degrees; any other value
                // gives no extras.
                when (exif.getAttributeInt("Orientation", -1)) {
                    3 -> {
                        extras = Bundle(1)
                        extras.putInt("android.provider.extra.ORIENTATION", 180)
                    }
                    6 -> {
                        extras = Bundle(1)
                        extras.putInt("android.provider.extra.ORIENTATION", 90)
                    }
                    8 -> {
                        extras = Bundle(1)
                        extras.putInt("android.provider.extra.ORIENTATION", 270)
                    }
                    else -> extras = null
                }

                // The range is an offset and a length inside the file, so the descriptor exposes
                // only the thumbnail bytes.
                val range = exif.thumbnailRange
                if (range != null) {
                    return createFileDescriptor(pfd, range[0], range[1], extras)
                }
            } catch (e: IOException) {
            }

            // With no thumbnail, or when EXIF parsing threw IOException, the whole file is exposed
            // with unknown length.
            return createFileDescriptor(pfd, 0, AssetFileDescriptor.UNKNOWN_LENGTH, extras)
        }

        /**
         * Renders the first PDF page at the page's own size, then scales and crops to fill
         * targetSize.
         */
        @Throws(IOException::class)
        fun renderPdfThumbnail(file: File, targetSize: Point): Bitmap {
            // The nested use blocks close the page, then the renderer, then the descriptor, the
            // order PdfRenderer requires.
            var bitmap = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                PdfRenderer(fd).use { renderer -> renderer.openPage(0).use { page ->
                    Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                } }
            }
            val width = targetSize.x
            val height = targetSize.y
            if (width != bitmap.width || height != bitmap.height) {
                val matrix = Matrix()
                // Fill scaling uses the larger ratio. Example: a 612x792 page to 200x200 gives
                // scale max(0.327, 0.253) = 0.327 and a 612x612 crop window.
                val scale = Math.max(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
                matrix.setScale(scale, scale)
                val scaledWidth = Math.round(width / scale)
                val scaledHeight = Math.round(height / scale)
                // x centers the window horizontally. y works out negative and is clamped to 0
                // below, so the crop is taken from the top of the page.
                val x = (bitmap.width * 0.5f - scaledWidth / 2).toInt()
                val y = (bitmap.height * 0.0f - scaledHeight / 2).toInt()
                bitmap = Bitmap.createBitmap(bitmap, Math.max(Math.min(x, bitmap.width - scaledWidth), 0),
                    Math.max(Math.min(y, bitmap.height - scaledHeight), 0), scaledWidth, scaledHeight, matrix, true)
            }
            return bitmap
        }

        /**
         * Tries each parser on the same marked stream and returns the first type other than
         * UNKNOWN; a null stream or no match gives UNKNOWN.
         */
        @Throws(IOException::class)
        fun getImageType(
            parsers: List<ImageHeaderParser>,
            stream: InputStream?,
            arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        ): ImageHeaderParser.ImageType {
            if (stream == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            var input: InputStream = stream
            // Streams without mark support are wrapped in Glide's pooled buffered stream so they
            // can be reset between parsers.
            if (!input.markSupported()) {
                input = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream(input, arrayPool)
            }
            // 5 MiB mark limit; a parser that reads past it makes the reset fail.
            input.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i]
                val type: ImageHeaderParser.ImageType
                try {
                    type = parser.getType(input)
                } finally {
                    // Reset runs even when a parser throws, so the caller's stream is rewound
                    // before the exception leaves.
                    input.reset()
                }
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN
        }

        /**
         * Same scheme as getImageType; -1 means no parser found an orientation, and the first
         * other value wins.
         */
        @Throws(IOException::class)
        fun getImageOrientation(
            parsers: List<ImageHeaderParser>,
            stream: InputStream?,
            arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        ): Int {
            var orientation = -1
            if (stream == null) {
                return -1
            }
            var input: InputStream = stream
            if (!input.markSupported()) {
                input = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream(input, arrayPool)
            }
            input.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i]
                val value: Int
                try {
                    value = parser.getOrientation(input, arrayPool)
                } finally {
                    input.reset()
                }
                if (value != -1) {
                    orientation = value
                    break
                }
            }
            return orientation
        }

        /**
         * Creates the channel only if none with this id exists; an existing channel keeps its old
         * name, description and light color.
         */
        @JvmStatic
        fun createNotificationChannel(manager: NotificationManager, id: String, name: String, description: String, lightColor: Int) {
            if (manager.getNotificationChannel(id) == null) {
                val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
                // 1 is Notification.VISIBILITY_PUBLIC, so full content shows on the lock screen.
                channel.setLockscreenVisibility(1)
                channel.setDescription(description)
                channel.enableLights(true)
                channel.setLightColor(lightColor)
                channel.enableVibration(true)
                channel.setShowBadge(true)
                manager.createNotificationChannel(channel)
            }
        }

        /**
         * Formats the template with the policy and terms texts as its two arguments and makes each
         * occurrence clickable. The template must contain both, or indexOf gives -1 and setSpan
         * throws.
         */
        @JvmStatic
        fun buildPrivacySpan(activity: Activity, templateRes: Int): SpannableStringBuilder {
            val policy = activity.getString(PrivacyStrings._privacy_privacy_policy)
            val terms = activity.getString(PrivacyStrings._privacy_app_terms_of_service)
            val text = activity.getString(templateRes, policy, terms)
            val builder = SpannableStringBuilder(text)
            val policyStart = text.indexOf(policy)
            val termsStart = text.indexOf(terms)
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not taken
            // into the link.
            builder.setSpan(PrivacyLinkSpan(activity), policyStart, policy.length + policyStart, 33)
            builder.setSpan(TermsLinkSpan(activity), termsStart, terms.length + termsStart, 33)
            return builder
        }

        /**
         * Opens the system app-details screen for this package through a package: URI; the result
         * comes back under requestCode.
         */
        @JvmStatic
        fun openAppDetailsSettings(host: ActivityHost, context: Context, requestCode: Int) {
            host.startActivityForResult(
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .setData(Uri.fromParts("package", context.packageName, null)), requestCode
            )
        }

        /**
         * Chooses a permission screen by RomInfo.romType. Types with no branch other than 7 throw
         * Resources.NotFoundException, and any launch can throw if the target activity is missing,
         * so callers must catch.
         */
        @Throws(Throwable::class)
        fun openPermissionSettings(host: ActivityHost, requestCode: Int) {
            val romType = RomInfo.romType
            val activity: Context = host.activity
            // Type 9 uses the standard app-details screen.
            if (romType == 9) {
                openAppDetailsSettings(host, activity, requestCode)
            } else if (romType == 10) {
                val intent = Intent()
                intent.putExtra("packageName", activity.packageName)
                intent.setComponent(ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity"))
                host.startActivityForResult(intent, requestCode)
            } else if (romType == 5) {
                // For type 5 the activity depends on RomInfo.romVersion: 8 and above use one
                // editor class, lower versions another.
                if (RomInfo.romVersion >= 8) {
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity")
                    intent.putExtra("extra_pkgname", activity.packageName)
                    host.startActivityForResult(intent, requestCode)
                } else {
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
                    intent.putExtra("extra_pkgname", activity.packageName)
                    host.startActivityForResult(intent, requestCode)
                }
            } else if (romType == 1) {
                val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.putExtra("packageName", activity.packageName)
                host.startActivityForResult(intent, requestCode)
            } else if (romType == 3) {
                val intent = Intent()
                intent.putExtra("packageName", activity.packageName)
                intent.setComponent(ComponentName("com.color.safecenter",
                    "com.color.safecenter.permission.PermissionManagerActivity"))
                host.startActivityForResult(intent, requestCode)
            } else if (romType == 4) {
                val intent = Intent("android.intent.action.MAIN")
                intent.putExtra("packageName", activity.packageName)
                intent.setComponent(ComponentName("com.qihoo360.mobilesafe",
                    "com.qihoo360.mobilesafe.ui.index.AppEnterActivity"))
                host.startActivityForResult(intent, requestCode)
            } else if (romType == 11) {
                // Type 11 opens an activity inside the platform settings package.
                val intent = Intent("android.intent.action.MAIN")
                intent.putExtra("packageName", activity.packageName)
                intent.setComponent(ComponentName("com.android.settings",
                    "com.android.settings.Settings\$AccessLockSummaryActivity"))
                host.startActivityForResult(intent, requestCode)
            } else {
                // Only type 7 reaches the last vendor screen; every other type ends here with an
                // exception.
                if (romType != 7) {
                    throw Resources.NotFoundException()
                }
                val intent = Intent()
                intent.putExtra("packageName", activity.packageName)
                intent.setComponent(ComponentName("com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.PermissionAndApps"))
                host.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Returns null on any failure or cancellation. The provider client is acquired first and
         * always released, even on the USB path that does not use it.
         */
        fun loadThumbnail(resolver: ContentResolver, uri: Uri, point: Point, signal: CancellationSignal): Bitmap? {
            // A URI without an authority throws here, before the try, so this call does not turn
            // it into null.
            val client = getClient(resolver, uri.authority!!)
            try {
                // This one authority is handled by UsbThumbnails with the requested width and
                // height instead of a typed descriptor.
                if ("com.booster.free.usbstorage.documents" == uri.authority) {
                    return UsbThumbnails.loadThumbnail(resolver, uri, point.x, point.y)
                }
                return loadThumbnail(client, uri, point, signal)
            } catch (e: Exception) {
                if (e !is OperationCanceledException) {
                    val message = "Failed to load thumbnail for $uri: $e"
                }
                return null
            } finally {
                if (client != null) {
                    try {
                        client.release()
                    } catch (ignored: Exception) {
                    }
                }
            }
        }

        /**
         * An unstable client means a crash in the provider's process shows up as an exception here
         * rather than ending this process.
         */
        fun getClient(resolver: ContentResolver, auth: String): ContentProviderClient? {
            ApiLevel.canAcquireUnstableClient()
            return resolver.acquireUnstableContentProviderClient(auth)
        }

        /**
         * Two-pass decode of the image the provider returns for the size hint: bounds first, then
         * the sampled bitmap, then rotation by any orientation extra. The descriptor is always
         * closed.
         */
        @Throws(RemoteException::class, IOException::class)
        fun loadThumbnail(client: ContentProviderClient?, uri: Uri, point: Point, signal: CancellationSignal?): Bitmap? {
            var thumbnail: Bitmap? = null
            val openOpts = Bundle()
            // The size goes to the provider as a hint; the decode below still does its own
            // sampling.
            openOpts.putParcelable("android.content.extra.SIZE", point)

            var afd: AssetFileDescriptor? = null
            try {
                ApiLevel.atLeastKitKat()
                // A null client throws here; the resolver-based overload turns that into null.
                afd = client!!.openTypedAssetFileDescriptor(uri, "image/*", openOpts, signal)

                val fd = afd!!.fileDescriptor
                val offset = afd.startOffset

                // Fall back to a buffered stream when the descriptor cannot seek
                var `is`: BufferedInputStream?
                try {
                    // A successful seek means the descriptor is seekable and can be decoded
                    // directly; otherwise a buffered stream is used.
                    OsCompat.seek(fd, offset, OsCompat.SEEK_SET)
                    `is` = null
                } catch (e: Exception) {
                    // The mark covers 128 KiB, so the bounds pass must not read past it or the
                    // reset before the second decode fails.
                    `is` = BufferedInputStream(FileInputStream(fd), 131072)
                    `is`.mark(131072)
                }

                val opts = BitmapFactory.Options()
                // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
                opts.inJustDecodeBounds = true
                if (`is` != null) {
                    BitmapFactory.decodeStream(`is`, null, opts)
                } else {
                    BitmapFactory.decodeFileDescriptor(fd, null, opts)
                }

                // Example: a 4000x3000 image for 256x256 gives 15 and 11, so sample size 11, which
                // BitmapFactory rounds down to 8. A zero target dimension divides by zero and
                // throws.
                val widthSample = opts.outWidth / point.x
                val heightSample = opts.outHeight / point.y
                var orientation = 0

                opts.inJustDecodeBounds = false
                opts.inSampleSize = Math.min(widthSample, heightSample)

                if (`is` != null) {
                    // Returns the buffered stream to the mark so the second decode starts from the
                    // same offset.
                    `is`.reset()
                    thumbnail = BitmapFactory.decodeStream(`is`, null, opts)
                } else {
                    try {
                        // The first decode moved the descriptor, so it is moved back to the start
                        // offset before decoding again.
                        OsCompat.seek(fd, offset, OsCompat.SEEK_SET)
                    } catch (e: Exception) {
                        throw IOException(e)
                    }
                    thumbnail = BitmapFactory.decodeFileDescriptor(fd, null, opts)
                }
                val extras = afd.extras
                if (extras != null) {
                    // The orientation comes from the descriptor's extras, for example those set by
                    // openThumbnailFile; missing extras mean 0, no rotation.
                    orientation = extras.getInt("android.provider.extra.ORIENTATION", 0)
                }
                if (orientation != 0) {
                    val width = thumbnail!!.width
                    val height = thumbnail.height

                    val rotation = Matrix()
                    // Rotates about the bitmap's center; createBitmap returns a new rotated
                    // bitmap.
                    rotation.setRotate(orientation.toFloat(), (width / 2).toFloat(), (height / 2).toFloat())
                    thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, width, height, rotation, false)
                }
            } finally {
                closeQuietly(afd)
            }

            return thumbnail
        }

        /**
         * Checked exceptions from close are swallowed, while RuntimeExceptions are rethrown, so
         * programming errors still surface.
         */
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: RuntimeException) {
                    throw ignored
                } catch (ignored: Exception) {
                }

            }
        }

        /**
         * Same rule for cursors: runtime exceptions propagate, any other exception is ignored.
         */
        fun closeQuietly(cursor: Cursor?) {
            if (cursor != null) {
                try {
                    cursor.close()
                } catch (ignored: RuntimeException) {
                    throw ignored
                } catch (ignored: Exception) {
                }
            }
        }

        /**
         * Same rule for flush: runtime exceptions propagate, checked ones are ignored.
         */
        fun flushQuietly(flushable: Flushable?) {
            if (flushable != null) {
                try {
                    flushable.flush()
                } catch (ignored: RuntimeException) {
                    throw ignored
                } catch (ignored: Exception) {
                }
            }
        }

        /**
         * Asks the provider to run "android:uncompressDocument" on this document; true means the
         * call did not throw, and the returned bundle is ignored.
         */
        fun uncompressDocument(resolver: ContentResolver, uri: Uri): Boolean {
            val client = resolver.acquireUnstableContentProviderClient(uri.authority!!)
            try {
                val `in` = Bundle()
                // getDocumentId throws for URIs that are not document URIs; that is caught and
                // reported as false.
                `in`.putString("document_id", getDocumentId(uri))
                `in`.putParcelable("uri", uri)
                resolver.call(uri, "android:uncompressDocument", null, `in`)
            } catch (e: Exception) {
                return false
            } finally {
                if (client != null) {
                    try {
                        client.release()
                    } catch (ignored: Exception) {
                    }
                }
            }
            return true
        }

        /**
         * Same as uncompressDocument but passes the ids to compress under "documents_compress";
         * true only means the call did not throw.
         */
        fun compressDocuments(resolver: ContentResolver, uri: Uri, items: ArrayList<String>): Boolean {
            val client = resolver.acquireUnstableContentProviderClient(uri.authority!!)
            try {
                val `in` = Bundle()
                `in`.putString("document_id", getDocumentId(uri))
                `in`.putParcelable("uri", uri)
                `in`.putStringArrayList("documents_compress", items)
                resolver.call(uri, "android:compressDocument", null, `in`)
            } catch (e: Exception) {
                return false
            } finally {
                if (client != null) {
                    try {
                        client.release()
                    } catch (ignored: Exception) {
                    }
                }
            }
            return true
        }

        /**
         * Sends the document URI, upload target, MIME type and display name to
         * "android:uploadDocument"; true only means the call did not throw.
         */
        fun uploadDocument(resolver: ContentResolver, uri: Uri, url: Uri, mimeType: String, displayName: String): Boolean {
            val client = resolver.acquireUnstableContentProviderClient(uri.authority!!)
            try {
                val `in` = Bundle()
                `in`.putParcelable("uri", uri)
                `in`.putParcelable("upload_uri", url)
                `in`.putString("mime_type", mimeType)
                `in`.putString("_display_name", displayName)
                resolver.call(uri, "android:uploadDocument", null, `in`)
            } catch (e: Exception) {
                return false
            } finally {
                if (client != null) {
                    try {
                        client.release()
                    } catch (ignored: Exception) {
                    }
                }
            }
            return true
        }

        /**
         * Returns the "uri" the provider reports for the moved document. A null client or null
         * result bundle throws NullPointerException.
         */
        @Throws(RemoteException::class)
        fun moveDocument(client: ContentProviderClient?, url: Uri, parentDocumentUri: Uri, targetParentDocumentUri: Uri): Uri? {
            val `in` = Bundle()
            `in`.putParcelable("uri", url)
            `in`.putParcelable("parentUri", parentDocumentUri)
            `in`.putParcelable("android.content.extra.TARGET_URI", targetParentDocumentUri)

            val out = client!!.call("android:moveDocument", null, `in`)
            return out!!.getParcelable("uri")
        }

        /**
         * Returns the "uri" of the new copy from the provider's result; a null client or result
         * throws.
         */
        @Throws(RemoteException::class)
        fun copyDocument(client: ContentProviderClient?, url: Uri, targetParentDocumentUri: Uri): Uri? {
            val `in` = Bundle()
            `in`.putParcelable("uri", url)
            `in`.putParcelable("android.content.extra.TARGET_URI", targetParentDocumentUri)

            val out = client!!.call("android:copyDocument", null, `in`)
            return out!!.getParcelable("uri")
        }

        /**
         * Wraps the client overload; any exception becomes null, and the client is released either
         * way.
         */
        fun copyDocument(resolver: ContentResolver, uri: Uri, targetParentUri: Uri): Uri? {
            val client = resolver.acquireUnstableContentProviderClient(uri.authority!!)
            try {
                return copyDocument(client, uri, targetParentUri)
            } catch (e: Exception) {
                return null
            } finally {
                if (client != null) {
                    try {
                        client.release()
                    } catch (ignored: Exception) {
                    }
                }
            }
        }

        /**
         * The client must exist; a null client throws inside the try and is reported as false,
         * like any provider failure.
         */
        fun deleteDocument(resolver: ContentResolver, uri: Uri): Boolean {
            val client = resolver.acquireUnstableContentProviderClient(uri.authority!!)
            try {
                val `in` = Bundle()
                `in`.putParcelable("uri", uri)
                client!!.call("android:deleteDocument", null, `in`)
            } catch (e: Exception) {
                return false
            } finally {
                if (client != null) {
                    try {
                        client.release()
                    } catch (ignored: Exception) {
                    }
                }
            }
            return true
        }

        /**
         * Return new document URI, which may be the same as the old
         * document if the rename operation didn't create a new one.
         */
        fun renameDocument(resolver: ContentResolver, uri: Uri, displayName: String): Uri? {
            val client = resolver.acquireUnstableContentProviderClient(uri.authority!!)
            try {
                // Any exception from the client overload, including a null client, becomes null;
                // the client is released either way.
                return renameDocument(client, uri, displayName)
            } catch (e: Exception) {
                return null
            } finally {
                if (client != null) {
                    try {
                        client.release()
                    } catch (ignored: Exception) {
                    }
                }
            }
        }

        /**
         * Return new document URI, which may be an entirely different document
         * if the rename operation didn't rename in-place.
         */
        @Throws(RemoteException::class)
        fun renameDocument(
            client: ContentProviderClient?,
            uri: Uri,
            path: String
        ): Uri {
            val `in` = Bundle()
            `in`.putParcelable("uri", uri)
            `in`.putString("_display_name", path)

            // A null client or null result bundle throws; when the result has no "uri", the
            // original uri is returned.
            val out = client!!.call("android:renameDocument", null, `in`)
            val renamed = out!!.getParcelable<Uri>("uri")
            return if (renamed != null) renamed else uri
        }

        /**
         * Create a new document under the requested parent.
         */
        fun createDocument(
            resolver: ContentResolver,
            uri: Uri, mimeType: String, displayName: String
        ): Uri? {
            val client = resolver.acquireUnstableContentProviderClient(uri.authority!!)
            try {
                // Any exception from the client overload becomes null; the client is released
                // either way.
                return createDocument(client, uri, mimeType, displayName)
            } catch (e: Exception) {
                return null
            } finally {
                if (client != null) {
                    try {
                        client.release()
                    } catch (ignored: Exception) {
                    }
                }
            }
        }

        @Throws(Exception::class)
        fun createDocument(
            client: ContentProviderClient?,
            uri: Uri, mimeType: String, displayName: String
        ): Uri? {

            // The parent URI, MIME type and display name go to "android:createDocument"; the new
            // document's URI comes from the result's "uri".
            val `in` = Bundle()
            `in`.putParcelable("uri", uri)
            `in`.putString("mime_type", mimeType)

            `in`.putString("_display_name", displayName)

            val out = client!!.call("android:createDocument", null, `in`)
            return out!!.getParcelable("uri")
        }

        /**
         * The label comes from getAppLabel ("" for unknown packages); checked and notifyEnabled
         * come from the NotifyController singleton.
         */
        @JvmStatic
        fun buildAppInfo(context: Context, packageName: String): AppInfo {
            val appInfo = AppInfo()
            appInfo.label = getAppLabel(context, packageName)
            appInfo.packageName = packageName
            appInfo.checked = app.notify.core.NotifyController.ControllerHolder.instance.isPkgSelected(packageName)
            appInfo.notifyEnabled = app.notify.core.NotifyController.ControllerHolder.instance.isNotifyEnabled(packageName)
            return appInfo
        }

        /**
         * Adds up file lengths recursively; a directory whose listing fails, for example for lack
         * of permission, counts as 0.
         */
        fun directorySize(root: File): Long {
            var len: Long = 0
            val files = root.listFiles() ?: return 0

            for (f in files) {
                if (f.isDirectory) {
                    len += directorySize(f)
                } else {
                    len += f.length()
                }
            }

            return len
        }
    }

}
