/*
 * Turns every click into one of thirty actions spread over many distribution screens, dialogs and
 * grid adapters. The listener is built with an integer kind and a target, and onClick branches on
 * kind and casts target to the type that branch expects. Most branches forward to the target's
 * view model or navigator: they start scans, update shared state, send results or move through the
 * navigation graph. The three grid adapter branches also read the clicked item view to learn which
 * document was picked. Kinds 0 to 28 each have their own branch, and every other value goes to the
 * final else branch.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.view.View
import android.widget.RadioGroup
import androidx.activity.e_2
import androidx.navigation.ActionOnlyNavDirections
import joverification.JOBankCardState
import joverification.JOVerificationState
import app.ui.documents.DocumentGridAdapter
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.SubFlowType
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcards.JOBankCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationAddCommentDialog
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZEditPhoneNumberScreen
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberConfirmationScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NECardsDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NECardsDistributionVerifyMethodScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdMultipleBeneficiariesScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByAddWitnessScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByModifyIdScreen
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGBeneficiaryIdentificationScreen
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGEnterDigitsScreen
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGGridDocumentTypeAdapter
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanCardScreen
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionBasketScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionChooseCollectorDialog
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionNewBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionAddCollectorScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionBasketScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionEditBasketScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.td.distribution.TDConfirmationScreen
import pl.velvenix.wfppit.ui.countries.td.distribution.TDGridDocumentTypeAdapter
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * The kind field chooses the branch and target must be an instance of the class that branch casts
 * to. A mismatch is not caught when the listener is built. It only shows up as a
 * ClassCastException when the view is clicked. Both fields are vals, so a given listener always
 * does the same action.
 */
