/*
 * Builds the three navigation actions that leave the select-household screen, each carrying one
 * BFCardsTeldaTixData under the key "bfCardsTeldaTixData". Callers use the companion factories,
 * which return the private action classes typed only as NavDirections. The navigator reads
 * actionId to choose the destination and arguments to get the Bundle. All three actions pack their
 * argument the same way and differ only in the destination id they report.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.selecthousehold

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

/**
 * With the constructor private, the class only groups the companion factories and is never
 * instantiated.
 */
class BFSelectHouseholdScreenDirections private constructor() {
    /**
     * As a data class, two actions carrying equal data compare equal.
     */
    private data class ShowBFCardVerificationScreen(
        val bfCardsTeldaTixData: BFCardsTeldaTixData
    ) : NavDirections {
        /**
         * The destination id comes from the app's resource class R.
         */
        override val actionId: Int get() = R.id.showBFCardVerificationScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                result.putParcelable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                result.putSerializable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Serializable)
            } else {
                // Reached only when the type implements neither interface; the action then cannot
                // produce a Bundle at all.
                throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ShowBFDocumentVerificationScreen(
        val bfCardsTeldaTixData: BFCardsTeldaTixData
    ) : NavDirections {
        /**
         * Same packing as the card-verification action; only this destination id differs.
         */
        override val actionId: Int get() = R.id.showBFDocumentVerificationScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                result.putParcelable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                result.putSerializable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Serializable)
            } else {
                throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ShowBFCollectorIdMissingScreen(
        val bfCardsTeldaTixData: BFCardsTeldaTixData
    ) : NavDirections {
        /**
         * Same packing again; the view model picks this action when the beneficiary has no ID
         * number.
         */
        override val actionId: Int get() = R.id.showBFCollectorIdMissingScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                result.putParcelable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                result.putSerializable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Serializable)
            } else {
                throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Each factory returns the NavDirections interface, so callers never depend on the private
         * classes.
         */
        fun showBFCardVerificationScreen(bfCardsTeldaTixData: BFCardsTeldaTixData): NavDirections =
            ShowBFCardVerificationScreen(bfCardsTeldaTixData)

        fun showBFDocumentVerificationScreen(bfCardsTeldaTixData: BFCardsTeldaTixData): NavDirections =
            ShowBFDocumentVerificationScreen(bfCardsTeldaTixData)

        fun showBFCollectorIdMissingScreen(bfCardsTeldaTixData: BFCardsTeldaTixData): NavDirections =
            ShowBFCollectorIdMissingScreen(bfCardsTeldaTixData)
    }
}
