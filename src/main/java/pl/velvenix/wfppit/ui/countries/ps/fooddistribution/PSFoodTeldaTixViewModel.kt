package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import androidx.lifecycle.LiveData

import enumextensions.intoKnownCodified

import flowstate.FoodDistributionFlowState

import java.util.Locale

import meshstatus.MeshServiceConnectionStatus

import org.joda.time.DateTime

import permissions.hasBottomBarAccess

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementStatusSource
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementTransactionSource
import pl.velvenix.wfppit.domain.interactors.disbursement.StringTransformer
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.DisbursementDefaultAllowanceProvider
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PSDisbursementDistributeUseCase
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PSDisbursementEligibilityChecker
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase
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
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.formatISODateTime
import pl.velvenix.wfppit.utils.recordError

import sessionextensions.getLoggedUser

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

    private val messageDuration = configuration.settings.dryTransactionsAllowedDays

    val meshStatus: LiveData<MeshServiceConnectionStatus> = meshProcessor.status

    /**
     * The variant chooser is enabled only when the permissions give more than one variant code.
     * The default allowances are loaded for the FOOD variant alone.
     */
    init {
        launchLoadingSingular {
            state.copy(
                currentDistributionSiteName = getCurrentDistributionSiteName().orEmpty()
            ).copy(
                isMultipleVariantChooserEnabled = TransactionVariant.variantCodesFor(sessionReader.getPermissions()).size > 1
            ).copy(
                currentSite = sessionReader.getCurrentSite()
            ).copy(
                bottomBarMenuEnabled = sessionReader.getPermissions().hasBottomBarAccess()
            ).copy(
                defaultBasketAllowances = getDefaultBasketAllowancesUseCase.loadDefaultAllowances(TransactionVariant.FOOD)
            ).run {
                state = this
            }
        }
    }

    private suspend fun validateToken(tokenId: String) {
        val currentDate = dateTimeProvider.getCurrentDate()
        val existingTransaction = getDisbursementTransactionUseCase.saveTransaction(tokenId, TransactionVariant.FOOD, currentDate)
        when {
            // A transaction already in REQUESTED state is resumed. Returning here skips the error
            // label and sound at the end.
            existingTransaction?.state == TransactionState.REQUESTED -> {
                val beneficiaries = existingTransaction.beneficiaries
                // Only a single beneficiary is preselected. With several, beneficiaryToDistribute
                // stays unset until one is chosen.
                state = if (beneficiaries.size == 1) {
                    state.copy(disbursementTransaction = existingTransaction)
                        .copy(beneficiaryToDistribute = beneficiaries.first())
                } else {
                    state.copy(disbursementTransaction = existingTransaction)
                }
                soundResources.playSuccess()
                navigator.navigateDirections(PSFoodDistributionByPersonalIdFragmentDirections.showPSFoodDistributionBasketScreen())
                return
            }

            // Only an unknown token may start a new beneficiary. Any other existing state falls
            // through to the error label.
            existingTransaction == null -> {
                val transactionId = generateDisbursementTransactionIDUseCase.transform(tokenId)
                // checkEligibility returns true when the token already has a distribution in this
                // cycle, so its result is negated here.
                val isEligible = !hasAlreadyDistributionsInThisCycle.checkEligibility(
                    currentDate = tokenId,
                    transactionId = transactionId,
                    variant = TransactionVariant.FOOD,
                    ignoreMonth = 15
                )
                if (isEligible) {
                    // Fresh beneficiary carrying only the scanned code
                    val newBeneficiary = DisbursementNewBeneficiary("", null, null, null, tokenId, 0)
                    state = state.copy(isLoading = true).withNewBeneficiary(newBeneficiary)
                    navigator.navigateDirections(PSFoodDistributionByPersonalIdFragmentDirections.showPSFoodDistributionNewBeneficiaryScreen())
                    return
                }
            }
        }

        // Reached when the transaction exists in a state other than REQUESTED, or when a new token
        // is not eligible.
        labelSink.showLabel(getTokenValidationErrorMessage(tokenId), duration = messageDuration)
        soundResources.playError()
    }

    fun backToPersonalIdScreen() {
        navigator.popBackStack(R.id.psFoodDistributionByPersonalIdScreen, false)
        refreshState()
    }

    /**
     * Resets the flow for the next scan. The site name, site, default allowances and variant
     * chooser flag are carried over so the values loaded in init are not fetched again.
     */
    fun refreshState() {
        state = FoodDistributionFlowState().run {
            copy(currentDistributionSiteName = state.currentDistributionSiteName)
                .copy(currentSite = state.currentSite)
                .copy(defaultBasketAllowances = state.defaultBasketAllowances)
                .copy(isMultipleVariantChooserEnabled = state.isMultipleVariantChooserEnabled)
        }
    }

    /**
     * Repeats the eligibility check to choose the message. A distributed status or a distribution
     * in this cycle gives "already distributed". Anything else is reported as an invalid code.
     */
    private suspend fun getTokenValidationErrorMessage(tokenId: String): LabelSink.ErrorMessage {
        val transactionId = generateDisbursementTransactionIDUseCase.transform(tokenId)
        val eligibilityIssues = hasAlreadyDistributionsInThisCycle.checkEligibility(
            currentDate = tokenId,
            transactionId = transactionId,
            variant = TransactionVariant.FOOD,
            ignoreMonth = 15
        )
        val isAlreadyDistributed = isDisbursementTransactionDistributed.fetchTransactionStatus(tokenId)
        return if (isAlreadyDistributed || eligibilityIssues) {
            LabelSink.ErrorMessage(R.string.food_already_distributed_error_message)
        } else {
            LabelSink.ErrorMessage(R.string.code_is_invalid)
        }
    }


    /**
     * idx must lie within the beneficiaries list, because List.get throws outside it. The safe
     * calls only skip a missing transaction or list.
     */
    fun selectBeneficiary(idx: Int) {
        state.disbursementTransaction?.beneficiaries?.get(idx)?.let { beneficiary ->
            state = state.copy(beneficiaryToDistribute = beneficiary)
        }
    }

    /**
     * An empty list is shown as an error and also recorded. One beneficiary is selected directly.
     * Several open the chooser dialog, which takes them as an array.
     */
    fun onSelectBeneficiary() {
        val beneficiaries = state.disbursementTransaction?.beneficiaries ?: return
        if (beneficiaries.isEmpty()) {
            // Shows the empty-list error through the label sink
            androidx.activity.e_2.p(R.string.beneficiaries_list_is_empty, labelSink, null, 6)
            recordError(Throwable("Beneficiaries list was empty"))
        } else if (beneficiaries.size == 1) {
            selectBeneficiary(0)
        } else {
            navigator.navigateDirections(
                PSFoodTeldaTixFragmentDirections.showPSFoodDistributionChooseCollectorDialog(
                    beneficiaries.toTypedArray()
                )
            )
        }
    }

    /**
     * codeStr keeps the input as typed. Validation uses the trimmed, upper-cased form with
     * Locale.ROOT so the device locale cannot change the casing.
     */
    fun processCode(codeString: String) {
        launchLoadingSingular {
            state = state.copy(codeStr = codeString)
            validateToken(codeString.uppercase(Locale.ROOT).trim())
        }
    }

    /**
     * The steps run in this order because the daily counter and the mesh message both need the id
     * returned by the distribute call. Navigation comes last so the confirmation screen opens only
     * after they succeed.
     */
    fun confirm() {
        launchLoadingSingular {
            val beneficiaryTransaction = state.disbursementTransaction?.disbursementId
            val beneficiaryId = state.beneficiaryToDistribute?.beneficiaryId
            val transactionType = state.transactionType
            // The mesh state is read once and passed as the online flag, so the distribution
            // records the connectivity seen at confirmation.
            val isOnline = meshProcessor.isActive()

            val disbursementTransactionId = disbursementDistributeUseCase.invoke(
                beneficiaryTransaction = beneficiaryTransaction,
                beneficiaryId = beneficiaryId,
                transactionType = transactionType,
                transactionVariant = TransactionVariant.FOOD,
                online = isOnline,
                selectedAllowances = state.allowances
            )

            addLocalDeviceDailyCounter(
                transactionId = disbursementTransactionId,
                dateTime = DateTime().formatISODateTime(),
                category = PaymentInstrumentSubType.DISBURSEMENT.code,
                beneficiaryId = sessionReader.getLoggedUser()?.beneficiaryId,
                staffId = sessionReader.getStaffId(),
                counterType = DailyCountersType.FOOD_DISTRIBUTION
            )
            meshProcessor.sendMessage(MeshMessage(
                transactionId = disbursementTransactionId,
                type = MeshItemType.FOOD.intoKnownCodified()
            ))
            navigator.navigateDirections(PSFoodTeldaTixFragmentDirections.showPSFoodDistributionConfirmationScreen())
        }
    }

    private companion object
}
