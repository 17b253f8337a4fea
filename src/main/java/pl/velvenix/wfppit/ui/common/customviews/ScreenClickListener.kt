/*
 * Routes every click to one of many screen- and dialog-specific handlers, chosen by an integer
 * action id and applied to a target stored as Any and cast to the type that id expects. Each
 * branch reads what it needs from the target (binding, view model, nav args or navigation
 * controller), then navigates, dismisses, publishes a result or calls into the view model. The
 * listener keeps no state beyond the id and the target, so the caller must pair them correctly: a
 * target of the wrong type throws ClassCastException on click. Any id outside 0 to 28 reaches the
 * last branch, which expects an ETRationDistributionChooseCollectorDialog.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import verification.flow.CGVerificationFlowData
import extensions.showMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.getCheckedIndex
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreen
import pl.velvenix.wfppit.ui.common.screens.lockscreen.SecurityRequirementScreen
import pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog.MeshDisconnectedDialog
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubinitialscreen.JalsaRoInitialScreen
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.JalsaRoScreen
import pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog.MeshNoDevicesFoundDialog
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFWitnessFlowData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid.BFAddEditIdScreen
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness.BFAddWitnessScreen
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness.BFAddWitnessScreenDirections
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification.BFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification.BFCardVerificationScreenDirections
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverificationsuccess.BFCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing.BFCollectorIdMissingScreen
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing.BFCollectorIdMissingScreenDirections
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.distributionconfirmation.BFCardsDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification.BFDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification.BFDocumentVerificationScreenDirections
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.verificationmethod.BFCardsDistributionVerifyMethodScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDConfirmationScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeSharedData
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDSearchByScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationAddCommentDialog
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionChooseCollectorDialog
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionEditScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckConfirmationScreen
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionChooseCollectorDialog
import app.ui.verifymethod.ScreenDirections

/**
 * Both properties are fixed at construction, and onClick keeps nothing between calls, so one
 * instance can handle repeated clicks on the same target.
 */
