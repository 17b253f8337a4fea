/*
 * Routes a click to an action on one of many distribution screens, dialogs or an adapter, picking
 * the action by an integer code fixed when the listener is built. Each branch treats target as one
 * specific type and calls its navigator, view model or screen method, such as going back, starting
 * a document scan, resetting fields or submitting input. The listener holds no state of its own,
 * so the outcome depends on the target's current view model and binding.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.View
import android.widget.EditText
import androidx.activity.e_2
import androidx.navigation.ActionOnlyNavDirections
import adapters.DocumentGridAdapter
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZEditPhoneNumberScreen
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsAddWitnessScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGBeneficiaryIdentificationScreen
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGEnterDigitsScreen
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSCardsDistributionBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSCardsDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSCardsDistributionScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanCardScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionByPersonalIdScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionChooseCollectorDialog
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionNewBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionAddCollectorScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionByPersonalIdScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionEditBasketScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionScreen
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionBasketScreen
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addeditid.ZWAddEditIdScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.data.network.NetworkUtils

// Click handler shared by several screens; [mode] selects which action runs on [target].
class ScreenClickListener(val mode: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every branch casts target to the type for that code, so pairing a code with the wrong
        // target compiles but throws ClassCastException on the first click.
        when (mode) {

            // Code 0 leaves the ML ID modification screen through the shared distribution
            // navigator.
            0 -> {
                (target as MLModifyIdScreen).apply {
                    distributeSharedVm.navigator.goBack()
                }
            }
            1 -> {
                (target as MZEditPhoneNumberScreen).apply {
                    updateSimCard()
                }
            }
            2 -> {
                (target as MZModifyPhoneNumberScreen).apply {
                    // Opens the scanner screen of the MZ phone number modification flow through a
                    // fixed action id.
                    viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMZModifyPhoneNumberScannerScreen))
                }
            }
            3 -> {
                (target as MZSimCardsAddWitnessScreen).apply {
                    viewModel.navigator.goBack()
                }
            }
            4 -> {
                (target as MZSimCardsConfirmationScreen).apply {
                        onContinue()
                }
            }
            // Code 5 serves grid items. The clicked view must be a DocumentGridItemView, and an
            // item without a document ignores the click.
            5 -> {
                (target as DocumentGridAdapter).apply {
                    (v as DocumentGridItemView).document?.let {
                        // Only the SEARCH_BY_FIELDS action opens the search-by screen, and every
                        // other document goes to the document scanner.
                        when(
                            it.actionType() == "SEARCH_BY_FIELDS"
                        ){
                            true -> {
                                // The state's document is replaced by the helper's
                                // SEARCH_BY_FIELDS entry and earlier search state is cleared
                                // before navigating, so the search screen starts from the new
                                // selection.
                                viewModel.value = viewModel.value.withDocument(viewModel.documentHelper.getDocument("SEARCH_BY_FIELDS"))
                                viewModel.clearSearchState()
                                viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMZSimCardsSearchByScreen))
                            }
                            else -> {
                                // Passes the clicked document itself, so the scan is tied to the
                                // document the user picked.
                                viewModel.navigateToScanner(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, it)
                            }
                        }
                    }
                }
            }
            6 -> {
                (target as NEPersonalIdBeneficiaryScreen).apply {
                    viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showPersonalIdCardScannerScreen))
                }
            }
            7 -> {
                (target as NGBeneficiaryIdentificationScreen).apply {
                    // Whitespace around the entered code is trimmed before processing, and the
                    // screen's selectedDocument is passed as the document to distribute.
                    distributeSharedVm.processCode((binding!!.e as EditText).text.toString().trim(), documentToDistribute = selectedDocument)
                    // The keyboard is hidden only when activity is non-null, and the code has
                    // already been processed either way.
                    activity?.let { NetworkUtils.hideKeyboard(it) }
                }
            }
            8 -> {
                (target as NGConfirmationScreen).apply {
                    distributeSharedVm.finishModule()
                }
            }
            9 -> {
                (target as NGDistributeCardsBeneficiaryScreen).apply {
                    showLeaveConfirmation()
                }
            }
            10 -> {
                (target as NGEnterDigitsScreen).apply {
                    onBackClicked()
                }
            }
            11 -> {
                (target as NSCardsDistributionBeneficiaryScreen).apply {
                    showDistributionDialog()
                }
            }
            12 -> {
                (target as NSCardsDistributionConfirmationScreen).apply {
                    // Codes 12 and 14 both reset their confirmation screen's view model.
                    viewModel.reset()
                }
            }
            13 -> {
                (target as NSCardsDistributionScreen).apply {
                    // Codes 13 and 17 start a document scan with the HOUSEHOLD_ID document, while
                    // code 25 uses HOUSEHOLD_NAME.
                    viewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, documentHelper.getDocument("HOUSEHOLD_ID"))
                }
            }
            14 -> {
                (target as NSPinsDistributionConfirmationScreen).apply {
                    viewModel.reset()
                }
            }
            15 -> {
                (target as NSPinsDistributionScanCardScreen).apply {
                    showCancelDialog()
                }
            }
            16 -> {
                (target as NSPinsDistributionScanPinScreen).apply {
                    showCancelConfirmation()
                }
            }
            17 -> {
                (target as NSPinsDistributionScreen).apply {
                    viewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, documentHelper.getDocument("HOUSEHOLD_ID"))
                }
            }
            18 -> {
                (target as PSFoodDistributionByPersonalIdScreen).apply {
                        submitPersonalId()
                }
            }
            19 -> {
                (target as PSFoodDistributionChooseCollectorDialog).apply {
                    // The dialog is dismissed only if present, and the view model fields are reset
                    // either way.
                    dialog?.dismiss()
                    vm.resetFields()
                }
            }
            20 -> {
                (target as PSFoodDistributionNewBeneficiaryScreen).apply {
                    val model = viewModel
                    val newBeneficiary = model.value.newBeneficiary
                    // Navigation needs a new beneficiary whose phone number has more than 8
                    // characters. For example, 9 characters proceed, while 8, a null number or a
                    // missing beneficiary fall through to the message below.
                    if (newBeneficiary != null) {
                        val phoneNumber = newBeneficiary.phoneNumber
                        if (phoneNumber != null && phoneNumber.length > 8) {
                            // The progress bar is shown and the next button disabled before
                            // navigating, so the button cannot start the same navigation again.
                            binding.progressBar.visibility = View.VISIBLE
                            binding.nextButton.isEnabled = false
                            viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showPSFoodDistributionBasketScreen))
                            // Returning here skips the message below.
                            return
                        }
                    }
                    // Reached only when the phone number check above fails.
                    e_2.p(R.string.phone_number_format_is_incorrect, model.messages, null, 6)
                }
            }
            21 -> {
                (target as PSLNSDistributionAddCollectorScreen).apply {
                    viewModel.resetFields()
                    viewModel.loadDocuments()
                }
            }
            22 -> {
                (target as PSLNSDistributionByPersonalIdScreen).apply {
                    viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showPSGeneralTeldaTix))
                }
            }
            23 -> {
                (target as PSLNSDistributionConfirmationScreen).apply {
                    val model = viewModel
                    // Goes back to the personal ID screen on the back stack, with false as the
                    // second argument, and then clears the view model's fields.
                    model.navigator.popBackStack(R.id.psLnsDistributionByPersonalIdScreen, false)
                    model.resetFields()
                }
            }
            24 -> {
                (target as PSLNSDistributionEditBasketScreen).apply {
                    // Saves only the items currently selected in the basket view. The binding!!
                    // throws if the binding is null at click time.
                    viewModel.saveBasket(binding!!.basketView.getSelectedBasketItems())
                }
            }
            25 -> {
                (target as SYScopecardsDistributionScreen).apply {
                    viewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, documentHelper.getDocument("HOUSEHOLD_NAME"))
                }
            }
            26 -> {
                (target as TDFoodDistributionBasketScreen).apply {
                        // Codes 26 and 27 both reset the TD flow view model's fields.
                        flowViewModel.resetFields()
                }
            }
            27 -> {
                (target as TDFoodDistributionConfirmationScreen).apply {
                    flowViewModel.resetFields()
                }
            }
            28 -> {
                (target as TDFoodDistributionScreen).apply {
                    // Opens the search hub dialog through a fixed action id.
                    flowViewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMeshSearchHubDialog))
                }
            }
            else -> {
                (target as ZWAddEditIdScreen).apply {
                    // Any code not matched above, including negative values and values over 28, is
                    // handled as a ZWAddEditIdScreen back action.
                    viewModel.navigator.goBack()
                }
            }
        }
    }
}
