/*
 * Drives a distribution flow for the LNS transaction variant, where all screens share one
 * PSLNSTeldaTixData value that is replaced by copies. A personal id is looked up as a transaction.
 * A requested transaction loads its beneficiary and opens the basket screen, and any other state
 * shows the already-distributed error. An id with no transaction is checked against the cycle and
 * opens the add collector screen with a default basket. Confirming the basket distributes, records
 * a daily counter, sends a mesh message and then opens the confirmation.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import androidx.navigation.ActionOnlyNavDirections
import basket.BasketItem
import app.distribution.PSLNSTeldaTixData
import pl.velvenix.codified.enums.CodifiedEnum
import org.joda.time.DateTime
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementTransactionSource
import pl.velvenix.wfppit.domain.interactors.disbursement.StringTransformer
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.DisbursementDefaultAllowanceProvider
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PSDisbursementDistributeUseCase
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PSDisbursementEligibilityChecker
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.LNSNewBeneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.Status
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
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.FeedbackPlayer
import usersession.currentUser

class PSLNSTeldaTixViewModel(
    private val getDisbursementTransactionUseCase: DisbursementTransactionSource,
    private val disbursementDistributeUseCase: PSDisbursementDistributeUseCase,
    private val getCurrentDistributionSiteName: GetCurrentDistributionSiteNameUseCase,
    private val getDefaultBasketAllowancesUseCase: DisbursementDefaultAllowanceProvider,
    private val addLocalDeviceDailyCounter: SaveDeviceDailyCounter,
    private val hasAlreadyDistributionsInThisCycle: PSDisbursementEligibilityChecker,
    private val generateDisbursementTransactionIDUseCase: StringTransformer,
    private val dateTimeProvider: Clock,
    private val soundResources: FeedbackPlayer,
    private val sessionReader: UserSessionReader,
    private val configuration: CountrySessionConfig,
    private val meshProcessor: MeshProcessor
) : BaseViewModelData<PSLNSTeldaTixData>(PSLNSTeldaTixData()) {

    /**
     * Exposes the mesh processor's status as it is; meshStatus returns this same object.
     */
    val status = meshProcessor.status

    init {
        // Fills the header fields once; refreshHeader later carries these three fields into each
        // fresh state.
        launchLoadingSingular {
            val data = value
            value = data.copy(
                currentDistributionSiteName = getCurrentDistributionSiteName() ?: ""
            ).run {
                val user = sessionReader.currentUser()
                copy(distributorName = "${user?.firstName} ${user?.lastName}")
            }.run {
                copy(
                    isChangeSubFlowBtnVisible = TransactionVariant.variantCodesFor(sessionReader.permissions).size > 1
                )
            }

        }
    }

    fun refreshHeader() {
        with(value) {
            // Starts from a default state, so the transaction, collector, baskets and entered id
            // are all cleared. Inside run, this is the new copy, so this@with is needed to read
            // the old header values.
            value = PSLNSTeldaTixData().copy(
                currentDistributionSiteName = currentDistributionSiteName
            ).run {
                copy(
                    distributorName = this@with.distributorName,
                    isChangeSubFlowBtnVisible = this@with.isChangeSubFlowBtnVisible
                )
            }
        }
    }

    fun confirmDistribution(itemsToDistribution: List<BasketItem>) {
        // The allowances are stored before the coroutine starts, so the call below reads them from
        // the state; integer quantities become Double, for example 3 becomes 3.0.
        value = value.copy(selectedDisbursementAllowances = itemsToDistribution.map {
            DisbursementAllowance(it.name, it.quantity.toDouble(), it.unit)
        })
        launchLoadingSingular {
            // For a beneficiary off the list, the collector and transaction are null, and the
            // typed beneficiary goes in lnsBeneficiary instead. The returned id serves as both the
            // counter barcode and the mesh message id.
            val transactionId = disbursementDistributeUseCase(
                householdId = value.selectedCollector?.id,
                transactionId = value.transaction?.transactionId,
                allowances = value.selectedDisbursementAllowances,
                variant = TransactionVariant.LNS,
                isTokenized = false,
                lnsBeneficiary = value.outOfTheListNewBeneficiary
            )

            addLocalDeviceDailyCounter(
                barcode = transactionId,
                date = DateFormats.formatIsoDateTime(DateTime()),
                subTypeCode = PaymentInstrumentSubType.DISBURSEMENT.code,
                userId = sessionReader.currentUser()?.id,
                idToken = sessionReader.idToken,
                counterType = DailyCountersType.LNS
            )

            meshProcessor.sendMessage(
                MeshMessage(transactionId, CodifiedEnum.Known(MeshItemType.LNS))
            )
            // Navigation runs only after the distribution, the counter and the mesh message have
            // all returned inside the coroutine.
            navigator.navigate(R.id.psLNSDistributionConfirmationScreen)
        }
    }

    fun navigateUp() {
        navigator.navigateUp()
    }

    /** Leaves the confirmation for the personal id screen with a fresh state for the next beneficiary. */
    fun closeConfirmation() {
        // With inclusive false, the personal id screen stays on the stack and becomes the top
        // screen.
        navigator.popBackStack(R.id.psLnsDistributionByPersonalIdScreen, false)
        refreshHeader()
    }

    fun openEditBasket() {
        navigator.navigateDirections(ActionOnlyNavDirections(R.id.showPSLNSDistributionEditBasketScreen))
    }

    fun showAlreadyDistributedError() {
        errorSink.showLabel(
            LabelSink.ErrorMessage(R.string.food_already_distributed_error_message),
            false,
            configuration.configuration.errorMessagesDuration
        )
        soundResources.playError()
    }

    private suspend fun validateToken(token: String) {
        // Saves or looks up the transaction for the token under the LNS variant and today's date;
        // a null result means the id has no transaction.
        val transaction = getDisbursementTransactionUseCase.saveTransaction(
            token, TransactionVariant.LNS, dateTimeProvider.currentDate()
        )
        if (transaction != null) {
            if (transaction.state == TransactionState.REQUESTED) {
                // The first beneficiary becomes the collector; first() throws
                // NoSuchElementException on an empty list.
                val beneficiary = transaction.beneficiaries.first()
                value = value.copy(
                    transaction = transaction,
                    selectedCollector = beneficiary
                ).run {
                    copy(beneficiaryNameToShow = beneficiary.name)
                }.run {
                    // The children count is stored as text, for example 2 becomes "2".
                    copy(numberOfChildrenToShow = "${transaction.householdChildren}")
                }
                soundResources.playSuccess()
                navigator.navigateDirections(ActionOnlyNavDirections(R.id.showPSLNSDistributionBasketScreen))
            } else {
                // transaction already performed
                showAlreadyDistributedError()
            }
        } else {
            // handle beneficiary out of the list
            validateTransactionOutOfTheList(token)
        }
    }

    suspend fun validateTransactionOutOfTheList(token: String) {
        val transactionVariant = TransactionVariant.LNS
        // The id used for the cycle check is derived from the token, not taken from any saved
        // transaction.
        val generatedTransactionId = generateDisbursementTransactionIDUseCase.transform(token)
        val alreadyDistributed =
            hasAlreadyDistributionsInThisCycle.checkEligibility(
                token,
                generatedTransactionId,
                transactionVariant,
                15
            )
        // A true result counts as already distributed and blocks the new beneficiary.
        if (alreadyDistributed) {
            showAlreadyDistributedError()
        } else {
            // The new beneficiary starts with only the token filled in, with NOT_SELECTED status
            // and empty text fields.
            val outOfTheListNewBeneficiary = LNSNewBeneficiary(
                "", Status.NOT_SELECTED, "", "", token, null
            )
            val state = value.copy(
                isOutOfDistributionList = true
            ).run {
                withOutOfTheListNewBeneficiary(outOfTheListNewBeneficiary)
            }
            // The default LNS basket replaces any previous one; a null result becomes an empty
            // list.
            value = state.copy(
                outOfTheListBasket = getDefaultBasketAllowancesUseCase.loadDefaultAllowances(
                    TransactionVariant.LNS
                ).orEmpty()
            )
            soundResources.playSuccess()
            navigator.navigateDirections(ActionOnlyNavDirections(R.id.showPSLNSDistributionAddCollectorScreen))
        }
    }

    fun processCode(codeString: String) {
        launchLoadingSingular {
            // The raw text is kept for display, while the lookup uses the uppercased and trimmed
            // form, for example " ab12 " becomes "AB12".
            value = value.copy(enteredPersonalId = codeString)
            val customerIdCode = codeString.uppercase().trim()
            validateToken(customerIdCode)
        }
    }

    // The screens read the state under these names.
    val uiState get() = liveData

    /**
     * currentUiState, currentData and state all return the same current value.
     */
    fun currentUiState() = value

    val meshStatus get() = status

    fun currentData() = value

    /** Back and cancel on the edit basket screen return to the basket. */
    fun closeEditBasket() = navigateUp()

    fun cancelEditBasket() = navigateUp()

    val stateLiveData get() = liveData

    val state get() = value

    /**
     * Replaces the whole state with no merging, so any field the caller leaves out is lost.
     */
    fun updateData(newValue: PSLNSTeldaTixData) {
        value = newValue
    }

    /** Back or cancel on the add collector screen drops the collector typed so far. */
    fun discardNewBeneficiary() {
        // Only the beneficiary is cleared; isOutOfDistributionList and the out-of-list basket keep
        // their values.
        value = value.copy(outOfTheListNewBeneficiary = null)
    }

    fun navigateBack() = navigateUp()

    /** Keeps the personal id as it is typed. */
    fun sendPersonalId(personalId: String) {
        // Only stores the id; processCode performs the check.
        value = value.copy(enteredPersonalId = personalId)
    }

    /** The OK button checks the personal id typed so far. */
    fun confirmPersonalIdByBrowserBarcode() = processCode(value.enteredPersonalId.orEmpty())

    /** Back on the basket screen goes back to the screen before it. */
    fun onBackPressed() = navigateUp()

    companion object
}