class ScreenClickListener(
    val actionId: Int,
    val target: Any // the view, screen or dialog whose click is handled
) : View.OnClickListener {

    /**
     * The clicked view is not consulted; every branch works on target alone.
     */
    override fun onClick(v: View?) {
        // actionId selects which screen's click handling runs
        when (actionId) {
            // Animates the inner RecyclerView to the position the custom view currently stores,
            // rather than jumping there.
            0 -> {
                val target = target as CustomRecyclerView
                target.binding.recyclerView.smoothScrollToPosition(target.scrollPosition)
            }
            1 -> {
                val target = target as ChooseSiteDialog
                // With no site, or a blank one, the click does nothing and the dialog stays open.
                if (!target.selectedSite.isNullOrBlank()) {
                    // Whoever listens on the request key below must read the site and the flow
                    // type under exactly these two keys.
                    val result = bundleOf(
                        "site_id_key" to target.selectedSite,
                        "flow_type_key" to target.navArgs.flowType
                    )
                    // The result is set before the dismiss, so it is already published when the
                    // dialog goes away.
                    target.setFragmentResult("choose_site_request_key", result)
                    target.dialog?.dismiss()
                }
            }
            2 -> {
                val target = target as ChooseTypeScreen
                // The !! throws if the screen's view binding has already been released.
                val binding = target.binding!!
                // The rotation starts on the drawer's sync icon before the sync is requested, so
                // the user sees feedback at once. This handler does not stop it.
                val animation = AnimationUtils.loadAnimation(target.requireContext(), R.anim.rotation)
                binding.drawerScreen.drawerSyncImg.startAnimation(animation)
                target.vm.performSync(null)
            }
            3 -> {
                // Opens the system security settings so the user can meet the requirement that
                // this screen asks for.
                val target =  target as SecurityRequirementScreen
                target.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            }
            4 -> {
                val target =  target as MeshDisconnectedDialog
                // dismissNow removes the dialog synchronously, so it is gone before the mesh
                // disconnect runs.
                target.dismissNow()
                target.vm.meshProcessor.disconnect()
            }
            5 -> {
                val target =  target as JalsaRoInitialScreen
                // Navigation goes through the view model's navigator, not the fragment's
                // controller.
                target.viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showJalsaRoScreen))
            }
            6 -> {
                (target as JalsaRoScreen).onSyncClick();
            }
            7 -> {
                val target =  target as MeshNoDevicesFoundDialog
                // A null previous entry skips the write, and the dialog is still dismissed. The
                // value is stored before dismiss, so it is already set when the dialog closes.
                target.findNavController().previousBackStackEntry?.savedStateHandle
                    ?.set("no_devices_found_action_key", MeshNoDevicesFoundDialog.Action.Continue)

                target.dismiss()
            }
            8 -> {
                val target =  target as MeshPermissionsDialog
                // Only the navigator's pending step is run here; this handler does not dismiss the
                // dialog itself.
                target.vm.navigator.executePending()
            }
            9 -> {
                val target =  target as ChooseOfficeDialog
                // Closes the dialog without publishing any selection.
                target.dialog?.dismiss()
            }
            10 -> {
                val target =  target as BFAddEditIdScreen
                target.onSaveClick()
            }
            11 -> {
                val target =  target as BFAddWitnessScreen
                val viewModel = target.viewModel
                val binding = target.binding!!
                // The spinner position is mapped to a document type by the document helper, with
                // true as its second argument.
                val documentType = target.documentHelper.getDocumentType(binding.spinner.selectedItemPosition, true)
                val documentNumber = binding.firstEditText.text.toString()
                // First name comes from the third edit text and last name from the second, which
                // is the reverse of their numbering.
                val firstName = binding.thirdEditText.text.toString()
                val lastName = binding.secondEditText.text.toString()

                // Every failed check shows the same message, so the order only decides which check
                // stops first. None of them navigates. For example, a blank last name with a blank
                // number shows one message and stays on the screen.
                when {
                    documentType.isNullOrBlank() -> viewModel.messageEvents.showMessage(R.string.all_fields_are_required)
                    firstName.isNullOrBlank() -> viewModel.messageEvents.showMessage(R.string.all_fields_are_required)
                    lastName.isNullOrBlank() -> viewModel.messageEvents.showMessage(R.string.all_fields_are_required)
                    documentNumber.isNullOrBlank() -> viewModel.messageEvents.showMessage(R.string.all_fields_are_required)
                    else -> {
                        // copy keeps all other card-distribution fields and replaces only the
                        // witness.
                        val data = viewModel.cardTeldaTixData.copy(
                            witness = BFWitnessFlowData(documentNumber, documentType, firstName, lastName)
                        )
                        // The updated data is stored in the view model before navigating, so the
                        // view model and the navigation argument hold the same value.
                        viewModel.cardTeldaTixData = data
                        viewModel.navigator.navigateDirections(BFAddWitnessScreenDirections.showBFCardVerificationScreen(data))
                    }
                }
            }
            12 -> {
                val target =  target as BFCardVerificationScreen
                val viewModel = target.viewModel
                // Read from cardTeldaTixDate, a different property from the cardTeldaTixData used
                // in the other branches.
                val data = viewModel.cardTeldaTixDate
                viewModel.navigator.navigateDirections(BFCardVerificationScreenDirections.showBFCardScannerScreen(data))
            }
            13 -> {
                val target =  target as BFCardVerificationSuccessScreen
                // Leaves the success screen by going up one level in the navigation stack.
                target.viewModel.navigator.navigateUp()
            }
            14 -> {
                val target =  target as BFCollectorIdMissingScreen
                val viewModel = target.viewModel
                val data = viewModel.cardTeldaTixData
                // Forwards the current card-distribution data unchanged to the add/edit-ID screen.
                viewModel.navigator.navigateDirections(BFCollectorIdMissingScreenDirections.showBFAddEditIdScreenDirection(data))
            }
            15 -> {
                val target =  target as BFCardsDistributionConfirmationScreen
                // Pops back to the verify-method screen with inclusive false, so that screen stays
                // and becomes the top destination.
                target.viewModel.navigator.popBackStack(destinationId = R.id.bfCardsDistributionVerifyMethodScreen, inclusive = false)
            }
            16 -> {
                val target =  target as BFDocumentVerificationScreen
                val viewModel = target.viewModel
                val data = viewModel.cardTeldaTixData
                viewModel.navigator.navigateDirections(BFDocumentVerificationScreenDirections.showBFPersonalIdScannerScreen(data))
            }
            17 -> {
                val target =  target as BFCardsDistributionVerifyMethodScreen
                // Opens the household scanner with a null argument.
                target.viewModel.navigator.navigateDirections(ScreenDirections.showHouseholdScannerAction(null))
            }
            18 -> {
                val target =  target as CDConfirmationScreen
                target.viewModel.confirm()
            }
            19 -> {
                val target =  target as CDSearchByScreen
                // Reuses the screen's own back handling, so this button acts like the back action.
                target.handleBackPressed()
            }
            20 -> {
                val target =  target as CDWitnessesListScreen
                // Re-applies the flow type held in the shared data. The cast throws if the view
                // model's value is not CDDistributeSharedData.
                target.viewModel.setFlowType((target.viewModel.value as CDDistributeSharedData).flowType)
            }
            21 -> {
                val target =  target as CGVerificationAddCommentDialog
                val data = target.viewModel
                val binding = target.binding!!
                // The content view must be a CommentView, otherwise the cast throws.
                val commentText = (binding.contentView as CommentView).commentText
                // copy replaces only the comment and keeps the rest of the verification data. It
                // is written back before the dismiss.
                data.value = (data.value as CGVerificationFlowData).copy(comment = commentText)
                target.dialog?.dismiss()
            }
            22 -> {
                val target =  target as CGVerificationConfirmationScreen
                val viewModel = target.viewModel
                // Replaces the flow data with a fresh default, so the next verification started
                // from the screen below begins without the previous entries.
                viewModel.value = CGVerificationFlowData()
                viewModel.navigator.navigateTo(R.id.cgVerificationScreen)
            }
            23 -> {
                val target =   target as CGVerificationScreen
                target.viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.openScannerScreen))
            }
            24 -> {
                val target =   target as ETFoodDistributionChooseCollectorDialog
                val binding = target.binding!!
                // The checked index is read before the dismiss, while the binding still holds the
                // radio group.
                val checkedIndex = ((binding.collectorsRadioGroup as RadioGroup).getCheckedIndex())
                target.dialog?.dismiss()
                // The selection is passed on only after the dialog is dismissed.
                target.vm.selectBeneficiary(checkedIndex)
            }
            25 -> {
                (target as ETFoodDistributionConfirmationScreen).viewModel.dismissScreen()
            }
            26 -> {
                val target =   target as ETFoodDistributionEditScreen
                target.viewModel.navigator.navigateUp()
            }
            27 -> {
                val target =   target as ETFoodFinalCheckChooseCollectorDialog
                val binding = target.binding!!
                // Same order as the food-distribution collector dialog: read the index, dismiss,
                // then select the collector.
                val beneficiaryIndex = (binding.collectorsRadioGroup as RadioGroup).getCheckedIndex()
                target.dialog?.dismiss()
                target.vm.selectCollector(beneficiaryIndex)
            }
            28 -> {
                (target as ETFoodFinalCheckConfirmationScreen).viewModel.confirm()
            }
            else -> {
                // Reached by every unmatched id, negatives included. It only dismisses the dialog
                // and resets the view model state.
                val target =   target as ETRationDistributionChooseCollectorDialog
                target.dialog?.dismiss()
                target.vm.resetState()
            }
        }
    }
}