class ScreenClickListener(
        val kind: Int,
        val target: Any
) : View.OnClickListener {
    /**
     * The clicked view is used only by kinds 8 and 17 and the else branch, which cast it to
     * DocumentGridItemView; every other branch ignores it.
     */
    override fun onClick(v: View) {
        when (kind) {
            // No document is passed here, unlike the grid branches, which pass the chosen item
            // along with the scan type.
            0 -> (target as ETRationDistributionVerifyMethodScreen).viewModel.startScan(
                ScanType.BENEFICIARY_IDENTIFICATION_SCAN
            )

            1 -> (target as JOVerificationConfirmationScreen).run {
                // The fresh state is stored before navigating, so the view model already holds it
                // when the verification screen is shown.
                val state = JOVerificationState(0)
                viewModel.setValue(state)
                viewModel.navigator.navigateToDestination(R.id.joVerificationScreen)
            }

            2 -> (target as JOVerificationScreen).run {
                viewModel.sendVerificationResult()
            }

            3 -> (target as JOBankCardVerificationScreen).run {
                // This cast throws if bankCardViewModel holds anything other than a
                // JOBankCardState.
                val source = bankCardViewModel.value as JOBankCardState
                // Each chained copy changes a single property, so the result is the current
                // verification state with shouldPrintReceipt, bankCardLabel and simCardLabel taken
                // from the bank card state.
                val state = viewModel.value.copy(
                        shouldPrintReceipt = source.shouldPrintReceipt
                ).copy(
                        bankCardLabel = source.bankCardLabel
                ).copy(
                        simCardLabel = source.simCardLabel
                )
                // The merged state is set first, so it is already in the view model when
                // sendVerificationResult runs on the next line.
                viewModel.setValue(state)
                viewModel.sendVerificationResult()
            }

            4 -> (target as JOSimCardVerificationAddCommentDialog).run {
                dialog.let { dialog?.dismiss() }
            }

            5 -> (target as MZEditPhoneNumberScreen).run {
                viewModel.navigator.popBackStackSegue()
            }

            6 -> (target as MZModifyPhoneNumberConfirmationScreen).run {
                // This goes back to a screen named by id instead of popping one step, so any
                // screens stacked above that id are left behind.
                viewModel.navigator.segueBackToId(R.id.mzModifyPhoneNumberScreen, false)
            }

            7 -> (target as MZScopecardsModifyIdScreen).run {
                viewModel.navigator.popBackStackSegue()
            }

            8 -> (target as DocumentGridAdapter).run {
                // A null document does nothing, so clicking a grid cell whose view has no document
                // bound is ignored.
                val documentView = v as DocumentGridItemView
                documentView.document?.let { item ->
                    if (item.type == "SEARCH_BY_FIELDS") {
                        // For the search-by-fields type, the selected document is looked up again
                        // through documentHelper instead of using the clicked item. The state is
                        // updated, the beneficiaries are refreshed, and then the search screen
                        // opens, in that order.
                        viewModel.value.withSelectedDocument(
                            viewModel.documentHelper.documentForType("SEARCH_BY_FIELDS")
                        ).let { state ->
                            viewModel.setValue(state)
                        }
                        viewModel.refreshBeneficiaries()
                        viewModel.navigator.navigateSegueWithNoID(
                            ActionOnlyNavDirections(R.id.showMZScopecardsSearchByScreen)
                        )
                    } else {
                        // Any other document type starts a document scan, and the clicked item is
                        // passed along with it.
                        viewModel.startScan(
                            ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                            item
                        )
                    }
                }
            }
            // Returns to the NE verify method screen by id.
            9 -> (target as NECardsDistributionConfirmationScreen).run {
                viewModel.navigator.segueBackToId(R.id.neCardsDistributionVerifyMethodScreen, false)
            }
            10 -> (target as NECardsDistributionVerifyMethodScreen).run {
                // Opens the search-by-name screen with an action-only direction, which carries no
                // arguments.
                viewModel.navigator.navigateSegueWithNoID(
                    ActionOnlyNavDirections(R.id.showSearchByBeneficiaryNameScreen)
                )
            }
            11 -> (target as NEPersonalIdMultipleBeneficiariesScreen).run {
                viewModel.proceed()
            }
            12 -> (target as NESearchByAddWitnessScreen).run {
                viewModel.navigator.popBackStackSegue()
            }
            13 -> (target as NESearchByModifyIdScreen).run {
                viewModel.navigator.popBackStackSegue()
            }
            14 -> (target as NGBeneficiaryIdentificationScreen).run {
                goBack()
            }
            15 -> (target as NGConfirmationScreen).run {
                goBack()
            }
            // A companion-level call that takes the screen as its argument, instead of a method
            // called on the instance.
            16 -> NGEnterDigitsScreen.checkEnteredDigits(target as NGEnterDigitsScreen)
            17 -> (target as NGGridDocumentTypeAdapter).run {
                val documentView = v as DocumentGridItemView
                // As in kind 8, a view with no document bound ignores the click.
                documentView.document?.let { item ->
                    if (
                        item.type == "HOUSEHOLD_NAME" &&
                        session.sessionData().configuration.distributionSettings.beneficiaryIdentificationScanningType ==
                                BeneficiaryIdentificationScanningType.TEXT
                    ) {
                        // This path needs both conditions. A HOUSEHOLD_NAME item under any other
                        // scanning type, or any other item type under TEXT scanning, falls through
                        // to the ordinary document scan below.
                        viewModel.startIdentificationScan(ScanType.BENEFICIARY_IDENTIFICATION_SCAN, item)
                    } else {
                        viewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, item)
                    }
                }
            }
            18 -> (target as NSPinsDistributionScanCardScreen).run {
                requestScan(ScanType.CARD_SCAN)
            }
            19 -> (target as PSChooseSubFlowScreen).run {
                // The sub flow is recorded before navigating, so the session already says FOOD
                // when the food screen opens.
                vm.sessionReader.setSubFlow(SubFlowType.FOOD)
                vm.navigator.navigateSegueWithNoID(ActionOnlyNavDirections(R.id.showPSFoodTeldaTix))
            }
            20 -> PSFoodDistributionBasketScreen.confirmBasket(target as PSFoodDistributionBasketScreen)
            21 -> (target as PSFoodDistributionChooseCollectorDialog).run {
                // The !! throws a NullPointerException if the binding is null, for example after
                // the dialog's view has been destroyed.
                val radioGroup = binding!!.e as RadioGroup
                // The checked index is read before the dialog is dismissed and is then handed to
                // chooseCollector.
                val index = NetworkUtils.getCheckedIndex(radioGroup)
                dialog?.dismiss()
                vm.chooseCollector(index)
            }
            22 -> (target as PSFoodDistributionConfirmationScreen).run {
                disbursementTeldaTixVM.finishDistribution()
            }

            23 -> (target as PSFoodDistributionNewBeneficiaryScreen).run {
                // The beneficiary is saved first, and only then does the screen pop back.
                disbursementTeldaTixVM.saveNewBeneficiary()
                disbursementTeldaTixVM.navigator.popBackStackSegue()
            }

            24 -> (target as PSLNSDistributionAddCollectorScreen).run {
                val cr = flowViewModel
                val beneficiary = cr.value.outOfTheListNewBeneficiary
                val phoneNumber = beneficiary?.phoneNumber
                // The phone number must be longer than 8 characters. An 8-character number such as
                // 12345678 is rejected, and so is a missing beneficiary or number; a 9-character
                // number goes on to addCollector.
                if (phoneNumber == null || phoneNumber.length <= 8) {
                    // Sends the phone format error string through the view model's
                    // messageDispatcher instead of adding the collector.
                    e_2.p(R.string.phone_number_format_is_incorrect, cr.messageDispatcher, null, 6)
                } else {
                    flowViewModel.addCollector()
                }
            }

            25 -> (target as PSLNSDistributionBasketScreen).run {
                // The selection is read straight from the BasketView in the binding at click time,
                // and the !! throws if the binding is null.
                val basketItems = (binding!!.c as BasketView).selectedBasketItems
                flowViewModel.confirmBasketItems(basketItems)
            }

            26 -> (target as PSLNSDistributionEditBasketScreen).run {
                flowViewModel.confirmEditedBasket()
            }

            27 -> (target as SYScopecardsDistributionConfirmationScreen).run {
                // Navigation back to the distribute screen is requested first, and the view model
                // state is reset right after.
                viewModel.navigator.segueBackToId(R.id.syScopecardsDistributeScreen, false)
                viewModel.resetState()
            }

            28 -> (target as TDConfirmationScreen).run {
                // Confirming here calls resetDistribution on the shared distribute view model.
                distributeViewModel.resetDistribution()
            }

            else -> (target as TDGridDocumentTypeAdapter).run {
                // Any kind outside 0 to 28, including negative values, lands in this branch. It
                // mirrors kind 8 but opens the TD search screen.
                val documentView = v as DocumentGridItemView
                documentView.document?.let { item ->
                    if (item.type == "SEARCH_BY_FIELDS") {
                        viewModel.value.withSelectedDocument(
                            viewModel.documentHelper.documentForType("SEARCH_BY_FIELDS")
                        ).let { state ->
                            viewModel.setValue(state)
                        }
                        // As in kind 8, the selected document state is set before the refresh and
                        // navigation calls that follow.
                        viewModel.refreshBeneficiaries()
                        viewModel.navigator.navigateSegueWithNoID(
                            ActionOnlyNavDirections(R.id.showTDSearchByScreen)
                        )
                    } else {
                        // Document types other than search-by-fields start a verification document
                        // scan with the clicked item.
                        viewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, item)
                    }
                }
            }
        }
    }
}
