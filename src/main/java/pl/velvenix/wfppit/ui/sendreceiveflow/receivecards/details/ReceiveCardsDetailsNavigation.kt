/*
 * Builds the navigation action that opens the deny-cards screen and packs the chosen box into its
 * argument bundle under the key "box".
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box

class ReceiveCardsDetailsNavigation {
    data class ShowSRFDenyCardsScreen(val box: Box) : NavDirections {
        override val actionId: Int get() = R.id.showSRFDenyCardsScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check runs on the class, not on the instance, so every box takes the same
            // branch. If Box is neither Parcelable nor Serializable, reading the arguments throws.
            if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
                result.putParcelable("box", this.box as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
                result.putSerializable("box", this.box as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Box::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object
}
