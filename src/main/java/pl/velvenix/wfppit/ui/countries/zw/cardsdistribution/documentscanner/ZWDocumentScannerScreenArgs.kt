/*
 * Navigation arguments for the document scanner screen, rebuilt from a Bundle by fromBundle. The
 * single optional ZWCardsTeldaTixData argument defaults to null both in the constructor and when
 * the key is missing.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

data class ZWDocumentScannerScreenArgs(
    val zwCardsTeldaTixData: ZWCardsTeldaTixData? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWDocumentScannerScreenArgs {
            // The class loader is set first so the bundle can rebuild ZWCardsTeldaTixData
            // from this app's classes.
            bundle.classLoader = ZWDocumentScannerScreenArgs::class.java.classLoader
            val __zwCardsTeldaTixData : ZWCardsTeldaTixData?
            if (bundle.containsKey("zwCardsTeldaTixData")) {
              // The type check runs only when the key is present; a type that is neither
              // Parcelable nor Serializable throws UnsupportedOperationException instead of being
              // read.
              if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)
                  ||  Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                __zwCardsTeldaTixData =
                    bundle.get("zwCardsTeldaTixData") as ZWCardsTeldaTixData?
              } else {
                throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
              }
            } else {
              // A missing key yields null rather than an error, matching the constructor default.
              __zwCardsTeldaTixData = null
            }
            return ZWDocumentScannerScreenArgs(__zwCardsTeldaTixData)
        }
    }
}
