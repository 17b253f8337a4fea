/*
 * Holds the navigation arguments for the change-site screen: optional arrays of payment
 * instruments and boxes, rebuilt from a Bundle by fromBundle. Equality and hashing are written by
 * hand because the fields are arrays.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument

data class ChangeSiteScreenArgs(
    val itemsToAdd: Array<PaymentInstrument>? = null,
    val boxesToAdd: Array<Box>? = null,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }

        other as ChangeSiteScreenArgs

        // Kotlin arrays use identity for equals, so two args holding distinct arrays with the same
        // contents count as unequal here.
        if (itemsToAdd != other.itemsToAdd) {
            return false
        }
        if (boxesToAdd != other.boxesToAdd) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // hashCode hashes array contents. With both arrays null it returns 0. With items null and
        // boxes hashing to h, it returns 31*0 + h = h.
        var result = itemsToAdd?.contentHashCode() ?: 0
        result = 31 * result + (boxesToAdd?.contentHashCode() ?: 0)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeSiteScreenArgs {
            // The class loader is set first so the parcelable elements unmarshal with the app's
            // classes.
            bundle.classLoader = ChangeSiteScreenArgs::class.java.classLoader
            val __itemsToAdd: Array<PaymentInstrument>?
            if (bundle.containsKey("itemsToAdd")) {
                val __array = bundle.getParcelableArray("itemsToAdd")
                __itemsToAdd =
                    if (__array != null) {
                        // getParcelableArray gives an array of Parcelable, so each element is cast
                        // one by one. An element of another type throws ClassCastException.
                        Array(
                            __array.size
                        ) { __index -> __array[__index] as PaymentInstrument }
                    } else {
                        null
                    }
            } else {
                // A missing key and a key stored as null both give null, matching the constructor
                // defaults.
                __itemsToAdd = null
            }
            val __boxesToAdd: Array<Box>?
            if (bundle.containsKey("boxesToAdd")) {
                val __array = bundle.getParcelableArray("boxesToAdd")
                __boxesToAdd =
                    if (__array != null) {
                        Array(
                            __array.size
                        ) { __index -> __array[__index] as Box }
                    } else {
                        null
                    }
            } else {
                __boxesToAdd = null
            }
            return ChangeSiteScreenArgs(itemsToAdd = __itemsToAdd, boxesToAdd =
                    __boxesToAdd)
        }
    }
}
