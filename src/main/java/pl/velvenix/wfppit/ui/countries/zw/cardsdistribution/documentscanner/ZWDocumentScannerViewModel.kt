/*
 * Turns an entered or scanned ID code into one of three outcomes: navigation to card verification,
 * navigation to household selection, or an error sound and message. processCode normalizes the
 * code and pauses scanning. handleCode then either compares the code with a beneficiary already
 * chosen in cardsTeldaTixData or, when none is chosen, looks the beneficiary up and branches on
 * its distribution status. A match and the single-card case both end in validateCardOfBeneficiary,
 * which fetches the household's card. showErrorMessage and the catch in processCode both play the
 * error sound before reporting.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner

import pl.velvenix.wfppit.mvvm.LabelSink
import androidx.annotation.StringRes
import org.slf4j.LoggerFactory
import java.util.Locale
import app.prinonor.BeneficiaryFlowMapper
import app.prinonor.ZWCardFlowMapper
import pl.velvenix.domain.countries.zw.usecase.CardDistributionStatusMapper
import pl.velvenix.domain.countries.zw.usecase.CardDistributionStatusMapperImpl
import pl.velvenix.domain.countries.zw.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.zw.usecase.GetCardUseCase
import pl.velvenix.domain.countries.zw.usecase.ZWGetCardForDistributionUseCaseImpl
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWBeneficiaryFlowData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.searchbyname.ZWSearchByNameDirections
import pl.velvenix.wfppit.utils.FeedbackPlayer

class ZWDocumentScannerViewModel(
    private val getBeneficiaryByIdNumberUseCase: GetCardUseCase,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val getBeneficiaryHouseholdMembershipTypeUseCase: CardDistributionStatusMapper,
    private val beneficiaryMapper: BeneficiaryFlowMapper,
    private val itemMapper: ZWCardFlowMapper,
    private val soundResources: FeedbackPlayer,
) : BaseViewModelData<ZWDocumentScannerViewState>(ZWDocumentScannerViewState()) {
    private val logger = LoggerFactory.getLogger(javaClass)

    /**
     * When this holds a selectedBeneficiary, handleCode only compares codes against that
     * beneficiary's ID and does no lookup; when it is null or has no selected beneficiary, codes
     * are looked up by ID.
     */
    var cardsTeldaTixData: ZWCardsTeldaTixData? = null

    // Normalizes the entered code, pauses scanning and handles it; any failure is reported and logged
    fun processCode(codeString: String) {
        launchLoadingSingular {
            try {
                // Uppercasing with Locale.ROOT and then trimming turns " ab12 " into "AB12", so
                // case and surrounding spaces do not affect matching or lookup.
                val code = codeString.uppercase(Locale.ROOT).trim()
                // resume stays false after handling, whether it succeeds or fails; within these
                // files only DocumentScannerClickListener's default action sets it back to true.
                value = value.copy(resume = false)
                handleCode(code, this@ZWDocumentScannerViewModel)
            } catch (e: Exception) {
                soundResources.playError()
                errorSink.showError(e, null)
                logger.error("process code exception: {}", e)
            }
        }
    }

    /**
     * For a selected beneficiary with ID "ab12", code "AB12" validates their card while "AB13"
     * shows the not-found error; with no selected beneficiary, the code goes to
     * fetchAndValidateBeneficiary instead.
     */
    internal suspend fun handleCode(code: String, model: ZWDocumentScannerViewModel) {
        val selectedBeneficiary = model.cardsTeldaTixData?.selectedBeneficiary
        // The stored ID is uppercased as well, so the comparison ignores case, but the stored ID
        // is not trimmed.
        val dbCode = selectedBeneficiary?.idNumber?.uppercase()
        if (selectedBeneficiary != null && code == dbCode) {
            model.validateCardOfBeneficiary(selectedBeneficiary)
        } else if (selectedBeneficiary != null) {
            model.showErrorMessage(R.string.id_does_not_match_or_cannot_be_found)
        } else {
            model.fetchAndValidateBeneficiary(code)
        }
    }

    /**
     * Looks the beneficiary up by code, then branches on the mapped status: a single card is
     * validated directly, multiple cards open household selection, and no cards shows an error.
     */
    internal suspend fun fetchAndValidateBeneficiary(code: String) {
        val beneficiary = getBeneficiaryByIdNumberUseCase.invoke(code)
        // A failed lookup returns early with the same message used when a code does not match the
        // selected beneficiary.
        if (beneficiary == null) {
            showErrorMessage(R.string.id_does_not_match_or_cannot_be_found)
            return
        }

        val distributionStatus = getBeneficiaryHouseholdMembershipTypeUseCase.mapStatus(beneficiary)
        if (distributionStatus == CardDistributionStatusMapperImpl.DistributionStatus.SingleCardStatus) {
            val beneficiaryData = beneficiaryMapper.toFlowDataFromRecord(beneficiary)
            validateCardOfBeneficiary(beneficiaryData)
        } else if (distributionStatus == CardDistributionStatusMapperImpl.DistributionStatus.MultipleCardsStatus) {
            // hasAlreadyVerifiedDocument = true marks that the beneficiary's document was just
            // scanned, so it needs no second verification.
            val beneficiaryFlowData = ZWCardsDistributionCollectorFlowData(
                selectedBeneficiary = beneficiaryMapper.toFlowDataFromRecord(
                    beneficiary,
                ),
                hasAlreadyVerifiedDocument = true,
            )
            navigator.navigateDirections(
                ZWSearchByNameDirections.showZWSelectHouseholdScreen(beneficiaryFlowData),
            )
        } else if (distributionStatus == CardDistributionStatusMapperImpl.DistributionStatus.NoCardsStatus) {
            showErrorMessage(R.string.id_does_not_match_or_cannot_be_found)
        }
    }

    /**
     * Plays the error sound, then shows the string resource as an error label; it is shared by the
     * mismatch, not-found and card-result errors.
     */
    internal fun showErrorMessage(@StringRes messageId: Int) {
        soundResources.playError()
        errorSink.showLabel(LabelSink.ErrorMessage(messageId), isError = true)
    }

    /**
     * Fetches the card for the beneficiary's household and handles each CardResult: Success plays
     * the success sound and opens card verification, while WrongTab and NotFound each show their
     * own message.
     */
    private suspend fun validateCardOfBeneficiary(beneficiary: ZWBeneficiaryFlowData) {
        return when (
            val card = getCardForDistributionUseCase.invoke(
                beneficiary.householdId,
            )
        ) {
            is ZWGetCardForDistributionUseCaseImpl.CardResult.Success -> {
                val data = ZWCardsTeldaTixData(
                    beneficiary,
                    itemMapper.map(
                        card.card,
                    ),
                    null,
                )
                soundResources.playSuccess()
                navigator.navigateDirections(
                    ZWDocumentScannerDirections.showZWCardVerificationScreenAction(
                        data,
                    ),
                )
            }

            ZWGetCardForDistributionUseCaseImpl.CardResult.WrongTab -> showErrorMessage(
                R.string.payment_instrument_already_distributed,
            )

            ZWGetCardForDistributionUseCaseImpl.CardResult.NotFound -> showErrorMessage(
                R.string.payment_instrument_not_found,
            )
        }
    }
}
