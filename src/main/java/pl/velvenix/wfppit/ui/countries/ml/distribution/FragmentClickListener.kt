/*
 * Handles clicks for several screens of this flow in one listener. The action code decides which
 * fragment type the fragment is cast to and what runs.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.View
import androidx.fragment.app.Fragment

class FragmentClickListener(
    private val action: Int,
    private val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                with (fragment as MLChooseDocumentDialog) {
                    dialog?.dismiss()
                    // The dialog is dismissed first. The spinner position indexes
                    // selectedBeneficiaries, so the spinner must list them in the same order.
                    val beneficiary = args.selectedBeneficiaries[binding!!.spinner.selectedItemPosition]
                    viewModel
                        .run {
                            // The beneficiary's personal document is rebuilt as a Document of its
                            // idType carrying its idNumber, and stored before selectBeneficiary
                            // runs.
                            value =
                                value.withDocument(
                                    beneficiary.personalDocument.let {
                                        documentHelper.createDocument(it.idType).apply {
                                            idNumber = it.idNumber
                                        }
                                    }
                                )
                            selectBeneficiary(beneficiary.beneficiary)
                        }
                }
            }

            1 -> {
                (fragment as MLConfirmationScreen).onBackPressed()
            }

            2 -> {
                // The search screen's back goes through the base screen's onBackPressed.
                (fragment as BaseMLDistributeScreen).onBackPressed()
            }

            else -> {
                (fragment as MLWitnessesListScreen).run {
                    // Any action other than 0, 1 or 2 is the witnesses list's add-witness button.
                    BaseMLDistributeViewModel.resetPicker(distributeSharedVm)
                }
            }
        }
    }
}
