/*
 * Runs a food-distribution flow in which a scanned code is normalized and looked up as a
 * disbursement transaction, a collector is chosen, and confirming sends the allowances to the
 * distribute use case before moving to the confirmation screen. All screen state is one
 * ETFoodTeldaTixData held by the base class and replaced through copies, never mutated. Suspending
 * work runs inside launchLoadingSingular blocks. The site name and subtype loaded at start-up
 * survive leaving the flow, while everything else is reset. Alias members at the end expose the
 * same state and actions under other names.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import basket.BasketItem
import app.distribution.ETFoodTeldaTixData
import java.util.Date
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementGovernorateInfoSource
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementStatusSource
import pl.velvenix.wfppit.domain.interactors.disbursement.et.DisbursementDistributeUseCase
import pl.velvenix.wfppit.domain.interactors.disbursement.et.DisbursementTransactionLoader
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.Clock
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

class ETFoodTeldaTixViewModel(
    private val getAvailableDisbursementTransactionUseCase: DisbursementTransactionLoader,
    private val disbursementDistributeUseCase: DisbursementDistributeUseCase,
    private val getCurrentDistributionSiteName: GetCurrentDistributionSiteNameUseCase,
    private val isDisbursementTransactionDistributed: DisbursementStatusSource,
    private val getDisbursementTokenSiteInfoUseCase: DisbursementGovernorateInfoSource,
    private val sessionReader: UserSessionReader,
    private val stringResources: StringProvider,
    private val soundResources: FeedbackPlayer,
    private val dateTimeProvider: Clock,
    configuration: CountrySessionConfig,
) : BaseViewModelData<ETFoodTeldaTixData>(ETFoodTeldaTixData()) {

    /**
     * Read once at construction; used as the display time for the error label shown when a scanned
     * code fails validation.
     */
    private val errorDisplayTime = configuration.configuration.errorMessagesDuration

    init {
        launchLoadingSingular {
            // A missing site name becomes an empty string, so the state field is never null.
            val newSiteName = getCurrentDistributionSiteName() ?: ""
            value = value.run {
                copy(currentDistributionSiteName = newSiteName)
                    .copy(currentSubType = sessionReader.selectedSubType)
            }
        }
    }

    fun leaveFlow() {
        navigator.popBackStack(R.id.etFoodDistributionScreen, false)
        resetState()
    }

    private fun resetState() {
        value = value.run {
            // Builds a default state and carries over only the site name and subtype, so the
            // transaction, the selected collector and the scanned label return to their defaults.
            ETFoodTeldaTixData()
                .copy(currentDistributionSiteName = currentDistributionSiteName)
                .copy(currentSubType = currentSubType)
        }
    }

    /**
     * A null list means a full distribution of the transaction's own allowances, which requires a
     * loaded transaction or the !! throws. A non-null list replaces them, with an item quantity of
     * 3 sent as 3.0.
     */
    fun confirmDistribution(partialDistributionList: List<BasketItem>?) {
        launchLoadingSingular {
            val allowances = partialDistributionList?.map {
                DisbursementAllowance(
                    it.name,
                    it.quantity.toDouble(),
                    it.unit
                )
            } ?: value.transaction!!.allowances
            disbursementDistributeUseCase(
                date = Date(),
                edenredToken = value.selectedCollector?.id,
                activationCode = value.transaction?.transactionId,
                allowances = allowances,
            )
            // Reached only after the distribution returns, so a thrown error leaves the user
            // on the current screen.
            navigator.navigate(R.id.showETFoodDistributionConfirmationScreen)
        }
    }

    /**
     * Checks run in a fixed order: an already distributed code wins over a site assignment, which
     * wins over the generic invalid-code message. The site name is passed as the message argument.
     */
    private suspend fun getTokenValidationErrorMessage(transactionId: String): LabelSink.ErrorMessage {
        return if (isDisbursementTransactionDistributed.fetchTransactionStatus(transactionId)) {
            LabelSink.ErrorMessage(stringResId = R.string.food_already_distributed_error_message)
        } else {
            val siteInfo = getDisbursementTokenSiteInfoUseCase.fetchGovernorateInfo(transactionId)
            if (siteInfo != null) {
                LabelSink.ErrorMessage(
                    stringResId = R.string.household_assigned_to_a_site,
                    args = listOf(siteInfo.name)
                )
            } else {
                LabelSink.ErrorMessage(stringResId = R.string.code_is_invalid)
            }
        }
    }

    fun selectBeneficiary(index: Int) {
        // With a transaction loaded, an index outside the beneficiaries list makes get throw.
        // Without a transaction this does nothing.
        val selectedCollector = value.transaction?.beneficiaries?.get(index)
        if (selectedCollector != null) {
            value = value.run { copy(selectedCollector = selectedCollector) }
        }
    }

    /**
     * Does nothing when no transaction is loaded. An empty list shows an error and also records a
     * non-fatal report.
     */
    fun selectBeneficiaries() {
        val transaction = value.transaction
        if (transaction != null) {
            val beneficiaries = transaction.beneficiaries
            if (beneficiaries.isNotEmpty()) {
                if (beneficiaries.size == 1) {
                    selectBeneficiary(0)
                } else {
                    navigator.navigateDirections(ETFoodDistributionScreenDirections.ShowChooseCollectorDialogAction(beneficiaries.toTypedArray()))
                }
            } else {
                errorSink.showLabel(LabelSink.ErrorMessage(R.string.beneficiaries_list_is_empty))
                CrashReporter.recordError(Throwable("Beneficiaries list was empty"))
            }
        }
    }

    fun processCode(codeString: String, barcodeFormat: Int) {
        launchLoadingSingular {
            // resume is set to false and the label uses the raw code before validation starts.
            value = value.run {
                copy(
                    resume = false,
                    // 256 is the QR code barcode format
                    scannedCodeLabel = if (barcodeFormat == 256) {
                        stringResources.formatString(
                            R.string.scanned_qr_code_number,
                            codeString
                        )
                    } else stringResources.formatString(R.string.scanned_item_number, codeString)
                )
            }
            // Validation uses the normalized code, so " ab12 " is looked up as "AB12", while the
            // label above still shows the raw text.
            validateToken(codeString.uppercase().trim())
        }
    }

    private suspend fun validateToken(qrString: String) {
        // The lookup is dated by the injected clock rather than by the device date.
        val transaction =
            getAvailableDisbursementTransactionUseCase.fetchTransaction(
                qrString,
                dateTimeProvider.currentDate()
            )
        if (transaction != null) {
            val beneficiaries = transaction.beneficiaries
            if (beneficiaries.size == 1) {
                value = value.run {
                    copy(transaction = transaction)
                        .copy(selectedCollector = beneficiaries.first())
                }
            } else {
                // Clearing the collector here keeps a collector chosen for an earlier transaction
                // from staying selected for this one.
                value = value.run { copy(transaction = transaction, selectedCollector = null) }
            }
            soundResources.playSuccess()
            navigator.popBackStack(R.id.etFoodDistributionScreen, false)
        } else {
            // On failure the state is left unchanged apart from the label set earlier, so a
            // previously loaded transaction remains.
            errorSink.showLabel(
                getTokenValidationErrorMessage(qrString),
                false,
                errorDisplayTime
            )
            soundResources.playError()
        }
    }

    // The screens of this flow read the state and call the actions under these names.
    var state: ETFoodTeldaTixData
        get() = value
        set(newValue) { value = newValue }

    /**
     * Both this and navigationController return the same navigator.
     */
    val navController get() = navigator

    val navigationController get() = navigator

    fun cancelTransaction() = leaveFlow()

    fun hideScreen() = leaveFlow()

    /**
     * The argument is ignored, and the call leaves the flow like cancelTransaction and hideScreen.
     */
    fun clearData(data: Any?) = leaveFlow()

    fun chooseCollector() = selectBeneficiaries()

    fun selectCollector(index: Int) = selectBeneficiary(index)

    fun clearSelectedBeneficiary() {
        // Only the collector is cleared; the loaded transaction stays.
        value = value.copy(selectedCollector = null)
    }

    /**
     * Like distribute, this distributes the transaction's full allowances.
     */
    fun confirmDistribution() = confirmDistribution(null)

    fun distribute() = confirmDistribution(null)

    fun data() = value

    val uiModelLiveData get() = liveData

    /**
     * Format 0 is not 256, so the label always uses the non-QR text.
     */
    fun processCode(codeString: String) = processCode(codeString, 0)
}
