/*
 * Routes one click handler to many screens: the integer given at construction picks a branch, and
 * that branch casts the held fragment to the screen type it expects, then goes back, navigates, or
 * calls into that screen or its view model. The caller must pair each action number with the right
 * fragment, since a mismatch makes the cast throw ClassCastException on click. Branches 0 to 25
 * are matched one by one, and any other value, negatives included, falls into the last branch for
 * SRFReceiveCardsScreen. No state is kept beyond the two constructor values.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification.ZWCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess.ZWCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing.ZWCollectorIdMissingScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing.ZWCollectorIdMissingScreenDirections
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification.ZWDocumentVerificationDirections
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification.ZWDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.verificationmethod.ZWCardsDistributionVerifyMethodScreen
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreenDirections
import pl.velvenix.wfppit.ui.teldatix.addcards.AddReturnNFCScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenDirections
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.ReportAsLostBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryData
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.ChooseHouseholdIdScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierScreen
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen
import pl.velvenix.wfppit.ui.redemption.RedemptionScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.SRFDenyCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import utils.ViewBindings

/**
 * Click listener shared by several screens; [action] selects which screen's button is handled.
 */
class ScreenClickListener(
    val action: Int,
    val fragment: Fragment,
) : View.OnClickListener {
    /**
     * The clicked view v is never read, so the listener behaves the same whichever button it is
     * attached to; only action decides what happens.
     */
    override fun onClick(v: View) {
        // Resolved before the switch for every action, though only branches 15 and 16 use it as
        // the destination to pop back to.
        val distributeScreen = R.id.distributeScreen
        when (action) {
            0 -> {
                // Branch 0 only navigates back through the view model's navigation, without saving
                // anything first.
                val screen = this.fragment as ZWAddWitnessScreen
                screen.viewModel.navigation.navigateBack()
            }
            1 -> {
                val screen = this.fragment as ZWCardVerificationScreen
                screen.viewModel.navigation.navigateBack()
            }
            2 -> {
                // Branch 2 hands the whole screen to a static handler on its own class, as
                // branches 10, 12, 21 and 25 also do.
                ZWCardVerificationSuccessScreen.onDistributeClick(this.fragment as ZWCardVerificationSuccessScreen)
            }
            3 -> {
                val screen = this.fragment as ZWCollectorIdMissingScreen
                val viewModel = screen.viewModel
                // Passes the view model's cardTeldaTixData as the next screen's argument, so the
                // next screen gets whatever that field holds at click time.
                viewModel.navigation.navigate(
                    ZWCollectorIdMissingScreenDirections.showNextScreen(viewModel.cardTeldaTixData)
                )
            }
            4 -> {
                val screen = this.fragment as ZWDocumentVerificationScreen
                val viewModel = screen.viewModel
                // Same pattern as branch 3, using the document verification screen's own
                // directions.
                viewModel.navigation.navigate(
                    ZWDocumentVerificationDirections.showNextScreen(viewModel.cardTeldaTixData)
                )
            }
            5 -> {
                val screen = this.fragment as ZWCardsDistributionVerifyMethodScreen
                // Branch 5 navigates by a bare action id, so no arguments go with it.
                screen.viewModel.navigation.navigate(
                    ActionOnlyNavDirections(R.id.showZWCardsDistributionSearchByNameScreen)
                )
            }
            6 -> {
                val screen = this.fragment as AddReturnNFCScannerScreen
                val vm = screen.vm
                // Navigation back is requested before scanning stops; both run within this click.
                vm.navigation.navigateBack()
                vm.stopScanning()
            }
            7 -> {
                val screen = this.fragment as DistributedScreen
                val vm = screen.vm
                // Zimbabwe takes the scanner action from CardsScreenDirections, any other country
                // the one from AddCardsScreenDirections; both pass null as the scanner argument.
                if (ViewBindings.getCountry(vm.countryState) == Country.ZIMBABWE) {
                    vm.navigation.navigate(CardsScreenDirections.showScannerScreen(null))
                } else {
                    vm.navigation.navigate(AddCardsScreenDirections.showScannerScreen(null))
                }
            }
            8 -> {
                val screen = this.fragment as UndoDistributionScreen
                // Uses the fragment's own NavController rather than a view model and pops only the
                // top destination.
                screen.findNavController().popBackStack()
            }
            9 -> {
                val screen = this.fragment as ForDistributionScreen
                screen.findNavController()
                    .navigate(CardsScreenDirections.showScannerScreen(ScannerActionType.CHANGE_SITE))
            }
            10 -> {
                ChangeSiteScreen.onChangeSiteClick(this.fragment as ChangeSiteScreen)
            }
            11 -> {
                (this.fragment as BeneficiaryIdentificationScreen).onBackPressed()
            }
            12 -> {
                DistributeCardsBeneficiaryScreen.showCancelDialog(this.fragment as DistributeCardsBeneficiaryScreen)
            }
            13 -> {
                (this.fragment as EligibilityCheckBeneficiaryScreen).onBackPressed()
            }
            // Reports as lost straight from the click; this branch has no confirmation step of its
            // own.
            14 -> {
                (this.fragment as ReportAsLostBeneficiaryScreen).viewModel.reportAsLost()
            }
            15 -> {
                val screen = this.fragment as CheckBeneficiaryScreen
                val vm = screen.vm
                // Resets the data to CheckBeneficiaryData(0) first, then pops back to the
                // distribute screen; branch 16 repeats these two steps for the household id
                // screen.
                vm.updateData(CheckBeneficiaryData(0))
                vm.navigation.popBackStack(distributeScreen, false)
            }
            16 -> {
                val screen = this.fragment as ChooseHouseholdIdScreen
                val vm = screen.vm
                vm.updateData(CheckBeneficiaryData(0))
                vm.navigation.popBackStack(distributeScreen, false)
            }
            17 -> {
                (this.fragment as ConfirmationScreen).onBackPressed()
            }
            18 -> {
                val screen = this.fragment as EnterDigitsScreen
                val model = screen.viewModel
                // binding must be non-null here or the !! throws. The four fields are joined first
                // to fourth, so "4","0","1","7" submits "4017", and an empty field just shortens
                // the string: "4","","1","7" gives "417".
                val s1 = (screen.binding!!.firstDigit as EditText).text.toString()
                val s2 = (screen.binding!!.secondDigit as EditText).text.toString()
                val s3 = (screen.binding!!.thirdDigit as EditText).text.toString()
                model.submitDigits(s1 + s2 + s3 + (screen.binding!!.fourthDigit as EditText).text)
            }
            // Dismisses the dialog if there is one; when dialog is null, nothing happens.
            19 -> {
                (this.fragment as ChooseDocumentDialog).dialog?.dismiss()
            }
            20 -> {
                val screen = this.fragment as UniqueIdentifierScreen
                // Confirms the uniqueIdentifier already held in the view model's current data,
                // which must be a DistributeSharedData or the cast throws.
                screen.viewModel.onUniqueIdentifierConfirmed(
                    (screen.viewModel.currentData() as DistributeSharedData).uniqueIdentifier
                )
            }
            21 -> {
                ReturnCardsScreen.onBackClick(this.fragment as ReturnCardsScreen)
            }
            22 -> {
                (this.fragment as RedemptionScreen).viewModel.onReturnClicked()
            }
            23 -> {
                val screen = this.fragment as SRFReportBoxScreen
                // Like branch 8, pops one destination from the fragment's own NavController.
                screen.findNavController().popBackStack()
            }
            24 -> {
                val screen = this.fragment as SRFDenyCardsScreen
                screen.vm.navigation.navigateBack()
            }
            25 -> {
                SRFHandedOverDetailsScreen.onBackClick(this.fragment as SRFHandedOverDetailsScreen)
            }
            else -> {
                // Reached for every action not matched above; starts scanning with a null
                // argument.
                val screen = this.fragment as SRFReceiveCardsScreen
                screen.vm.startScanning(null)
            }
        }
    }
}
