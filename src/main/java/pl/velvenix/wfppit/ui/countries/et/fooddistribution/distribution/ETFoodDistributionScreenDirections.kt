/*
 * Navigation action that opens the choose-collector dialog, packing the selectable beneficiaries
 * into a Bundle as a parcelable array under the key selectableBeneficiaries, which the destination
 * must read back under that same key. The outer class cannot be constructed and only groups the
 * action.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.os.Bundle

import androidx.navigation.NavDirections

import java.util.Arrays

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary

class ETFoodDistributionScreenDirections private constructor() {
  data class ShowChooseCollectorDialogAction(
    val selectableBeneficiaries: Array<DisbursementBeneficiary>,
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("selectableBeneficiaries", this.selectableBeneficiaries)
        return result
      }

    override val actionId: Int = R.id.showETFoodDistributionChooseCollectorDialog

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowChooseCollectorDialogAction) return false
      // Arrays compare by identity, so content equality is used here and Arrays.hashCode below:
      // two actions built from separate arrays with equal beneficiaries in the same order are
      // equal and hash alike.
      if (!selectableBeneficiaries.contentEquals(other.selectableBeneficiaries)) return false
      return true
    }

    override fun hashCode(): Int {
      var result = Arrays.hashCode(selectableBeneficiaries)
      return result
    }

    override fun toString(): String =
        "ShowETFoodDistributionChooseCollectorDialog(selectableBeneficiaries=${selectableBeneficiaries.contentToString()})"
  }

  public companion object
}
