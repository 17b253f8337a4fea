/*
 * Pairs an integer kind with an untyped value, which some constructors create from the kind and
 * others take ready-made. The methods then cast value to what they need. One holder serves as a
 * Parcel writer, a cached-settings file reader and parser, a content query to a string map, or a
 * remote call issuer. The d method is the only one that branches on kind, choosing between a
 * telemetry binder transaction and a nearby service call. The other methods ignore kind and depend
 * only on what value holds, so a mismatched value fails its cast.
 */
package core

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.mlkit_vision_barcode.ca_2
import com.google.android.gms.internal.mlkit_vision_barcode.x9_2
import com.google.android.gms.internal.mlkit_vision_barcode.y7_2
import com.google.android.gms.internal.mlkit_vision_barcode.zzki
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj
import com.google.android.gms.internal.nearby.c1_2
import com.google.android.gms.internal.nearby.d0_2
import com.google.android.gms.internal.nearby.j0_2
import com.google.android.gms.internal.nearby.k0_2
import com.google.android.gms.internal.nearby.w_2
import com.google.android.gms.internal.nearby.zznb
import com.google.firebase.crashlytics.internal.common.CommonUtils
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView
import w5.v_2

/**
 * Both fields are var, so kind and value can be replaced after construction; kind only changes
 * behaviour in d.
 */
class FlexibleHolder(var kind: Int, var value: Any?) : z4.m_2, w5.a_2, x7.a_2, x9_2 {
    // The kind selects which object this holder creates and wraps.
    constructor(kind: Int) : this(kind, null) {
        // Kind 14 leaves value null; any kind not listed gets the default object from u.k_2.a.c.
        when (kind) {
            2 -> value = androidx.compose.ui.graphics.d_2()
            4 -> value = Parcel.obtain()
            6 -> value = e2.e_2.a(Looper.getMainLooper())
            10 -> value = kotlinx.coroutines.flow.e_2()
            14 -> {}
            // A connection pool built with minutes as its time unit.
            18 -> value = okhttp3.internal.connection.h_2(ta.d_2.i, TimeUnit.MINUTES)
            else -> value = u.k_2.a.c(u.n_2::class.java)
        }
    }

    /**
     * Kind 15 wraps the settings cache file that readCachedSettings reads.
     */
    constructor(settingsDir: e8.c_2) : this(
        15,
        File(settingsDir.b, "com.crashlytics.settings.json")
    )

    constructor(pool: okhttp3.internal.connection.h_2) : this(18, pool)

    constructor(unit: TimeUnit) : this(okhttp3.internal.connection.h_2(ta.d_2.i, unit))

    /**
     * Kind 5 keeps the group's overlay as its value.
     */
    constructor(group: ViewGroup) : this(5, group.getOverlay())

    /**
     * Requires value to be a Parcel, as set up by kind 4; writeFloat2 has the same requirement.
     */
    fun writeByte2(v: Byte) {
        (value as Parcel).writeByte(v)
    }

    fun writeFloat2(v: Float) {
        (value as Parcel).writeFloat(v)
    }

