/*
 * Builds the navigation action from the witness screen to card verification, carrying the updated
 * flow data. The companion function is the only way to create the private NavDirections, and its
 * arguments getter builds a new Bundle on every read.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

class BFAddWitnessScreenDirections {
    companion object {
        fun showBFCardVerificationScreen(bfCardsTeldaTixData: BFCardsTeldaTixData): NavDirections =
            ShowBFCardVerificationScreen(bfCardsTeldaTixData)

    }

    /**
     * Bundle for the card verification action. The key "bfCardsTeldaTixData" must match
     * the name the receiving args read.
     */
    private data class ShowBFCardVerificationScreen(
        val bfCardsTeldaTixData: BFCardsTeldaTixData
    ) : NavDirections {

        /**
         * This is the same action id the add/edit id screen's directions use, so both screens
         * reach card verification through one graph action.
         */
        override val actionId: Int = R.id.showBFCardVerificationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable wins over Serializable when both apply; the else branch throws only
                // if the class implements neither.
                if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                    result.putParcelable(
                        "bfCardsTeldaTixData",
                        this.bfCardsTeldaTixData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                    result.putSerializable(
                        "bfCardsTeldaTixData",
                        this.bfCardsTeldaTixData as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

}
