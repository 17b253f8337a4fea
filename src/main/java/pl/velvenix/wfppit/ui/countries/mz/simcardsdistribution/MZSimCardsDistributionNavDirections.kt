/*
 * Builds navigation actions for the SIM card distribution flow. Companion factory functions create
 * data classes that implement NavDirections, and each pairs a fixed action resource id with a
 * Bundle of arguments that is rebuilt every time arguments is read. The modify-id action carries
 * an operation type. The add-witness action carries an edit position and an optional witness id
 * number.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R

class MZSimCardsDistributionNavDirections private constructor() {
    companion object {
        fun showModifyIdScreenAction(
            operationType: MZSimCardsModifyIdOperationType
        ) = ShowMZSimCardsModifyIdScreen(operationType)

        /**
         * The defaults -1 and null are passed on unchanged, so a call with no arguments puts
         * itemToEditPosition -1 and a null witnessIdNumber into the bundle.
         */
        fun showAddWitnessScreenAction(itemToEditPosition: Int = -1, witnessIdNumber: String? = null) =
            ShowMZSimCardsAddWitnessScreen(itemToEditPosition, witnessIdNumber)
    }

    data class ShowMZSimCardsModifyIdScreen(val operationType: MZSimCardsModifyIdOperationType) : NavDirections {
        override val actionId: Int
            get() = R.id.showMZSimCardsModifyIdScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The operation type is stored according to the interface its class implements,
                // and Parcelable is checked first. An enum class takes the Serializable branch,
                // because Kotlin enums extend java.lang.Enum, which implements Serializable. The
                // "operationType" key must match the one MZSimCardsModifyIdScreenArgs.fromBundle
                // reads.
                if (Parcelable::class.java.isAssignableFrom(MZSimCardsModifyIdOperationType::class.java)) {
                    result.putParcelable("operationType", operationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MZSimCardsModifyIdOperationType::class.java)) {
                    result.putSerializable("operationType", operationType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MZSimCardsModifyIdOperationType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    data class ShowMZSimCardsAddWitnessScreen(val itemToEditPosition: Int, val witnessIdNumber: String?) : NavDirections {
        override val actionId: Int
            get() = R.id.showMZSimCardsAddWitnessScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("itemToEditPosition", itemToEditPosition)
                result.putString("witnessIdNumber", witnessIdNumber)
                return result
            }
    }
}
