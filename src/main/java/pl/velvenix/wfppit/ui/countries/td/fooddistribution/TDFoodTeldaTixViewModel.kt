/*
 * Runs a food-distribution flow: it validates a scanned token, shows the matching transaction's
 * basket, and confirms the hand-out. All screen state is one TDFoodTeldaTixData value held by the
 * base view model, and every action replaces it with a modified copy. On creation the view model
 * loads the site name and the selected subtype. processCode stores the transaction and collector
 * that confirmDistribution later reads, so confirmation only works after a successful scan.
 * clearDistributionDetails resets the flow but keeps the values loaded at start-up.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import androidx.navigation.ActionOnlyNavDirections
import app.calvario.TDFoodTeldaTixData
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import pl.velvenix.codified.enums.CodifiedEnum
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
import usersession.currentUser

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

    /**
     * Exposes the mesh processor's status stream directly, so the UI can observe it.
     */
    val meshData = meshProcessor.status

    init {
        launchLoadingSingular {
            // A missing site name becomes an empty string, so the field is never null.
            value = value.copy(currentDistributionSiteName = getCurrentDistributionSiteName() ?: "")
                .copy(currentSubType = sessionReader.selectedSubType)
        }
    }

    fun clearDistributionDetails() {
        // Passing false keeps the distribution screen itself on the back stack and removes only
        // the screens above it.
        navigator.popBackStack(R.id.tdFoodDistributionScreen, false)
        // Site name and subtype are copied over because they are loaded only once, in init, and a
        // plain reset would lose them.
        value = TDFoodTeldaTixData()
            .copy(currentDistributionSiteName = value.currentDistributionSiteName)
            .copy(currentSubType = value.currentSubType)
    }

    fun processCode(codeString: String, barcodeFormat: Int) {
        launchLoadingSingular {
            value = value.copy(resume = false).copy(
                // 256 is the QR code barcode format
                scannedCodeLabel = if (barcodeFormat == 256) {
                    stringResources.formatString(R.string.scanned_qr_code_number, codeString)
                } else {
                    stringResources.formatString(R.string.scanned_item_number, codeString)
                }
            )
            // Uppercasing with Locale.ROOT keeps locale-specific casing rules out of the token.
            // For example, " ab12 " becomes "AB12" before the lookup.
            validateToken(codeString.uppercase(Locale.ROOT).trim())
        }
    }

    private suspend fun validateToken(token: String) {

        val positiveActionTransactionMaybe = getAvailableDisbursementTransactionUseCase
            .updateTransactionDate(token, dateTimeProvider.currentDate())

        // A null result from updateTransactionDate is treated as a failed validation and goes to
        // the error branch.
        positiveActionTransactionMaybe?.let { positiveActionTransaction ->
            val selectedCollector = positiveActionTransaction.beneficiaries.first()
            value = value.copy(transaction = positiveActionTransaction)
                .copy(selectedCollector = selectedCollector)
                .copy(beneficiaryNameToShow = selectedCollector.name)
            soundResources.playSuccess()
            navigator.navigateDirections(ActionOnlyNavDirections(R.id.showTDFoodDistributionBasketScreen))
        } ?: run {
            // How long the error shows comes from the country configuration, and the specific
            // message depends on the transaction's distribution status.
            errorSink.showLabel(
                getTokenValidationErrorMessage(token),
                false,
                configuration.configuration.errorMessagesDuration
            )
            soundResources.playError()
        }
    }

    fun confirmDistribution() {
        launchLoadingSingular {
            // This requires a transaction from an earlier successful scan; otherwise the !! on
            // allowances throws. When the mesh is active, forceSync is set.
            val disbursementTransaction = disbursementDistributeUseCase.distribute(
                date = Date(),
                tokenId = value.selectedCollector?.id,
                transactionId = value.transaction?.transactionId,
                allowances = value.transaction!!.allowances,
                forceSync = meshProcessor.isActive()
            )
            // The daily counter is keyed by the distributed transaction's id, and a null
            // distribute result throws here. Because of that, the mesh message and navigation
            // below run only after a counter is saved.
            addLocalDeviceDailyCounter(
                barcode = disbursementTransaction!!.transactionId,
                date = DateFormats.formatIsoDateTime(DateTime()),
                subTypeCode = PaymentInstrumentSubType.DISBURSEMENT.code,
                userId = sessionReader.currentUser()?.id,
                idToken = sessionReader.idToken,
                counterType = DailyCountersType.FOOD_DISTRIBUTION
            )
            // Peers on the mesh are told about the transaction as a FOOD item.
            meshProcessor.sendMessage(
                MeshMessage(
                    transactionId = disbursementTransaction.transactionId,
                    itemType = CodifiedEnum.Known(MeshItemType.FOOD)
                )
            )
            navigator.navigate(R.id.showTDFoodDistributionConfirmationScreen)
        }
    }

    private suspend fun getTokenValidationErrorMessage(token: String): LabelSink.ErrorMessage {
        // If the status check says the token was already distributed, that message is shown; any
        // other failure is reported as "not part of the household".
        return if (isDisbursementTransactionDistributed.fetchTransactionStatus(token)) {
            LabelSink.ErrorMessage(R.string.food_already_distributed_error_message)
        } else {
            LabelSink.ErrorMessage(R.string.not_part_of_the_household_error)

        }
    }

}
