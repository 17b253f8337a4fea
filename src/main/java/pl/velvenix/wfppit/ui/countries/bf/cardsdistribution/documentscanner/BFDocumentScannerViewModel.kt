/*
 * Drives the document scanner's ID check. A scanned or typed ID is normalized, then either
 * compared with a beneficiary already chosen in the flow or used to fetch one, and the household's
 * card is then looked up for distribution. A match plays the success sound and navigates to card
 * verification, or to household selection for households with several cards. Each failure branch
 * plays the error sound and shows a label through errorSink. The resume flag in the view state is
 * cleared before each check.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner

import pl.velvenix.wfppit.mvvm.LabelSink
import androidx.annotation.StringRes
import app.mapping.BeneficiaryFlowMapper
import app.mapping.CardFlowMapper
import pl.velvenix.domain.countries.bf.usecase.BFGetCardForDistributionUseCaseImpl
import pl.velvenix.domain.countries.bf.usecase.CardTypeClassifier
import pl.velvenix.domain.countries.bf.usecase.CardTypeClassifierImpl
import pl.velvenix.domain.countries.bf.usecase.FetchCardUseCase
import pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryFlowData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.searchbyname.BFSelectHouseholdDirections
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

class BFDocumentScannerViewModel(
    val getBeneficiaryByIdNumberUseCase: FetchCardUseCase,
    val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    val getBeneficiaryHouseholdMembershipTypeUseCase: CardTypeClassifier,
    val beneficiaryMapper: BeneficiaryFlowMapper,
    val itemMapper: CardFlowMapper,
    val soundResources: FeedbackPlayer,
) : BaseViewModelData<BFDocumentScannerViewState>(BFDocumentScannerViewState()) {

    /**
     * When this holds a selectedBeneficiary, scanned IDs are only compared with that beneficiary
     * and no lookup by ID is made.
     */
    var cardsTeldaTixData: BFCardsTeldaTixData? = null

    /** The current state, read and replaced as a whole by the scanner screen. */
    var state: BFDocumentScannerViewState
        get() = value
        set(newState) {
            value = newState
        }

    /**
     * Pauses scanning and matches the code, uppercased and trimmed, against the flow's beneficiary
     * or looks the beneficiary up by it, as the typed-code button does.
     */
    fun processCode(code: String) {
        launchLoadingSingular {
            try {
                // Clearing resume pauses scanning while the check runs;
                // ScannerButtonClickListener's fallback action sets it back to true.
                value = value.copy(resume = false)
                // Example: " ab123 " becomes "AB123" before matching.
                matchOrFetchBeneficiary(code.uppercase().trim(), this@BFDocumentScannerViewModel)
            } catch (e: Exception) {
                soundResources.playError()
                errorSink.showError(e, null)
            }
        }
    }

    companion object {
        // A beneficiary chosen earlier must match the scanned ID; without one, the beneficiary is looked up by ID.
        suspend fun matchOrFetchBeneficiary(idNumber: String, model: BFDocumentScannerViewModel) {
            val beneficiary = model.cardsTeldaTixData?.selectedBeneficiary

            if (beneficiary != null) {
                // Only the stored ID is uppercased here, since the incoming one was already
                // uppercased and trimmed by the caller; a null stored ID never matches.
                if (idNumber == beneficiary.idNumber?.uppercase()) {
                    model.validateCardOfBeneficiary(beneficiary)

                } else {
                    model.showErrorMessage(R.string.id_does_not_match_or_cannot_be_found)
                }
            } else {
                model.fetchAndValidateBeneficiary(idNumber)
            }
        }
    }

    /**
     * A null fetch result and a NoCards classification both end in the same not-found message.
     * SingleCard goes straight to card validation, while MultipleCards hands over to household
     * selection.
     */
    suspend fun fetchAndValidateBeneficiary(idNumber: String) {
        getBeneficiaryByIdNumberUseCase.fetchCard(idNumber)?.let { beneficiary ->
            val cardKind = getBeneficiaryHouseholdMembershipTypeUseCase.classify(beneficiary)
            when (cardKind) {
                CardTypeClassifierImpl.CardKind.SingleCard -> {
                    validateCardOfBeneficiary(beneficiaryMapper.toFlowData(beneficiary))
                }

                CardTypeClassifierImpl.CardKind.MultipleCards -> {
                    val flowData = BFCardsDistributionCollectorFlowData(
                        beneficiaryMapper.toFlowData(beneficiary),
                        hasAlreadyVerifiedDocument = true
                    )
                    navigator.navigateDirections(
                        BFSelectHouseholdDirections
                            .showBFSelectHouseholdScreen(flowData)
                    )
                }

                CardTypeClassifierImpl.CardKind.NoCards -> {
                    showErrorMessage(R.string.id_does_not_match_or_cannot_be_found)
                }
            }
        } ?: showErrorMessage(R.string.id_does_not_match_or_cannot_be_found)
    }

    /**
     * Plays the error sound before showing the label, so every error branch here gives both audio
     * and on-screen feedback.
     */
    fun showErrorMessage(@StringRes id: Int) {
        soundResources.playError()
        errorSink.showLabel(LabelSink.ErrorMessage(id), isError = true)
    }

    suspend fun validateCardOfBeneficiary(beneficiary: BFBeneficiaryFlowData) {
        // The card is looked up by the beneficiary's householdId, not by the individual, and the
        // three result kinds are handled below.
        val cardForDistributionResult = getCardForDistributionUseCase.getCardForDistribution(
            beneficiary.householdId
        )
        when (cardForDistributionResult) {
            is BFGetCardForDistributionUseCaseImpl.CardForDistributionResult.Success -> {
                cardForDistributionResult.card.let { item ->

                    val itemFlowData = itemMapper.toCardFlowData(item)

                    val cardsTeldaTixData =
                        BFCardsTeldaTixData(beneficiary, itemFlowData, null)
                    // The success sound plays only on this path, right before navigating to
                    // verification.
                    soundResources.playSuccess()
                    navigator.navigateDirections(
                        BFDocumentScannerScreenDirections
                            .showBFCardVerificationScreenAction(cardsTeldaTixData)
                    )
                }
            }
            is BFGetCardForDistributionUseCaseImpl.CardForDistributionResult.AlreadyDistributed -> {
                showErrorMessage(R.string.payment_instrument_already_distributed)
            }
            is BFGetCardForDistributionUseCaseImpl.CardForDistributionResult.NotFound -> {
                showErrorMessage(R.string.payment_instrument_not_found)
            }
        }
    }
}
