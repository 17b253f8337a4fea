/*
 * Builds the two navigation actions that leave the document verification screen, each pairing an
 * action id with a Bundle of arguments. Both actions put BFCardsTeldaTixData under the key the
 * target screen reads, picking putParcelable or putSerializable by checking the class at run time.
 * The add/edit action also puts in an operation type.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFAddEditIdOperationType
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import java.io.Serializable

/**
 * The private constructor means no instances are made; the class only groups the nested actions.
 */
class BFDocumentVerificationScreenDirections private constructor() {
    /**
     * Scanner action. Its flow data is nullable and defaults to null, and a null is written into
     * the Bundle unchanged.
     */
    data class ShowBFPersonalIdScannerScreen(
        val bfCardsTeldaTixData: BFCardsTeldaTixData? = null
    ) : NavDirections {
        override val actionId: Int = R.id.showBFPersonalIdScannerScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                    result.putParcelable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                    result.putSerializable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Serializable?)
                }
                return result
            }
    }

    data class ShowBFAddEditIdScreen(
        val bfCardsTeldaTixData: BFCardsTeldaTixData,
        val operationType: BFAddEditIdOperationType = BFAddEditIdOperationType.EDIT
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showBFAddEditIdScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                    result.putParcelable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                    result.putSerializable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Serializable)
                } else {
                    throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The operation type goes through the same run-time choice, and an unsupported
                // class throws UnsupportedOperationException before any Bundle is returned.
                if (Parcelable::class.java.isAssignableFrom(BFAddEditIdOperationType::class.java)) {
                    result.putParcelable("operationType", this.operationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BFAddEditIdOperationType::class.java)) {
                    result.putSerializable("operationType", this.operationType as Serializable)
                } else {
                    throw UnsupportedOperationException(BFAddEditIdOperationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object
}
