/*
 * Builds the navigation action to the change-site screen, carrying optional arrays of payment
 * instruments and boxes. The companion function is the only way to get one, because the outer
 * constructor is private.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument

class ShowChangeSiteScreenDirections private constructor() {
    companion object {

        @JvmStatic
        fun showChangeSiteScreenAction(
            itemsToAdd: Array<PaymentInstrument>?,
            boxesToAdd: Array<Box>?
        ): NavDirections {
            return ShowChangeSiteScreen(itemsToAdd, boxesToAdd)
        }
    }

    private data class ShowChangeSiteScreen(
        val itemsToAdd: Array<PaymentInstrument>? = null,
        val boxesToAdd: Array<Box>? = null
    ) : NavDirections {
        override val actionId: Int = R.id.showChangeSiteScreen

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Each array is cast to a Parcelable array for the bundle. A null array is still
                // written under its key as null rather than left out.
                bundle.putParcelableArray("itemsToAdd", itemsToAdd as Array<Parcelable>?)
                bundle.putParcelableArray("boxesToAdd", boxesToAdd as Array<Parcelable>?)
                return bundle
            }
    }
}