    // Writes the unit type as a byte, then the size itself unless the type is unspecified.
    fun writeSize(l: Long) {
        val unitType = j1.j_2.b(l)
        var typeCode = 0
        // An unspecified unit type (0) keeps code 0, 4294967296L maps to 1, 8589934592L to 2, and
        // any other type also stays 0. For example, a size whose unit type is 8589934592L writes
        // byte 2 and then its float, while unit type 0 writes a single 0 byte.
        if (!j1.k_2.a(unitType, 0L)) {
            if (j1.k_2.a(unitType, 4294967296L)) {
                typeCode = 1
            } else if (j1.k_2.a(unitType, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte2(typeCode.toByte())
        if (!j1.k_2.a(j1.j_2.b(l), 0L)) {
            writeFloat2(j1.j_2.c(l))
        }
    }

    /**
     * Kind 7 sends the telemetry data held in value over a raw binder, and every other kind makes
     * a call through the nearby service. Both branches call b(null) on the task source afterwards.
     */
    override fun d(client: com.google.android.gms.common.api.a_2.e_2, result: Any?) {
        when (kind) {
            7 -> {
                val telemetryData = value as TelemetryData?
                val serviceClient: a5.a_2 = client as b5.d_2
                val taskSource = result as w5.h_2
                val api: com.google.android.gms.common.api.a_2<a5.k_2> = b5.c_2.j
                val service: i5.a_2 = serviceClient.x() as b5.a_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.c)
                val i = j5.b_2.a
                // A leading int of 0 or 1 tells the receiver whether telemetry data follows.
                if (telemetryData == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    telemetryData.writeToParcel(parcel, 0)
                }
                try {
                    val binder = service.b
                    // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and a null reply, so
                    // the call does not wait for the receiver; the finally block recycles the
                    // parcel even if transact throws.
                    binder.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                taskSource.b(null)
            }
            else -> {
                val nearbyClient: a5.a_2 = client as w_2
                val taskSource = result as w5.h_2
                val api = k0_2.k
                (value as j0_2 as d0_2).javaClass
                val service: com.google.android.gms.internal.nearby.a_2 = nearbyClient.x() as c1_2
                zznb()
                val parcel = service.a()
                val i = com.google.android.gms.internal.nearby.c_2.a
                // The parcel comes from service.a() and goes to service.g with code 2010.
                parcel.writeInt(1)
                androidx.compose.ui.node.w_2.e0(parcel, androidx.compose.ui.node.w_2.d0(parcel, 20293))
                service.g(parcel, 2010)
                taskSource.b(null)
            }
        }
    }

    /**
     * Valid for kind 2, whose constructor creates this layer.
     */
    fun getLayer(): androidx.compose.ui.graphics.d_2 = value as androidx.compose.ui.graphics.d_2

    @Suppress("UNCHECKED_CAST")
    override fun e(task: w5.g_2): Any? {
        val list = ArrayList<Any?>()
        list.addAll(value as Collection<Any?>)
        return w5.j_2.e(list)
    }

    /**
     * Forwards the bundle to f on the q7.a_2 in value with the fixed strings "clx" and "_ae".
     */
    override fun j(bundle: Bundle) {
        (value as q7.a_2).f("clx", "_ae", bundle)
    }

    override fun a(): ca_2 {
        val options = value as zzkj
        val builder = c1.b_2(2)
        // j9.a_2.c() decides the type: true gives TYPE_THICK, false gives TYPE_THIN; the options
        // come from value.
        builder.d = if (j9.a_2.c()) zzki.TYPE_THICK else zzki.TYPE_THIN
        val barcodeOptions = d9.b_2()
        barcodeOptions.s = options
        builder.f = y7_2(barcodeOptions)
        return ca_2(builder, 0)
    }

    @Throws(JSONException::class)
    fun parseSettings(settings: JSONObject): g8.b_2 {
        // A missing settings_version throws JSONException. Version 3 uses g8.g_2, and any other
        // version is logged and falls back to g8.a_2; value must be null or a NetworkUtils.
        val i = settings.getInt("settings_version")
        val d: g8.d_2 = when (i) {
            3 -> g8.g_2()
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.",
                    null
                )
                g8.a_2()
            }
        }
        return d.a(value as NetworkUtils?, settings)
    }

    fun readCachedSettings(): JSONObject? {
        // Level 3 is Log.DEBUG and level 2 below is Log.VERBOSE, so these messages appear only
        // when those levels are enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fileInputStream: FileInputStream? = null
        var settings: JSONObject? = null
        try {
            val file = value as File
            if (file.exists()) {
                fileInputStream = FileInputStream(file)
                settings = JSONObject(CommonUtils.j(fileInputStream))
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            CommonUtils.a(fileInputStream, "Error while closing settings cache file.")
        }
        return settings
    }

    fun queryMap(): Any {
        val source = value as v3_2
        // A null cursor yields an empty map without anything to close.
        val query = source.a.query(source.b, v3_2.i, null, null, null)
            ?: return emptyMap<String, String>()
        return try {
            val count: Int = query.count
            if (count != 0) {
                // Up to 256 rows use j0.b_2; larger results get a HashMap with load factor 1.0
                // sized to the row count. For example, 300 rows give HashMap(300, 1.0f), which
                // holds all rows without resizing.
                val map: MutableMap<String, String> =
                if (count <= 256) j0.b_2(count) else HashMap(
                    count,
                    1.0f,
                )
                while (query.moveToNext()) {
                    // Column 0 is the key and column 1 the value; for a repeated key, the later
                    // row wins.
                    map[query.getString(0)] = query.getString(1)
                }
                map
            } else {
                emptyMap<String, String>()
            }
        } finally {
            // Closes the cursor whether reading succeeds or throws.
            query.close()
        }
    }

    /**
     * Requires the flow object that kind 10 creates, and calls p(null) on its s field.
     */
    fun clearState() {
        ((value as kotlinx.coroutines.flow.e_2).s as v_2).p(null)
    }

    companion object {
        fun inflateBox(
            inflater: LayoutInflater,
            group: ViewGroup,
        ): FlexibleHolder {
            // attachToRoot is false, so the group supplies only layout parameters; a root that is
            // not a BoxItemView fails the cast below.
            val view = inflater.inflate(R.layout.item_box, group, false)
                ?: throw NullPointerException("rootView")
            return FlexibleHolder(19, view as BoxItemView)
        }

        fun inflateStandaloneCard(
            inflater: LayoutInflater,
            parent: RecyclerView,
        ): FlexibleHolder {
            val view = inflater.inflate(R.layout.item_standalone_card, parent, false)
                ?: throw NullPointerException("rootView")
            // Kind 20 wraps the inflated card view, which must be a StandaloneCardItemView.
            return FlexibleHolder(
                20,
                view as StandaloneCardItemView
            )
        }
    }
}
