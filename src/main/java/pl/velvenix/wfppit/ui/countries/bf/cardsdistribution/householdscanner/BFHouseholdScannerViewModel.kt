/*
 * Drives the household scanner screen. A scanned or typed code enters through processCode, which
 * runs in a loading coroutine. If cardsTeldaTixData already holds a selected beneficiary, the code
 * is checked against it; otherwise a household is looked up by the code. A found beneficiary then
 * goes to the card-for-distribution use case. On Success the view model plays a sound and
 * navigates onward. On AlreadyDistributed, NotFound or a failed lookup it plays an error sound and
 * shows an error label.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.householdscanner

import pl.velvenix.wfppit.mvvm.LabelSink
import app.mapping.BeneficiaryFlowMapper
import app.mapping.CardFlowMapper
import java.util.Locale
import pl.velvenix.domain.countries.bf.usecase.BFGetCardForDistributionUseCaseImpl
import pl.velvenix.domain.countries.bf.usecase.FindCardUseCase
import pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.bf.usecase.LoadCardUseCase
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryFlowData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

class BFHouseholdScannerViewModel(
    val getBeneficiaryByHouseholdNameUseCase: LoadCardUseCase,
    val getBeneficiaryByHouseholdIDUseCase: FindCardUseCase,
    val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    val beneficiaryMapper: BeneficiaryFlowMapper,
    val itemMapper: CardFlowMapper,
    val soundResources: FeedbackPlayer
) : BaseViewModelData<BFHouseholdScannerViewState>(BFHouseholdScannerViewState()) {

    /**
     * Null until assigned from outside; this class only reads it. When it holds a
     * selectedBeneficiary, scanned codes are compared with that beneficiary instead of being
     * looked up.
     */
    var cardsTeldaTixData: BFCardsTeldaTixData? = null

    /** Leaves the scanner: the close button and a refused camera permission run it. */
    val resumeScanner: Runnable = Runnable { navigator.navigateUp() }

    /** Replaces the state with [change] applied to it. */
    fun setState(change: BFHouseholdScannerViewState.() -> BFHouseholdScannerViewState) {
        // The lambda gets the current state as its receiver, so setState { copy(scannedCodeLabel =
        // "X") } keeps every other field unchanged.
        value = value.change()
    }

    /**
     * Pauses scanning and checks the code, uppercased and trimmed, against the flow's beneficiary
     * or looks the household up by it.
     */
    fun processCode(code: String) {
        launchLoadingSingular {
            try {
                // Clears resume before the lookup starts, so the scanner stops while the code is
                // being checked.
                value = value.copy(resume = false)
                // Normalises the code, for example " ab12 " becomes "AB12".
                onScannedIdEntered(code.uppercase().trim())
            } catch (e: Exception) {
                soundResources.playError()
                errorSink.showError(e, null)
            }
        }
    }

    // With a beneficiary already selected, the scanned ID must match its ID number.
    suspend fun onScannedIdEntered(scannedId: String) {
        val existingData = cardsTeldaTixData
        val currentBeneficiary = existingData?.selectedBeneficiary
        // The scanned ID is already uppercase, so the stored ID is uppercased with Locale.ROOT
        // before comparing; for example, stored "ab12" matches scan "AB12". A beneficiary with a
        // null idNumber never matches and falls to the error branch.
        if (currentBeneficiary != null && scannedId == currentBeneficiary.idNumber?.uppercase(Locale.ROOT)) {
            validateCardOfBeneficiary(currentBeneficiary)
        } else if (currentBeneficiary != null) {
            showError(R.string.id_does_not_match_or_cannot_be_found)
        } else {
            fetchAndValidateBeneficiary(scannedId)
        }
    }

    // Looks the beneficiary up by household name first, then by household ID.
    suspend fun fetchAndValidateBeneficiary(householdId: String) {
        // The same string is tried as a household name and then, only if that returns null, as a
        // household ID.
        val result = getBeneficiaryByHouseholdNameUseCase.loadCard(householdId) ?: getBeneficiaryByHouseholdIDUseCase.findCard(householdId)

        if (result != null) {
            val beneficiary = beneficiaryMapper.toFlowData(result)
            validateCardOfBeneficiary(beneficiary)
        } else {
            showError(R.string.id_does_not_match_or_cannot_be_found)
        }
    }

    /**
     * Asks for the household's card and acts on the result type. Success carries the card that is
     * mapped into the next screen's data.
     */
    suspend fun validateCardOfBeneficiary(beneficiaryFlowData: BFBeneficiaryFlowData) {
        val cardResponse = getCardForDistributionUseCase.getCardForDistribution(beneficiaryFlowData.householdId)

        if (cardResponse is BFGetCardForDistributionUseCaseImpl.CardForDistributionResult.Success) {
            soundResources.playSuccess()
            // The third constructor argument is passed as null here.
            val updatedFlowData = BFCardsTeldaTixData(
                beneficiaryFlowData,
                itemMapper.toCardFlowData(cardResponse.card),
                null
            )
            // A null or blank ID number sends the flow to the collector-ID-missing screen instead
            // of document verification.
            if (beneficiaryFlowData.idNumber.isNullOrBlank()) {
                navigator.navigateDirections(
                    BFHouseholdScannerDirections.ShowBFCollectorIdMissingScreen(bfCardsTeldaTixData = updatedFlowData)
                )
            } else {
                navigator.navigateDirections(
                    BFHouseholdScannerDirections.ShowBFDocumentVerificationScreen(bfCardsTeldaTixData = updatedFlowData)
                )
            }
        } else if (cardResponse is BFGetCardForDistributionUseCaseImpl.CardForDistributionResult.AlreadyDistributed) {
            showError(R.string.payment_instrument_already_distributed)
        } else if (cardResponse is BFGetCardForDistributionUseCaseImpl.CardForDistributionResult.NotFound) {
            showError(R.string.payment_instrument_not_found)
        }
    }

    /**
     * Shared by every failure path that has a known message, so each one gets the error sound plus
     * an error-styled label.
     */
    fun showError(messageResId: Int) {
        soundResources.playError()
        errorSink.showLabel(LabelSink.ErrorMessage(messageResId), isError = true)
    }
}
