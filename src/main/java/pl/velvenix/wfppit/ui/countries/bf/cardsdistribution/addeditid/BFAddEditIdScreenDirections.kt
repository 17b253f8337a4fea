/*
 * Builds the navigation action that leaves the add/edit id screen for card verification, carrying
 * the flow data. Both companion functions build the same private NavDirections type. Its arguments
 * getter packs the flow data into a new Bundle on every read, choosing Parcelable storage before
 * Serializable and throwing when the type supports neither.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

class BFAddEditIdScreenDirections {
    companion object {
        fun showBFCardVerificationScreen(bfCardsTeldaTixData: BFCardsTeldaTixData): NavDirections =
            ShowBFCardVerificationScreen(bfCardsTeldaTixData)

        /** The name the add/edit id screen navigates to the card verification under. */
        fun actionBfAddEditIdScreenToBfCardsDistributionScreen(bfCardsTeldaTixData: BFCardsTeldaTixData): NavDirections =
            showBFCardVerificationScreen(bfCardsTeldaTixData)

    }

    /**
     * Bundle for the card verification action. The key must stay "bfCardsTeldaTixData",
     * the name the receiving screen's args read.
     */
    private data class ShowBFCardVerificationScreen(
        val bfCardsTeldaTixData: BFCardsTeldaTixData
    ) : NavDirections {

        /**
         * The graph resolves this action id; the Bundle built below is what the target's args
         * class reads back.
         */
        override val actionId: Int = R.id.showBFCardVerificationScreen

        override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a type implementing both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                result.putParcelable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                result.putSerializable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Serializable)
            } else {
                throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

}
