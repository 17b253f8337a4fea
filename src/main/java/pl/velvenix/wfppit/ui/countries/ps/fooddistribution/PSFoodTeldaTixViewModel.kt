/*
 * Runs the food distribution flow for one scanned code. It validates the code, settles who
 * collects, and distributes the chosen basket. All progress lives in one FoodDistributionFlowState
 * held as value, which is replaced by a modified copy at each step. processCode leads to the
 * basket screen for a pending transaction or to the new beneficiary form for an unknown, eligible
 * code, and shows an error otherwise. confirm records the distribution, then writes a daily
 * counter and a mesh message. backToPersonalIdScreen resets the state through refreshState for the
 * next scan.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections

import basket.BasketItem
import flowstate.FoodDistributionFlowState

import java.util.Locale

import org.joda.time.DateTime

import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementStatusSource
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementTransactionSource
import pl.velvenix.wfppit.domain.interactors.disbursement.StringTransformer
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.DisbursementDefaultAllowanceProvider
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PSDisbursementDistributeUseCase
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PSDisbursementEligibilityChecker
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.DisbursementNewBeneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.main.mesh.models.MeshItemType
import pl.velvenix.wfppit.main.mesh.models.MeshMessage
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.Clock
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.FeedbackPlayer

import uistate.UiState
import usersession.currentUser

/**
 * Every change to the flow state assigns a whole new copy to value, so screens reading the state
 * see each step's fields together.
 */
