/*
 * Holds a describable enum either as a recognised constant or as a raw code, so codes with no
 * matching constant are kept.
 */
package pl.velvenix.codified.enums

import app.describe.Describable
import java.io.Serializable

sealed class CodifiedEnum<T, C> : Serializable where T : Enum<T>, T : Describable<C> {
    data class Known<T, C>(val value: T) : CodifiedEnum<T, C>() where T : Enum<T>, T : Describable<C>
    data class Unknown<T, C>(val value: C) : CodifiedEnum<T, C>() where T : Enum<T>, T : Describable<C>

    fun getEnumOrNull() = when (this) {
        is Known -> value
        else -> null
    }

    /**
     * Both cases give back a C. A Known value gives its constant's description.
     */
    fun unwrap() = when (this) {
        is Known -> value.describe()
        is Unknown -> value
    }

    companion object
}
