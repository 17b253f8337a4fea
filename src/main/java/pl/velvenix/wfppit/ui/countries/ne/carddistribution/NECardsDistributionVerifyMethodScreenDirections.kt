/*
 * Builds the navigation actions that leave the verify-method screen: two with no arguments and one
 * that carries a selected Document. The companion functions are the entry points. The data class
 * packs its document into a Bundle under the key selectedDocument each time its arguments are
 * read.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

class NECardsDistributionVerifyMethodScreenDirections {

    data class ShowSearchByScannerScreen(
        val selectedDocument: Document? = null
    ) : NavDirections {
        override val actionId: Int = R.id.showSearchByScannerScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Which branch runs is decided at runtime from Document's class. Parcelable is
                // used if Document implements both interfaces. If it implements neither, the
                // Bundle is returned empty. A null document is stored as a null value.
                if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putParcelable("selectedDocument", this.selectedDocument as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putSerializable("selectedDocument", this.selectedDocument as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun showPersonalIdVerifyScanner(): NavDirections = ActionOnlyNavDirections(R.id.showPersonalIdVerifyScanner)

        fun showSearchByScannerScreen(selectedDocument: Document? = null): NavDirections =
            ShowSearchByScannerScreen(selectedDocument)
    }
}
