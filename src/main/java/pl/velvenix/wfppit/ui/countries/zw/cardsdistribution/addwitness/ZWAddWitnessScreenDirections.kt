/*
 * Builds the navigation action from the add-witness screen to card verification and packs the flow
 * data into a Bundle under the key zwCardsTeldaTixData, the same key that
 * ZWAddWitnessScreenArgs.fromBundle reads.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

/**
 * Because of the private constructor, this class is used only through its nested type and
 * companion.
 */
class ZWAddWitnessScreenDirections private constructor() {
    data class ShowZWCardVerificationScreen(
        val zwCardsTeldaTixData: ZWCardsTeldaTixData
    ) : NavDirections {
        override val actionId: Int get() = R.id.showZWCardVerificationScreen

        /**
         * A fresh Bundle is built on every read, and Parcelable is tried before Serializable, so a
         * type that implements both is stored as Parcelable.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                result.putParcelable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                result.putSerializable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as
                        Serializable)
            } else {
                throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the same ShowZWCardVerificationScreen that addBen builds directly.
         */
        fun actionZWAddWitnessScreenToZWCardVerificationScreen(zwCardsTeldaTixData: ZWCardsTeldaTixData):
                NavDirections = ZWAddWitnessScreenDirections.ShowZWCardVerificationScreen(zwCardsTeldaTixData)
    }
}