class PSFoodTeldaTixViewModel(
    private val getDisbursementTransactionUseCase: DisbursementTransactionSource,
    private val disbursementDistributeUseCase: PSDisbursementDistributeUseCase,
    private val addLocalDeviceDailyCounter: SaveDeviceDailyCounter,
    private val getCurrentDistributionSiteName: GetCurrentDistributionSiteNameUseCase,
    private val isDisbursementTransactionDistributed: DisbursementStatusSource,
    private val generateDisbursementTransactionIDUseCase: StringTransformer,
    private val hasAlreadyDistributionsInThisCycle: PSDisbursementEligibilityChecker,
    private val getDefaultBasketAllowancesUseCase: DisbursementDefaultAllowanceProvider,
    private val sessionReader: UserSessionReader,
    private val soundResources: FeedbackPlayer,
    private val dateTimeProvider: Clock,
    private val meshProcessor: MeshProcessor,
    configuration: CountrySessionConfig
): BaseViewModelData<FoodDistributionFlowState>(FoodDistributionFlowState()) {

    /**
     * How long the token validation error stays shown; the empty-list error in onSelectBeneficiary
     * uses showLabel's own defaults instead.
     */
    private val messageDuration = configuration.configuration.errorMessagesDuration

    /**
     * Exposed straight from the mesh processor; connectionState is the same LiveData under another
     * name.
     */
    val meshStatus: LiveData<UiState> = meshProcessor.status

    init {
        // Runs once at construction; refreshState carries these three fields over, so they are not
        // loaded again for later scans.
        launchLoadingSingular {
            // A null site name becomes an empty string and null default allowances an empty list;
            // the chooser flag is true only when the permissions map to two or more variant codes,
            // so one code gives false.
            value.copy(
                currentDistributionSiteName = getCurrentDistributionSiteName().orEmpty()
            ).copy(
                isMultipleVariantChooserEnabled = TransactionVariant.variantCodesFor(sessionReader.permissions).size > 1
            ).copy(
                defaultBasketAllowances = getDefaultBasketAllowancesUseCase.loadDefaultAllowances(TransactionVariant.FOOD).orEmpty()
            ).run {
                // One assignment after all three loads, so observers never see only part of them.
                value = this
            }
        }
    }

    /**
     * Exactly two outcomes navigate and return: a REQUESTED transaction goes to the basket, and no
     * transaction plus a passing cycle check goes to the new beneficiary form. Every other case
     * falls through to the error label.
     */
    private suspend fun validateToken(tokenId: String) {
        val currentDate = dateTimeProvider.currentDate()
        val existingTransaction = getDisbursementTransactionUseCase.saveTransaction(tokenId, TransactionVariant.FOOD, currentDate)
        when {
            existingTransaction?.state == TransactionState.REQUESTED -> {
                val beneficiaries = existingTransaction.beneficiaries
                // With exactly one beneficiary it is preselected; with none or several,
                // beneficiaryToDistribute keeps its previous value and onSelectBeneficiary settles
                // it later.
                value = if (beneficiaries.size == 1) {
                    value.copy(disbursementTransaction = existingTransaction)
                        .copy(beneficiaryToDistribute = beneficiaries.first())
                } else {
                    value.copy(disbursementTransaction = existingTransaction)
                }
                soundResources.playSuccess()
                navigator.navigateDirections(PSFoodDistributionByPersonalIdDirections.showPSFoodDistributionBasketScreen())
                // Without this return the error label and error sound below would also fire after
                // a successful scan.
                return
            }

            existingTransaction == null -> {
                val transactionId = generateDisbursementTransactionIDUseCase.transform(tokenId)
                // checkEligibility returns true when the code already has distributions in this
                // cycle, hence the negation; getTokenValidationErrorMessage repeats the same call
                // to choose its message.
                val isEligible = !hasAlreadyDistributionsInThisCycle.checkEligibility(
                    currentDate = tokenId,
                    transactionId = transactionId,
                    variant = TransactionVariant.FOOD,
                    ignoreMonth = 15
                )
                if (isEligible) {
                    // Fresh beneficiary carrying only the scanned code
                    val newBeneficiary = DisbursementNewBeneficiary("", null, null, null, tokenId, 0)
                    // confirm later passes this newBeneficiary to the distribute call, because
                    // this path has no transaction id or beneficiary id.
                    value = value.copy(isLoading = true).withNewBeneficiary(newBeneficiary)
                    navigator.navigateDirections(PSFoodDistributionByPersonalIdDirections.showPSFoodDistributionNewBeneficiaryScreen())
                    return
                }
            }
        }

        // Reached when a transaction exists in a state other than REQUESTED, or when none exists
        // and the cycle check reports a prior distribution.
        errorSink.showLabel(getTokenValidationErrorMessage(tokenId), false, messageDuration)
        soundResources.playError()
    }

    fun backToPersonalIdScreen() {
        // The pop is not inclusive, so the personal id screen stays as the destination the user
        // returns to.
        navigator.popBackStack(R.id.psFoodDistributionByPersonalIdScreen, false)
        refreshState()
    }

    /**
     * Resets the flow for the next scan. The site name, default allowances and variant chooser
     * flag are carried over so the values loaded in init are not fetched again.
     */
    fun refreshState() {
        // Every field not copied here returns to the default of a fresh state, including codeStr,
        // the transaction, both beneficiaries, allowances and subFlowChange.
        value = FoodDistributionFlowState().run {
            copy(currentDistributionSiteName = value.currentDistributionSiteName)
                .copy(defaultBasketAllowances = value.defaultBasketAllowances)
                .copy(isMultipleVariantChooserEnabled = value.isMultipleVariantChooserEnabled)
        }
    }

    private suspend fun getTokenValidationErrorMessage(tokenId: String): LabelSink.ErrorMessage {
        val transactionId = generateDisbursementTransactionIDUseCase.transform(tokenId)
        val eligibilityIssues = hasAlreadyDistributionsInThisCycle.checkEligibility(
            currentDate = tokenId,
            transactionId = transactionId,
            variant = TransactionVariant.FOOD,
            ignoreMonth = 15
        )
        val isAlreadyDistributed = isDisbursementTransactionDistributed.fetchTransactionStatus(tokenId)
        // Example: a transaction whose status source reports it distributed gives the
        // already-distributed message even if the cycle check is false; only when both checks are
        // false does the code count as invalid.
        return if (isAlreadyDistributed || eligibilityIssues) {
            LabelSink.ErrorMessage(R.string.food_already_distributed_error_message)
        } else {
            LabelSink.ErrorMessage(R.string.code_is_invalid)
        }
    }


    fun selectBeneficiary(idx: Int) {
        // A missing transaction leaves the state unchanged, but idx must be within the list, since
        // List.get throws for an out-of-range index.
        value.disbursementTransaction?.beneficiaries?.get(idx)?.let { beneficiary ->
            value = value.copy(beneficiaryToDistribute = beneficiary)
        }
    }

    fun onSelectBeneficiary() {
        val beneficiaries = value.disbursementTransaction?.beneficiaries ?: return
        if (beneficiaries.isEmpty()) {
            // Shows the empty-list error through the label sink
            errorSink.showLabel(LabelSink.ErrorMessage(R.string.beneficiaries_list_is_empty))
            // Also reports a non-fatal error, so an empty list is visible outside the device as
            // well as on screen.
            CrashReporter.recordError(Throwable("Beneficiaries list was empty"))
        } else if (beneficiaries.size == 1) {
            selectBeneficiary(0)
        } else {
            // With two or more beneficiaries the chooser dialog receives them as an array, and the
            // choice is left to the user.
            navigator.navigateDirections(
                PSFoodDistributionChooseCollectorDialogDirections.showPSFoodDistributionChooseCollectorDialog(
                    beneficiaries.toTypedArray()
                )
            )
        }
    }

    fun processCode(codeString: String) {
        launchLoadingSingular {
            // codeStr keeps the text exactly as scanned; only the validated copy is normalised.
            value = value.copy(codeStr = codeString)
            // Upper-casing with Locale.ROOT avoids locale-specific case rules, and trimming drops
            // the surrounding spaces: " ab12 " is validated as "AB12".
            validateToken(codeString.uppercase(Locale.ROOT).trim())
        }
    }

    fun confirm() {
        launchLoadingSingular {
            // Both ids are null on the new beneficiary path, where newBeneficiary carries the data
            // instead.
            val beneficiaryTransaction = value.disbursementTransaction?.transactionId
            val beneficiaryId = value.beneficiaryToDistribute?.id
            // The mesh processor being active decides whether the distribution is sent as
            // tokenized.
            val isOnline = meshProcessor.isActive()

            // The returned transaction id feeds both the daily counter and the mesh message. If
            // this call throws, neither of them runs and no navigation happens.
            val disbursementTransactionId = disbursementDistributeUseCase.invoke(
                householdId = beneficiaryId,
                transactionId = beneficiaryTransaction,
                allowances = value.allowances,
                variant = TransactionVariant.FOOD,
                isTokenized = isOnline,
                newBeneficiary = value.newBeneficiary
            )

            // The counter's date is the ISO-formatted time of this call, and the user id may be
            // null if no current user is found.
            addLocalDeviceDailyCounter(
                barcode = disbursementTransactionId,
                date = DateFormats.formatIsoDateTime(DateTime()),
                subTypeCode = PaymentInstrumentSubType.DISBURSEMENT.code,
                userId = sessionReader.currentUser()?.id,
                idToken = sessionReader.idToken,
                counterType = DailyCountersType.FOOD_DISTRIBUTION
            )
            meshProcessor.sendMessage(MeshMessage(
                transactionId = disbursementTransactionId,
                itemType = CodifiedEnum.Known(MeshItemType.FOOD)
            ))
            // Navigation comes last, so the confirmation screen opens only after the distribution,
            // counter and mesh message steps have all returned.
            navigator.navigateDirections(ActionOnlyNavDirections(R.id.showPSFoodDistributionConfirmationScreen))
        }
    }

    /** The new beneficiary's form is filled in: the basket is chosen for them next. */
    fun confirmNewBeneficiary() {
        navigator.navigateDirections(PSFoodDistributionByPersonalIdDirections.showPSFoodDistributionBasketScreen())
    }

    /** Distributes the basket items the user selected, at the quantities set in the basket. */
    fun confirm(selectedBasketItems: List<BasketItem>) {
        // Each basket item becomes an allowance with its quantity as a Double, so quantity 3
        // becomes 3.0. The allowances must be stored before confirm, because confirm reads them
        // from value.
        value = value.copy(allowances = selectedBasketItems.map { DisbursementAllowance(it.name, it.quantity.toDouble(), it.unit) })
        confirm()
    }

    /** The collector chosen in the dialog becomes the one the food goes to. */
    fun selectBeneficiaryAndSubmitDataIfReady(beneficiary: DisbursementBeneficiary) {
        // Only sets the beneficiary; nothing is distributed until confirm is called.
        value = value.copy(beneficiaryToDistribute = beneficiary)
    }

    /** The flow state as it stands now; the new beneficiary's form writes its fields back through it. */
    var state: FoodDistributionFlowState
        get() = value
        set(state) {
            // The given state replaces everything, so any field the caller did not copy from the
            // current state is reset.
            value = state
        }

    /** The flow state the screens observe. */
    val stateLiveData get() = liveData

    /**
     * Returns the same object as the state getter, a snapshot of the flow at the moment of the
     * call.
     */
    fun currentState() = value

    /** Back on the confirmation screen ends the distribution; the flow starts again from the personal id screen. */
    fun goBack() = backToPersonalIdScreen()

    /** The mesh status under the name the personal id screen observes. */
    val connectionState: LiveData<UiState> get() = meshStatus

    /** Cancel on the basket screen drops the distribution and goes back to the personal id screen. */
    fun cancel() = backToPersonalIdScreen()

    /** The basket screen asks for the collector; one is selected or the chooser dialog opens. */
    fun fetchBeneficiary() = onSelectBeneficiary()

    /** Opens a sub-flow by the action [actionId]; the flow's state, the typed code with it, stays for the way back. */
    fun navigateToSubflow(actionId: Int) {
        // The flag is set before navigating so it is already in place when the sub-flow starts;
        // refreshState clears it back to the default.
        value = value.copy(subFlowChange = true)
        navigator.navigateDirections(ActionOnlyNavDirections(actionId))
    }

    private companion object
}
