/*
 * Builds the navigation action that opens the choose-collector dialog with its selectable
 * beneficiaries. The companion factory returns a ShowPSFoodDistributionChooseCollectorDialog. Its
 * arguments getter packs the array into a new Bundle on every read, and
 * PSFoodDistributionChooseCollectorDialogArgs.fromBundle unpacks that Bundle under the same key.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary

class PSFoodDistributionChooseCollectorDialogDirections private constructor() {
  public companion object {
    public fun showPSFoodDistributionChooseCollectorDialog(selectableBeneficiaries:
        Array<DisbursementBeneficiary>): NavDirections =
        ShowPSFoodDistributionChooseCollectorDialog(selectableBeneficiaries)
  }

  data class ShowPSFoodDistributionChooseCollectorDialog(
    val selectableBeneficiaries: Array<DisbursementBeneficiary>
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showPSFoodDistributionChooseCollectorDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the one fromBundle reads; otherwise the dialog fails with a
        // missing-argument error.
        result.putParcelableArray("selectableBeneficiaries", selectableBeneficiaries)
        return result
      }

    /**
     * Equality and hash use the array contents, so two actions built from equal arrays count as
     * the same.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ShowPSFoodDistributionChooseCollectorDialog

      if (!selectableBeneficiaries.contentEquals(other.selectableBeneficiaries)) return false

      return true
    }

    override fun hashCode(): Int = selectableBeneficiaries.contentHashCode()
  }
}
