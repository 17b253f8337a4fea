/*
 * Builds the navigation step from the verification success screen to the distribution confirmation
 * screen, carrying the flow data. The companion function wraps that data in
 * ShowBFDistributionConfirmationScreen. A navigation controller then reads its actionId and a
 * freshly built arguments Bundle.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

/**
 * The constructor is private, so directions are only made through the companion function.
 */
class BFCardVerificationSuccessScreenDirections private constructor() {
    data class ShowBFDistributionConfirmationScreen(
        val bfCardsTeldaTixData: BFCardsTeldaTixData

    ) : NavDirections {
        override val actionId: Int get() = R.id.showBFDistributionConfirmationScreen

        /**
         * The getter builds a new Bundle on every access. It stores the data under the same key
         * that the arguments reader in this package expects.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a type that implements both is always
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                result.putParcelable("bfCardsTeldaTixData",
                    this.bfCardsTeldaTixData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                result.putSerializable("bfCardsTeldaTixData",
                    this.bfCardsTeldaTixData as Serializable)
            } else {
                throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {

        fun showBFDistributionConfirmationScreen(bfCardsTeldaTixData: BFCardsTeldaTixData): NavDirections =
                ShowBFDistributionConfirmationScreen(bfCardsTeldaTixData)
    }
}
