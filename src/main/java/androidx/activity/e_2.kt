/*
 * A stateless object of static helpers. It combines hashes as (hashCode + offset) * multiplier,
 * sums library results with extra ints, and joins strings through StringBuilder. It also runs
 * three SQL statements in order. Two helpers return one-element iterators and wrap any
 * construction failure as ServiceConfigurationError. Some helpers call a library method and then
 * return a fixed result such as a new empty list.
 */
package androidx.activity

import com.google.android.gms.internal.measurement.l5_2
import com.google.android.gms.internal.mlkit_vision_barcode.x0_2
import com.google.android.gms.internal.mlkit_vision_barcode.zzdi
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2
import com.google.android.gms.internal.mlkit_vision_common.f8_2

import java.util.Arrays
import java.util.Collections
import java.util.ServiceConfigurationError

import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.z_2
import kotlinx.coroutines.internal.n_2

import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.mvvm.ViewEvents

import records.Record

import sqlite.SqlDatabase

object e_2 {

    /**
     * Float.hashCode is the float's bit pattern, so 1.0f contributes 1065353216 before offset and
     * multiplier. The Int arithmetic wraps on overflow without error.
     */
    @JvmStatic
    fun a(value: Float, offset: Int, multiplier: Int): Int {
        return (value.hashCode() + offset) * multiplier
    }

    /**
     * An Int's hashCode is the value itself, so b(3, 1, 31) = (3 + 1) * 31 = 124.
     */
    @JvmStatic
    fun b(value: Int, offset: Int, multiplier: Int): Int {
        return (value.hashCode() + offset) * multiplier
    }

    /**
     * The result is whatever s0_2.y returns for value, plus the three ints, with overflow
     * wrapping.
     */
    @JvmStatic
    fun c(value: Int, first: Int, second: Int, third: Int): Int {
        return s0_2.y(value) + first + second + third
    }

    @JvmStatic
    fun d(value: String, offset: Int, multiplier: Int): Int {
        return (value.hashCode() + offset) * multiplier
    }

    @JvmStatic
    fun e(directions: GlobalNavigationDirections.Companion, id: Int): androidx.navigation.a_2 {
        return androidx.navigation.a_2(id)
    }

    /**
     * The map is copied and wrapped, but only id and value reach the returned x0_2.
     */
    @JvmStatic
    fun f(map: HashMap<*, *>, id: Int, value: zzdi): x0_2 {
        Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
        return x0_2(id, value)
    }

    @JvmStatic
    fun g(prefix: String, first: Record, separator: String, second: Record): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }

    @JvmStatic
    fun h(first: String, second: String): String {
        return StringBuilder(first).append(second).toString()
    }

    @JvmStatic
    fun i(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    /**
     * This mutates and returns the caller's builder. A null text appends the word null, so a
     * builder holding "a" with suffix ')' gives "anull)".
     */
    @JvmStatic
    fun j(builder: StringBuilder, text: String?, suffix: Char): String {
        builder.append(text)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * The list is appended through its toString, so [1, 2] with ';' adds "[1, 2];". A null list
     * appends "null".
     */
    @JvmStatic
    fun k(builder: StringBuilder, list: List<*>?, suffix: Char): String {
        builder.append(list)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun l(builder: StringBuilder, flag: Boolean, suffix: Char): String {
        builder.append(flag)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * This returns the builder itself rather than a String, so callers can keep appending.
     */
    @JvmStatic
    fun m(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }

    /**
     * The returned list is always new and empty, whatever value is.
     */
    @JvmStatic
    fun n(value: Any?): ArrayList<Any?> {
        f8_2.t(value)
        return ArrayList()
    }

    /**
     * This returns an iterator over exactly one fixed instance. Any Throwable from building it
     * becomes a ServiceConfigurationError that keeps the message and the cause.
     */
    @JvmStatic
    fun o(): Iterator<z_2> {
        try {
            return Arrays.asList<z_2>(kotlinx.coroutines.android.b_2()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }

    @JvmStatic
    fun p(resId: Int, events: ViewEvents, number: Int?, mask: Int) {
        ViewEvents.Defaults.post(events, ViewEvents.ResourceText(resId), number, mask)
    }

    /**
     * paramName is the name reported if the null check fails. The statements run first, second,
     * third, and a failure in one stops the later ones from running.
     */
    @JvmStatic
    fun q(database: SqlDatabase, paramName: String, first: String, second: String, third: String) {
        Intrinsics.checkNotNullParameter(database, paramName)
        database.execSQL(first)
        database.execSQL(second)
        database.execSQL(third)
    }

    /**
     * Any non-null value throws ClassCastException. Only null returns normally.
     */
    @JvmStatic
    fun r(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun s(value: Any?, first: Int, second: Int, third: Int) {
        throw NullPointerException()
    }

    @JvmStatic
    fun t(value: Int, first: Int, second: Int): Int {
        return l5_2.t(value) + first + second
    }

    /**
     * This mirrors o() for the n_2 type, with the same single-element result and error wrapping.
     */
    @JvmStatic
    fun u(): Iterator<n_2> {
        try {
            return Arrays.asList<n_2>(kotlinx.coroutines.android.a_2()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }
}
