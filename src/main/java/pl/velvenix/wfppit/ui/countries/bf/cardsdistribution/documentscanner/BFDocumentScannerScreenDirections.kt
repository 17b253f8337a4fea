/*
 * Builds the navigation action from the document scanner to the card verification screen. The
 * companion factory wraps a BFCardsTeldaTixData in a NavDirections whose actionId is the
 * verification action. The arguments Bundle carries that data under the key "bfCardsTeldaTixData".
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

/**
 * The private constructor leaves the companion factory and the nested action class as the way to
 * get an action.
 */
class BFDocumentScannerScreenDirections private constructor() {
    data class ShowBFCardVerificationScreen(
        val bfCardsTeldaTixData: BFCardsTeldaTixData,
    ) : NavDirections {
        override val actionId: Int = R.id.showBFCardVerificationScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so each read returns a
                // separate Bundle instance.
                val result = Bundle()
                @Suppress("SENSELESS_COMPARISON", "UNCHECKED_CAST")
                if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                    result.putParcelable("bfCardsTeldaTixData",
                            this.bfCardsTeldaTixData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                    result.putSerializable("bfCardsTeldaTixData",
                            this.bfCardsTeldaTixData as Serializable)
                } else {
                    throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun showBFCardVerificationScreenAction(cardsTeldaTixData: BFCardsTeldaTixData): NavDirections = ShowBFCardVerificationScreen(cardsTeldaTixData)
    }
}
