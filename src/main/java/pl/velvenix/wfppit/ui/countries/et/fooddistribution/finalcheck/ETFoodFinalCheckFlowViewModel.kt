/*
 * Drives a final check of a food disbursement, from a scanned code to a confirmed collector, and
 * holds all state in one ETFoodFinalCheckFlowData value. On start it loads the current
 * distribution site name and the session's sub-type. processCode labels the scan and validates the
 * code against today's transactions. A match stores the transaction and returns to the final-check
 * screen; a miss shows an error explaining why. The collector is then picked through
 * chooseBeneficiary or selectBeneficiary, and confirm must come last because it reads both the
 * stored transaction and the selected collector.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import androidx.navigation.ActionOnlyNavDirections
import foodcheck.ETFoodFinalCheckFlowData
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementDaySource
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementExistenceChecker
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementFinalCheckUseCase
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementGovernorateInfoSource
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.Clock
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

class ETFoodFinalCheckFlowViewModel(val getDistributedTransactionUseCase: DisbursementDaySource,
                                    val disbursementFinalCheck: DisbursementFinalCheckUseCase,
                                    val getCurrentDistributionSiteName: GetCurrentDistributionSiteNameUseCase,
                                    val isDisbursementTransactionFinalChecked: DisbursementExistenceChecker,
                                    val getDisbursementTokenSiteInfoUseCase: DisbursementGovernorateInfoSource,
                                    val sessionReader: UserSessionReader,
                                    val stringResources: StringProvider,
                                    val soundResources: FeedbackPlayer,
                                    val dateTimeProvider: Clock,
                                    configuration: CountrySessionConfig): BaseViewModelData<ETFoodFinalCheckFlowData>(ETFoodFinalCheckFlowData()) {
    /**
     * Display duration for error labels shown after a failed scan.
     */
    val configurationValue = configuration.configuration.errorMessagesDuration
    init {
        launchLoadingSingular {
            // A missing site name becomes an empty string, so the field is never null.
            value = value.copy(currentDistributionSiteName = getCurrentDistributionSiteName() ?: "").copy(currentSubType = sessionReader.selectedSubType)
        }
    }

    private suspend fun validateToken(token: String) {
        val today = dateTimeProvider.currentDate()
        // Only transactions for the current date are matched.
        val transaction = getDistributedTransactionUseCase.getTransactionsForDate(token, today)
        if (transaction != null) {
            val beneficiaries = transaction.beneficiaries
            // With exactly one beneficiary, the collector is chosen at once. Otherwise any earlier
            // selection is cleared so a stale collector can't carry over to a new transaction.
            value = if (beneficiaries.size == 1) {
                value.copy(transaction = transaction).copy(selectedCollector = beneficiaries.single())
            } else {
                value.copy(transaction = transaction, selectedCollector = null)
            }
            soundResources.playSuccess()
            navigator.popBackStack(R.id.etFoodFinalCheckScreen, false)
        } else {
            // The cause of the failure is worked out only after the lookup has failed.
            val message = getTokenValidationErrorMessage(token)
            errorSink.showLabel(message, false, configurationValue)
            soundResources.playError()
        }
    }

    fun dismissScreen() {
        navigator.popBackStack(R.id.etFoodFinalCheckScreen, false)
        resetState()
    }

    fun resetState() {
        // Resets every field except the site name and sub-type, which were loaded at start and are
        // kept for the next scan.
        value = ETFoodFinalCheckFlowData().copy(currentDistributionSiteName = value.currentDistributionSiteName).copy(currentSubType = value.currentSubType)
    }

    private suspend fun getTokenValidationErrorMessage(token: String): LabelSink.ErrorMessage {
        // The checks run in order. An already final-checked token wins over site assignment, and
        // "invalid" is used only when neither check applies.
        return if (isDisbursementTransactionFinalChecked.hasDisbursement(token)) {
            LabelSink.ErrorMessage(R.string.food_already_final_checked_error_message)
        } else {
            val distributionSite = getDisbursementTokenSiteInfoUseCase.fetchGovernorateInfo(token)
            if (distributionSite != null) {
                LabelSink.ErrorMessage(R.string.household_assigned_to_a_site, listOf(distributionSite.name))
            } else {

                LabelSink.ErrorMessage(R.string.code_is_invalid)
            }
        }
    }

    fun selectBeneficiary(index: Int) {
        // With no transaction nothing changes. The index must lie within the beneficiaries list.
        value.transaction?.beneficiaries?.get(index)?.let {selectedCollector->
            value = value.copy(selectedCollector = selectedCollector)
        }
    }

    fun chooseBeneficiary() {
        // With no transaction loaded, this does nothing at all.
        val beneficiaries = value.transaction?.beneficiaries
        if (beneficiaries != null) {
            if (beneficiaries.isNotEmpty()) {
                // One beneficiary is selected directly. Two or more open a dialog that receives
                // them as an array.
                if (beneficiaries.size == 1) {
                    selectBeneficiary(0)
                } else {
                    navigator.navigateDirections(FinalCheckScreenDirections.ShowChooseCollectorDialog(beneficiaries.toTypedArray()))
                }

            } else {
                // An empty list gets both a user-facing label and a crash report.
                errorSink.showLabel(LabelSink.ErrorMessage(R.string.beneficiaries_list_is_empty))
                CrashReporter.recordError(Throwable("Beneficiaries list was empty"))
            }
        }
    }

    fun processCode(codeString: String, barcodeFormat: Int) {
        launchLoadingSingular {
            // 256 is the barcode format of a QR code
            value = value.copy(resume = false).copy(scannedCodeLabel = if (barcodeFormat == 256) stringResources.formatString(R.string.scanned_qr_code_number, codeString) else stringResources.formatString(R.string.scanned_item_number, codeString))
            // The label above shows the raw code, but validation uses it uppercased and trimmed.
            // For example, " ab12 " is shown as is and looked up as "AB12".
            validateToken(codeString.uppercase().trim())
        }
    }

    fun confirm() {
        launchLoadingSingular {
            // Either id may be null if no transaction or collector was set. Navigation to the
            // confirmation screen follows only after this call returns.
            disbursementFinalCheck(value.selectedCollector?.id, value.transaction?.transactionId)
            navigator.navigateDirections(ActionOnlyNavDirections(R.id.showETFoodConfirmationScreen))
        }
    }

    // The screens of this flow read the state under these names.
    @get:JvmName("dataLiveData")
    val data get() = liveData

    fun getState() = value

    fun setState(newValue: ETFoodFinalCheckFlowData) {
        value = newValue
    }

    /**
     * Like getState, this reads the current value directly; setState and updateData write it the
     * same way.
     */
    val currentData get() = value

    fun updateData(newValue: ETFoodFinalCheckFlowData) {
        value = newValue
    }

    /**
     * Passing format 0 never matches 256, so the scan is always labelled as an item number.
     */
    fun processCode(codeString: String) = processCode(codeString, 0)
}
