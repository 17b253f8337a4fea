/*
 * Holds the beneficiaries offered by the choose-collector dialog and rebuilds them from a Bundle.
 * fromBundle reads the parcelable array stored under "selectableBeneficiaries", the key the
 * matching directions class writes. It throws IllegalArgumentException when the key is absent or
 * holds null.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary

data class PSFoodDistributionChooseCollectorDialogArgs(
  val selectableBeneficiaries: Array<DisbursementBeneficiary>
) : NavArgs {

  /**
   * Compares array contents, because a data class would otherwise compare the array by identity,
   * and two args with equal beneficiaries would then differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PSFoodDistributionChooseCollectorDialogArgs

    if (!selectableBeneficiaries.contentEquals(other.selectableBeneficiaries)) return false

    return true
  }

  override fun hashCode(): Int = selectableBeneficiaries.contentHashCode()

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PSFoodDistributionChooseCollectorDialogArgs {
      // Sets the class loader so the Bundle can unmarshal DisbursementBeneficiary parcelables
      // using this app's classes.
      bundle.classLoader = PSFoodDistributionChooseCollectorDialogArgs::class.java.classLoader
      val __selectableBeneficiaries : Array<DisbursementBeneficiary>?
      if (bundle.containsKey("selectableBeneficiaries")) {
        val _array = bundle.getParcelableArray("selectableBeneficiaries")
        if (_array != null) {
          // Each element is cast, so a parcelable of another type under this key throws
          // ClassCastException.
          __selectableBeneficiaries = Array(_array.size) { _array[it] as
              DisbursementBeneficiary }
        } else {
          __selectableBeneficiaries = null
        }
        if (__selectableBeneficiaries == null) {
          throw IllegalArgumentException("Argument \"selectableBeneficiaries\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectableBeneficiaries\" is missing and does not have an android:defaultValue")
      }
      return PSFoodDistributionChooseCollectorDialogArgs(__selectableBeneficiaries)
    }
  }
}
