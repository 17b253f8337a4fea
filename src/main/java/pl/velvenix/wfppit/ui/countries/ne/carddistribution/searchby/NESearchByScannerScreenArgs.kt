/*
 * Rebuilds the scanner screen's optional selectedDocument from a navigation Bundle, the
 * counterpart of the arguments built by ShowSearchByScannerScreen.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

data class NESearchByScannerScreenArgs(val selectedDocument : Document? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : NESearchByScannerScreenArgs {
            bundle.classLoader = NESearchByScannerScreenArgs::class.java.classLoader
            val selectedDocument : Document?
            if (bundle.containsKey("selectedDocument")) {
                selectedDocument = when {
                    // A stored value of another type fails the cast with ClassCastException.
                    Parcelable::class.java.isAssignableFrom(Document::class.java) || Serializable::class.java.isAssignableFrom(Document::class.java) -> bundle.get("selectedDocument") as Document?
                    else -> throw UnsupportedOperationException(Document::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else {
                selectedDocument = null
            }
            return NESearchByScannerScreenArgs(selectedDocument)
        }
    }
}
