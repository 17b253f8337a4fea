/*
 * Runs the search-by-name step of card distribution: it loads every card as beneficiary flow data
 * into the list state and then routes the beneficiary the user picks.
 * performPendingBeneficiaryValidation classifies the picked beneficiary. A single card goes to
 * validateCardOfBeneficiary, several cards go to the household selection screen, and no card gives
 * an error. validateCardOfBeneficiary looks up the household's card and, on success, navigates to
 * either collector-ID entry or document verification. Every failure path plays the error sound and
 * posts an error label through showErrorWithSound.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.searchbyname

import pl.velvenix.wfppit.mvvm.LabelSink
import androidx.annotation.StringRes
import app.mapping.BeneficiaryFlowMapper
import app.mapping.CardFlowMapper
import pl.velvenix.domain.countries.bf.usecase.CardTypeClassifier
import pl.velvenix.domain.countries.bf.usecase.GetAllCardsUseCase
import pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.bf.usecase.BFGetCardForDistributionUseCaseImpl
import pl.velvenix.domain.countries.bf.usecase.CardTypeClassifierImpl
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryFlowData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import pl.velvenix.wfppit.utils.FeedbackPlayer

class BFSearchByNameViewModel(
    private val getBeneficiariesUseCase: GetAllCardsUseCase,
    private val getCardToDistributionUseCase: GetCardForDistributionUseCase,
    private val getBeneficiaryHouseholdMembershipTypeUseCase: CardTypeClassifier,
    private val beneficiaryMapper: BeneficiaryFlowMapper,
    private val itemMapper: CardFlowMapper,
    private val soundResources: FeedbackPlayer) : BaseViewModelData<BFSearchByNameViewState>(BFSearchByNameViewState()) {

    /**
     * The sound plays before the label is posted, so each failure gives both audio and on-screen
     * feedback from one call.
     */
    private fun showErrorWithSound(@StringRes stringResId: Int) {
        soundResources.playError()
        errorSink.showLabel(LabelSink.ErrorMessage(stringResId), isError = true)
    }

    /**
     * Loads every stored beneficiary into the state, for the name search list.
     */
    fun setBeneficiariesList() {
        launchLoadingSingular {
            // Each listAllCards entry is mapped to flow data one by one, and copy replaces only
            // the list while keeping the other state fields. An empty result leaves an empty list.
            value = value.copy(beneficiaries = getBeneficiariesUseCase.listAllCards().map { beneficiaryMapper.toFlowData(it) })
        }
    }

    /**
     * One household goes on to its card; several households go to the household choice first.
     */
    fun performPendingBeneficiaryValidation(beneficiary: Beneficiary) {
        launchLoadingSingular {
            // The domain Beneficiary is converted once; the same record is fed to the classifier
            // and mapped to flow data in both navigation branches.
            val record = beneficiaryMapper.toBeneficiaryData(beneficiary)
            when (getBeneficiaryHouseholdMembershipTypeUseCase.classify(record)) {
                CardTypeClassifierImpl.CardKind.SingleCard -> validateCardOfBeneficiary(beneficiaryMapper.toFlowData(record))
                // The household screen receives hasAlreadyVerifiedDocument = false, and
                // BFSelectHouseholdScreen copies that flag into its own view model state.
                CardTypeClassifierImpl.CardKind.MultipleCards -> navigator.navigateDirections(
                    BFSelectHouseholdDirections.showBFSelectHouseholdScreen(
                        BFCardsDistributionCollectorFlowData(beneficiaryMapper.toFlowData(record), hasAlreadyVerifiedDocument = false)
                    )
                )
                // NoCards has no screen to go to, so it ends the flow here with a not-found error.
                CardTypeClassifierImpl.CardKind.NoCards -> showErrorWithSound(R.string.beneficiary_not_found)
            }
        }
    }

    private suspend fun validateCardOfBeneficiary(beneficiary: BFBeneficiaryFlowData) {
        // The card is looked up by householdId alone, and each of the three result kinds is
        // handled below.
        when (val result = getCardToDistributionUseCase.getCardForDistribution(beneficiary.householdId)) {
            is BFGetCardForDistributionUseCaseImpl.CardForDistributionResult.Success -> {
                val data = BFCardsTeldaTixData(beneficiary, itemMapper.toCardFlowData(result.card), null)
                // The success sound plays before navigation; the two other results play the error
                // sound instead.
                soundResources.playSuccess()
                // A beneficiary without an ID number cannot have it verified, so the collector-ID
                // screen comes first.
                if (beneficiary.idNumber.isNullOrBlank()) {
                    navigator.navigateDirections(BFSelectHouseholdDirections.ShowBFCollectorIdMissingScreen(data))
                } else {
                    navigator.navigateDirections(BFSelectHouseholdDirections.ShowBFDocumentVerificationScreen(data))
                }
            }
            // A card that was already handed out is reported and the flow goes no further.
            BFGetCardForDistributionUseCaseImpl.CardForDistributionResult.AlreadyDistributed ->
                showErrorWithSound(R.string.payment_instrument_already_distributed)
            // NotFound shows a different message from NoCards above: the household was classified
            // as having a card, but no card came back for its householdId.
            BFGetCardForDistributionUseCaseImpl.CardForDistributionResult.NotFound ->
                showErrorWithSound(R.string.payment_instrument_not_found)
        }
    }
}
