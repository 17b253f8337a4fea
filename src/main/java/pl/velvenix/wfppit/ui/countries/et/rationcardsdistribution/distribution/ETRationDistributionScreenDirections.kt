/*
 * Builds the navigation directions that open the choose-collector dialog, passing the selectable
 * beneficiaries as a parcelable array argument.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary

class ETRationDistributionScreenDirections {
  data class ShowChooseCollectorDialogAction(
    val selectableBeneficiaries: Array<Beneficiary>
  ) : NavDirections {
    /**
     * Navigation resolves the destination from this action id.
     */
    override val actionId: Int = R.id.showETRationDistributionChooseCollectorDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each read builds a fresh Bundle, so no two callers share one instance.
        result.putParcelableArray("selectableBeneficiaries", this.selectableBeneficiaries)
        return result
      }

    override fun toString(): String =
        "ShowETRationDistributionChooseCollectorDialog(selectableBeneficiaries=${selectableBeneficiaries.contentToString()})"

    /**
     * Equality, hash and text all use array contents, because a data class would otherwise compare
     * arrays by reference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowChooseCollectorDialogAction) return false
      if (!selectableBeneficiaries.contentEquals(other.selectableBeneficiaries)) return false
      return true
    }

    override fun hashCode(): Int = selectableBeneficiaries.contentHashCode()
  }

  companion object
}
