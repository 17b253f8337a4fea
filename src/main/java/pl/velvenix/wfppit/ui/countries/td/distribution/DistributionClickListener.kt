/*
 * Routes click events from many card- and food-distribution screens through one listener: the
 * integer kind picks a branch, and that branch casts target to the screen class it expects. Each
 * branch reads widget values or view-model state from that screen, then either navigates, changes
 * shared flow state, or calls a method on the screen. Form data such as spinner positions and text
 * inputs is turned into flow data or identifiers before it is handed to navigation directions or
 * to the shared distribution view model. The kind and target given at construction must match,
 * because every cast is unchecked until the click happens.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.navigation.fragment.findNavController
import androidx.navigation.ActionOnlyNavDirections
import messages.showMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionBasketScreen
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWWitnessFlowData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addeditid.ZWAddEditIdScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness.ZWAddWitnessScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness.ZWAddWitnessScreenDirections
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner.ZWCardScannerScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification.ZWCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification.ZWCardVerificationScreenDirections
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess.ZWCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing.ZWCollectorIdMissingScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing.ZWCollectorIdMissingScreenDirections
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.distributionconfirmation.ZWCardsDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification.ZWDocumentVerificationDirections
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification.ZWDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.verificationmethod.ZWCardsDistributionVerifyMethodScreen
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenDirections
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeDocumentsScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeHostScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.addcollector.AddCollectorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector.SelectCollectorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierScreen
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen
import verifymethod.VerifyMethodDirections

/**
 * Holds only the branch selector and the screen it acts on, with no other state; a target of the
 * wrong class makes the cast in its branch throw ClassCastException when clicked, not at
 * construction.
 */
class DistributionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * Only kind 17 reads v, so the other branches work even when v is null.
     */
    override fun onClick(v: View?) {
        // The branches are exclusive, with no fall-through; any kind outside 0 to 28, including
        // negative values, reaches the final else branch.
        when (kind) {
            0 -> {
                (target as TDModifyIdScreen).browseViewModel.navigator.navigateUp()
            }
            1 -> {
                (target as TDFoodDistributionBasketScreen).onBasketButtonClicked()
            }
            // The directions are action-only, so the food distribution scanner screen opens with
            // no arguments.
            2 -> {
                (target as TDFoodDistributionScreen).flowViewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showTDFoodDistributionScannerScreen))
            }
            3 -> {
                (target as ZWAddEditIdScreen).saveDocument()
            }
            // Builds the witness part of the card flow data from the form, and only advances to
            // card verification once every field is filled.
            4 -> {
                val screen = (target as ZWAddWitnessScreen)
                val viewModel = screen.viewModel
                // The spinner's selected position is turned into a document type string by the
                // screen's documentHelper; binding!! throws if the screen's binding is null at
                // click time.
                val documentType = screen.documentHelper.getDocumentType(screen.binding!!.documentTypeSpinner.selectedItemPosition, true)
                val personalId = screen.binding!!.documentNumberInput.text.toString()
                val witnessFirstName = screen.binding!!.firstNameInput.text.toString()
                val witnessLastName = screen.binding!!.lastNameInput.text.toString()
                // isBlank treats whitespace-only input as empty, so a first name of "   " shows
                // the required-fields message and stops here, with nothing stored.
                if (documentType.isBlank() || witnessFirstName.isBlank() || witnessLastName.isBlank() || personalId.isBlank()) {
                    viewModel.errorSink.showMessage(R.string.all_fields_are_required)
                    return
                }
                // copy keeps every other field of the current flow data and replaces only witness.
                val newFlowData = viewModel.cardTeldaTixData.copy(witness = ZWWitnessFlowData(
                    witnessesPersonalId = personalId,
                    witnessesDocumentType = documentType,
                    witnessesFirstName = witnessFirstName,
                    witnessesLastName = witnessLastName
                ))
                // The view model is updated before navigating, so it holds the same object that is
                // passed as the navigation argument.
                viewModel.cardTeldaTixData = newFlowData
                viewModel.navigator.navigateDirections(ZWAddWitnessScreenDirections.ShowZWCardVerificationScreen(newFlowData))
            }
            5 -> {
                (target as ZWCardScannerScreen).viewModel.navigator.navigateUp()
            }
            // Opens the card scanner, passing the view model's cardTeldaTixDate as the directions
            // argument.
            6 -> {
                (target as ZWCardVerificationScreen)
                .viewModel.navigator.navigateDirections(ZWCardVerificationScreenDirections.ShowZWCardScannerScreenAction(
                    (target as ZWCardVerificationScreen)
                    .viewModel.cardTeldaTixDate
                ))
            }
            7 -> {
                (target as ZWCardVerificationSuccessScreen).viewModel.navigator.navigateUp()
            }
            // Opens the add/edit ID screen with the current flow data, so the missing collector ID
            // can be entered there.
            8 -> {
                (target as ZWCollectorIdMissingScreen).viewModel.navigator.navigateDirections(
                    ZWCollectorIdMissingScreenDirections.ShowZWAddEditIdScreen(
                        (target as ZWCollectorIdMissingScreen)
                        .viewModel.cardTeldaTixData
                    ))
            }
            // Pops the back stack to the verify-method destination, passing false as the second
            // argument, rather than moving up a single step.
            9 -> {
                (target as ZWCardsDistributionConfirmationScreen)
                .viewModel.navigator.popBackStack(R.id.zwCardsDistributionVerifyMethodScreen, false)
            }
            // Opens the personal ID scanner, carrying the current card flow data forward.
            10 -> {
                (target as ZWDocumentVerificationScreen)
                .viewModel.navigator.navigateDirections(ZWDocumentVerificationDirections.ShowZWPersonalIdScannerScreenAction(
                    (target as ZWDocumentVerificationScreen)
                    .viewModel.cardTeldaTixData
                ))
            }
            // The verify-method action is built with a null argument.
            11 -> {
                (target as ZWCardsDistributionVerifyMethodScreen)
                .viewModel.navigator.navigateDirections(VerifyMethodDirections.ShowVerifyMethodAction(null))
            }
            12 -> {
                (target as AddCardsScreen).vm.clear()
            }
            13 -> {
                (target as UndoDistributionScreen).onUndoClicked()
            }
            // Kinds 14 and 15 use the same directions factory and differ only in
            // ScannerActionType, ADD here and RETURN below, both dispatched through o on the
            // NavController.
            14 -> {
                (target as ForDistributionScreen).findNavController()
                .o(CardsScreenDirections.create(ScannerActionType.ADD))
            }
            15 -> {
                (target as ReturnedScreen).findNavController()
                .o(CardsScreenDirections.create(ScannerActionType.RETURN))
            }
            // The typed identifier is trimmed before identifyBeneficiary gets it together with the
            // screen's selectedDocument. The keyboard is hidden only when the fragment still has
            // an activity.
            16 -> {
                (target as BeneficiaryIdentificationScreen)
                .distributeSharedVm.identifyBeneficiary(
                ((target as BeneficiaryIdentificationScreen)
                .binding!!.e as EditText)
                .text.toString().trim(), document = (target as BeneficiaryIdentificationScreen).selectedDocument)
                (target as BeneficiaryIdentificationScreen).activity?.let { NetworkUtils.hideKeyboard(it) }
            }
            17 -> {
                // This is the only branch that needs the clicked view; it must be a
                // DocumentGridItemView, and a null or different view makes this cast throw.
                val item = v as DocumentGridItemView
                // A grid item with no document ends the click without doing anything.
                val document = item.document ?: return
                // Dispatches on the document type string. HOUSEHOLD_NAME starts a text scan when
                // the configured scanning type is TEXT, otherwise a document scan.
                // SEARCH_BY_FIELDS stores the provided document in the state, then resets the
                // search and opens the search screen, so that screen sees the selected document.
                // MULTIPLE_DOCUMENTS opens the check-beneficiary screen. Every other type starts
                // the same document scan as non-text HOUSEHOLD_NAME.
                when (document.type) {
                    "HOUSEHOLD_NAME" ->
                        if ((target as DistributeDocumentsScreen)
                                .sharedViewModelProvider
                                .current()
                                .configuration
                                .beneficiaryIdentification
                                .scanningType == BeneficiaryIdentificationScanningType.TEXT) {

                            (target as DistributeDocumentsScreen).viewModel.startTextScan(ScanType.BENEFICIARY_IDENTIFICATION_SCAN, document)
                        } else {
                            (target as DistributeDocumentsScreen).viewModel.startDocumentScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
                        }
                    "SEARCH_BY_FIELDS" -> {
                        (target as DistributeDocumentsScreen).viewModel.updateState(
                            (target as DistributeDocumentsScreen).viewModel.currentState().withSelectedDocument(
                                (target as DistributeDocumentsScreen).viewModel.documentProvider.provide("SEARCH_BY_FIELDS")
                            )
                        )
                        (target as DistributeDocumentsScreen).viewModel.resetSearch()
                        (target as DistributeDocumentsScreen).viewModel.navigator.navigateDirections(
                            ActionOnlyNavDirections(R.id.showSearchByScreen)
                        )
                    }
                    "MULTIPLE_DOCUMENTS" ->
                        (target as DistributeDocumentsScreen)
                        .viewModel.navigator.navigateDirections(
                            ActionOnlyNavDirections(R.id.showCheckBeneficiaryScreen)
                        )
                    else -> (target as DistributeDocumentsScreen).viewModel.startDocumentScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
                }
            }
            // Hands control to the shared distribute view model to move the flow forward.
            18 -> {
                (target as DistributeHostScreen)
                .distributeSharedVm.proceed()
            }
            19 -> {
                (target as AddCollectorScreen).returnToSelectCollector()
            }
            // Kinds 20, 22 and 27 all end the flow through closeFlow, on the shared view model or
            // the screen's own view model.
            20 -> {
                (target as EligibilityCheckBeneficiaryScreen).distributeSharedVm.closeFlow()
            }
            21 -> {
                // Exactly one household name is selected directly. A list such as ["A"] calls
                // selectHousehold("A"), while an empty list or one with two or more names opens
                // the household chooser.
                if((target as CheckBeneficiaryScreen).vm.currentState().householdNames.size == 1) {
                    // single() cannot throw here because the size was just checked to be one.
                    val singleHouseholdName = (target as CheckBeneficiaryScreen).vm.currentState().householdNames.single()
                    (target as CheckBeneficiaryScreen).distributeSharedVM.selectHousehold(singleHouseholdName)
                }
                else {
                    (target as CheckBeneficiaryScreen).vm.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showChooseHouseholdId))
                }
            }
            22 -> {
                (target as ConfirmationScreen)
                .distributeSharedVm.closeFlow()
            }
            // Kinds 23 and 28 reuse the screen's own onBackPressed instead of calling the
            // navigator.
            23 -> {
                (target as EnterDigitsScreen)
                .onBackPressed()
            }
            // The dialog is dismissed first. The spinner's selected position then indexes
            // selectedBeneficiaries from the nav args, and that element is passed to
            // vm.onDocumentSelected.
            24 -> {
                (target as ChooseDocumentDialog).dialog?.dismiss()
                (((target as ChooseDocumentDialog)
                .navArgs.value).selectedBeneficiaries[(target as ChooseDocumentDialog)
                .binding!!.documentSpinner.selectedItemPosition]).let {
                    (target as ChooseDocumentDialog).vm.onDocumentSelected(it)
                }
            }
            // Goes back through the shared distribute view model's navigator, not the screen's
            // own.
            25 -> {
                (target as ModifyIdScreen)
                .distributeSharedVm.navigator.navigateUp()
            }
            26 -> {
                // okButtonContainer from the binding is cast to Spinner, and its selected position
                // is also stored on the screen.
                val selectedPosition = ((target as SelectCollectorScreen)
                .binding!!.okButtonContainer as Spinner).selectedItemPosition

                (target as SelectCollectorScreen).selectedPosition = selectedPosition

                // Pass the selected collector on to the shared view model
                val selectedCollector = (target as SelectCollectorScreen)
                .collectors?.let {
                        // A position outside the list, such as -1 when nothing is selected, gives
                        // null, and so does a null collectors list.
                        if (selectedPosition in 0..it.lastIndex) it[selectedPosition] else null
                    }

                // A collector with a non-blank id is selected by id, so id "C7" calls
                // selectCollectorById("C7"). An id that is null, empty or blank falls through to
                // selecting the whole collector object.
                if (selectedCollector?.id != null && selectedCollector.id?.isBlank() != true) {
                    (target as SelectCollectorScreen)
                    .distributeSharedVm.selectCollectorById(selectedCollector.id!!)
                    // Ends onClick once the id-based selection is made, so selectCollector is not
                    // also called.
                    return
                } else {
                    // When no collector was resolved, the click does nothing.
                    selectedCollector?.let {
                        (target as SelectCollectorScreen)
                        .distributeSharedVm.selectCollector(it)
                    }
                }
            }
            // Ends the flow from the household ID selection screen.
            27 -> {
                (target as SelectHouseholdIdScreen)
                .viewModel.closeFlow()
            }
            // Treats the click as a back press on the unique identifier screen.
            28 -> {
                (target as UniqueIdentifierScreen)
                .onBackPressed()
            }
            else -> {
                (target as ReturnCardsScreen).
                vm.navigator.navigateUp()
                (target as ReturnCardsScreen).
                vm.updateState(
                (target as ReturnCardsScreen).vm.currentState().copy(
                    paymentInstruments = listOf()))
            }
        }
    }
}
