/*
 * Rebuilds the scanner screen's arguments from a Bundle. The single optional BFCardsTeldaTixData
 * is read under the key "bfCardsTeldaTixData". When that key is absent, the value is left null.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

data class BFDocumentScannerScreenArgs(
    val bfCardsTeldaTixData: BFCardsTeldaTixData? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BFDocumentScannerScreenArgs {
            // The class loader is set first so the Bundle can unmarshal the custom data class when
            // it is read below.
            bundle.classLoader = BFDocumentScannerScreenArgs::class.java.classLoader
            val __cardsTeldaTixData : BFCardsTeldaTixData?
            if (bundle.containsKey("bfCardsTeldaTixData")) {
                // A type that is neither Parcelable nor Serializable cannot be stored in a Bundle,
                // so it fails here with UnsupportedOperationException rather than with a bad cast.
                if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java) ||
                        Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                    __cardsTeldaTixData = bundle.get("bfCardsTeldaTixData") as
                            BFCardsTeldaTixData?
                } else {
                    throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cardsTeldaTixData = null
            }
            return BFDocumentScannerScreenArgs(__cardsTeldaTixData)
        }
    }
}
