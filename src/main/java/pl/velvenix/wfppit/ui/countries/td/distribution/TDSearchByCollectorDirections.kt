/*
 * Builds navigation actions out of the collector search screen: one to the modify-id screen
 * carrying an operation type, and one to the add-witness screen carrying a list position and an
 * optional witness id number. Each action reports its destination action id and packs its fields
 * into a fresh Bundle under fixed keys that the target screen's argument reader must use. equals,
 * hashCode and toString go by those fields only, so two actions with the same arguments compare
 * equal. The companion offers the factory functions; two of them build the same witness action.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

class TDSearchByCollectorDirections {
    class ShowTDModifyIdScreenAction(
        val operationType: TDModifyIdOperationType
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showTDModifyIdScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type implementing both is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(TDModifyIdOperationType::class.java)) {
                    result.putParcelable("operationType", this.operationType as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(TDModifyIdOperationType::class.java)) {
                    result.putSerializable("operationType", this.operationType as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(TDModifyIdOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ShowTDModifyIdScreenAction

            if (operationType != other.operationType) return false

            return true
        }

        override fun hashCode(): Int {
            return operationType.hashCode()
        }

        override fun toString(): String {
            return "ShowTDModifyIdScreen(operationType=$operationType)"
        }
    }

    class ShowTDAddWitnessScreenAction(
        val itemToEditPosition: Int,
        val witnessIdNumber: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showTDAddWitnessScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("itemToEditPosition", this.itemToEditPosition)
                // A null witness id number is stored as a null string under its key.
                result.putString("witnessIdNumber", this.witnessIdNumber)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ShowTDAddWitnessScreenAction

            if (itemToEditPosition != other.itemToEditPosition) return false
            if (witnessIdNumber != other.witnessIdNumber) return false

            return true
        }

        override fun hashCode(): Int {
            var result = itemToEditPosition
            // Example: position 2 with a null id number gives 31 * 2 + 0 = 62.
            result = 31 * result + (witnessIdNumber?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ShowTDAddWitnessScreen(itemToEditPosition=$itemToEditPosition, witnessIdNumber=$witnessIdNumber)"
        }
    }

    /**
     * Factories of the modify id and add witness actions.
     */
    companion object {
        fun showTDModifyIdScreenAction(operationType: TDModifyIdOperationType) =
            ShowTDModifyIdScreenAction(operationType)

        /**
         * Returns the same action as actionShowTDAddWitnessScreen below.
         */
        fun ShowTDAddWitnessScreen(itemToEditPosition: Int, witnessIdNumber: String?) =
            ShowTDAddWitnessScreenAction(itemToEditPosition, witnessIdNumber)

        fun actionShowTDAddWitnessScreen(itemToEditPosition: Int, witnessIdNumber: String?) =
            ShowTDAddWitnessScreenAction(itemToEditPosition, witnessIdNumber)
    }
}
