/*
 * Rebuilds the dialog's one required argument, an array of document-with-beneficiary items, from a
 * navigation Bundle.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary

/**
 * Navigation arguments for [pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog]
 */
data class ChooseDocumentDialogArgs(
  val selectedBeneficiaries: Array<PersonalDocumentWithBeneficiary>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChooseDocumentDialogArgs {
      // Setting the class loader lets the bundle unparcel the app's own Parcelable classes.
      bundle.classLoader = ChooseDocumentDialogArgs::class.java.classLoader
      val __selectedBeneficiaries : Array<PersonalDocumentWithBeneficiary>
      // A missing key and a key holding null both throw IllegalArgumentException, each with its
      // own message.
      if (bundle.containsKey("selectedBeneficiaries")) {
        val selectedBeneficiariesRawArray = bundle.getParcelableArray("selectedBeneficiaries")
        if (selectedBeneficiariesRawArray != null) {
          // getParcelableArray gives an Array<Parcelable>, so each element is cast one by one into
          // a typed array. An element of another type throws ClassCastException.
          __selectedBeneficiaries = Array(selectedBeneficiariesRawArray.size) { selectedBeneficiariesRawArrayIndex ->
              selectedBeneficiariesRawArray[selectedBeneficiariesRawArrayIndex] as PersonalDocumentWithBeneficiary }
        }
        else throw IllegalArgumentException("Argument \"selectedBeneficiaries\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"selectedBeneficiaries\" is missing and does not have an android:defaultValue")
      }
      return ChooseDocumentDialogArgs(__selectedBeneficiaries)
    }
  }
}
