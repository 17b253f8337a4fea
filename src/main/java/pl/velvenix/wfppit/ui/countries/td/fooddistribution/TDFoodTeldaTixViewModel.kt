package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import androidx.navigation.ActionOnlyNavDirections
import app.calvario.TDFoodTeldaTixData
import extensions.user
import mapping.toKnownCodified
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementStatusSource
import pl.velvenix.wfppit.domain.interactors.disbursement.td.DisbursementDistributeUseCase
import pl.velvenix.wfppit.domain.interactors.disbursement.td.TransactionDateUpdater
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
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
import pl.velvenix.wfppit.utils.StringProvider

class TDFoodTeldaTixViewModel(
    private val getAvailableDisbursementTransactionUseCase: TransactionDateUpdater,
    private val disbursementDistributeUseCase: DisbursementDistributeUseCase,
    private val getCurrentDistributionSiteName: GetCurrentDistributionSiteNameUseCase,
    private val isDisbursementTransactionDistributed: DisbursementStatusSource,
    private val addLocalDeviceDailyCounter: SaveDeviceDailyCounter,
    private val sessionReader: UserSessionReader,
    private val stringResources: StringProvider,
    private val soundResources: FeedbackPlayer,
    private val dateTimeProvider: Clock,
    private val configuration: CountrySessionConfig,
    private val meshProcessor: MeshProcessor
) : BaseViewModelData<TDFoodTeldaTixData>(TDFoodTeldaTixData()) {

    val meshData = meshProcessor.status

    init {
        launchLoadingSingular {
            // A missing site name is shown as an empty string.
            data = data.copy(currentDistributionSiteName = getCurrentDistributionSiteName() ?: "")
                .copy(currentSubType = sessionReader.selectedSubType)
        }
    }

    fun clearDistributionDetails() {
        // Returns to the scan screen and keeps it on the stack (inclusive is false).
        navigator.popBackStack(R.id.tdFoodDistributionScreen, false)
        // Site name and subtype are loaded only once in init, so they are carried over; everything
        // else from the previous scan is cleared.
        data = TDFoodTeldaTixData()
            .copy(currentDistributionSiteName = data.currentDistributionSiteName)
            .copy(currentSubType = data.currentSubType)
    }

    fun processCode(codeString: String, barcodeFormat: Int) {
        launchLoadingSingular {
            data = data.copy(resume = false).copy(
                // 256 is the QR code barcode format
                scannedCodeLabel = if (barcodeFormat == 256) {
                    stringResources.formatString(R.string.scanned_qr_code_number, codeString)
                } else {
                    stringResources.formatString(R.string.scanned_item_number, codeString)
                }
            )
            // Upper-casing with Locale.ROOT keeps the token the same whatever the device locale,
            // so it matches stored tokens; trim drops scanner padding.
            validateToken(codeString.toUpperCase(Locale.ROOT).trim())
        }
    }

    private suspend fun validateToken(token: String) {

        // A null result means the token was rejected; a non-null transaction means it can be
        // distributed.
        val positiveActionTransactionMaybe = getAvailableDisbursementTransactionUseCase
            .updateTransactionDate(token, dateTimeProvider.currentDate())

        positiveActionTransactionMaybe?.let { positiveActionTransaction ->
            val selectedCollector = positiveActionTransaction.beneficiaries.first()
            data = data.copy(transaction = positiveActionTransaction)
                .copy(selectedCollector = selectedCollector)
                .copy(beneficiaryName = selectedCollector.beneficiaryName)
            soundResources.playSuccess()
            navigator.navigateDirections(ActionOnlyNavDirections(R.id.showTDFoodDistributionBasketScreen))
        } ?: run {
            errorSink.showLabel(
                getTokenValidationErrorMessage(token),
                configuration.configuration.errorMessagesDuration
            )
            soundResources.playError()
        }
    }

    fun confirmDistribution() {
        launchLoadingSingular {
            // Only valid after a successful scan: transaction must be set, or the !! throws.
            val disbursementTransaction = disbursementDistributeUseCase.distribute(
                date = Date(),
                beneficiaryId = data.selectedCollector?.beneficiaryId,
                tokenId = data.transaction?.transactionId,
                disbursementAllowances = data.transaction!!.allowances,
                isMeshUpdate = meshProcessor.isActive
            )
            // The counter is keyed by the new transaction id; a null result from distribute throws
            // here before anything is counted or sent.
            addLocalDeviceDailyCounter(
                localDeviceId = disbursementTransaction!!.transactionId,
                createdAt = DateFormats.formatIsoDateTime(DateTime()),
                incidentType = PaymentInstrumentSubType.DISBURSEMENT.code,
                userSession = sessionReader.user?.id,
                tokenValue = sessionReader.idToken,
                counterType = DailyCountersType.FOOD_DISTRIBUTION
            )
            // Only sent after the counter is saved; navigation happens only if both steps succeed.
            meshProcessor.sendMessage(
                MeshMessage(
                    meshItemId = disbursementTransaction.transactionId,
                    meshItemType = MeshItemType.FOOD.toKnownCodified()
                )
            )
            navigator.navigate(R.id.showTDFoodDistributionConfirmationScreen)
        }
    }

    /**
     * Used only for rejected tokens: an already distributed token gets its own message, and any
     * other token is reported as not part of the household.
     */
    private suspend fun getTokenValidationErrorMessage(token: String): LabelSink.ErrorMessage {
        return if (isDisbursementTransactionDistributed.fetchTransactionStatus(token)) {
            LabelSink.ErrorMessage(R.string.food_already_distributed_error_message)
        } else {
            LabelSink.ErrorMessage(R.string.not_part_of_the_household_error)

        }
    }

}
