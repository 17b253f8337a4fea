/*
 * Builds the navigation actions that leave the household scanner. Each carries the chosen
 * beneficiary and card as one BFCardsTeldaTixData argument. Both direction classes build their
 * Bundle the same way, under the key "bfCardsTeldaTixData", and differ only in the action ID they
 * return from R.id.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.householdscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

/**
 * The private constructor means this class is never instantiated; callers create only the nested
 * direction classes.
 */
class BFHouseholdScannerDirections private constructor() {

    data class ShowBFDocumentVerificationScreen(val bfCardsTeldaTixData: BFCardsTeldaTixData): NavDirections {
        /**
         * A getter, so every read builds a new Bundle from the current bfCardsTeldaTixData rather
         * than caching one.
         */
        override val arguments: Bundle get() = Bundle().apply {
            val __flowData = bfCardsTeldaTixData
            // The type check runs on the declared class at runtime. Parcelable is tested first, so
            // a type that implements both interfaces is stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                putParcelable("bfCardsTeldaTixData", __flowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                putSerializable("bfCardsTeldaTixData", __flowData as Serializable)
            } else {
                // Reached only when the type implements neither interface. The exception is thrown
                // on every read of arguments, not at construction.
                throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override val actionId: Int get() = R.id.showBFDocumentVerificationScreen
    }

    data class ShowBFCollectorIdMissingScreen(val bfCardsTeldaTixData: BFCardsTeldaTixData): NavDirections {
        override val arguments: Bundle get() = Bundle().apply {
            val __flowData = bfCardsTeldaTixData
            if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                putParcelable("bfCardsTeldaTixData", __flowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                putSerializable("bfCardsTeldaTixData", __flowData as Serializable)
            } else {
                throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override val actionId: Int get() = R.id.showBFCollectorIdMissingScreen
    }

    companion object
}
