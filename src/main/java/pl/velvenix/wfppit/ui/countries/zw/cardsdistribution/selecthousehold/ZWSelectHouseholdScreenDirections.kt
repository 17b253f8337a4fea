/*
 * Builds the NavDirections for the three destinations reachable from household selection. Each
 * private data class pairs a generated action id with the flow data and packs that data into a
 * Bundle when arguments is read. The companion factories are the only way to create these classes
 * and return them typed as NavDirections. Because they are data classes, two directions holding
 * equal flow data compare equal.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.selecthousehold

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

/**
 * Navigation actions from this screen. Each passes the same flow data under the key
 * "zwCardsTeldaTixData", so receiving screens must read that exact key.
 */
class ZWSelectHouseholdScreenDirections private constructor() {
    /**
     * The listener uses this when no document was verified yet and the beneficiary has a non-blank
     * ID number.
     */
    private data class ShowZWDocumentVerificationScreen(
        val zwCardsTeldaTixData: ZWCardsTeldaTixData
    ) : NavDirections {
        /**
         * The navigator resolves this id as an action from the current destination in the
         * navigation graph.
         */
        override val actionId: Int = R.id.showZWDocumentVerificationScreen

        /**
         * A new Bundle is built on every read of arguments, and nothing is cached.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is
                // parceled rather than serialized.
                if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                    result.putParcelable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                    result.putSerializable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Serializable)
                } else {
                    // This is reached only when the type implements neither interface, and it
                    // fails when arguments is read rather than when the direction is created.
                    throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The listener uses this when the state shows a document was already verified.
     */
    private data class ShowZWCardVerificationScreen(
        val zwCardsTeldaTixData: ZWCardsTeldaTixData
    ) : NavDirections {
        override val actionId: Int = R.id.showZWCardVerificationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                    result.putParcelable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                    result.putSerializable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Serializable)
                } else {
                    throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The listener uses this when the beneficiary's ID number is null or blank.
     */
    private data class ShowZWCollectorIdMissingScreen(
        val zwCardsTeldaTixData: ZWCardsTeldaTixData
    ) : NavDirections {
        override val actionId: Int = R.id.showZWCollectorIdMissingScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                    result.putParcelable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                    result.putSerializable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Serializable)
                } else {
                    throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Callers receive only the NavDirections interface, which keeps the private classes hidden
     * behind these factories.
     */
    companion object {
        fun showZWDocumentVerificationScreen(zwCardsTeldaTixData: ZWCardsTeldaTixData):
                NavDirections = ShowZWDocumentVerificationScreen(zwCardsTeldaTixData)

        fun showZWCardVerificationScreen(zwCardsTeldaTixData: ZWCardsTeldaTixData):
                NavDirections = ShowZWCardVerificationScreen(zwCardsTeldaTixData)

        fun showZWCollectorIdMissingScreen(zwCardsTeldaTixData: ZWCardsTeldaTixData):
                NavDirections = ShowZWCollectorIdMissingScreen(zwCardsTeldaTixData)
    }
}
