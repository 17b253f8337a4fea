/*
 * Drives the undo-distribution screen: it stores the session flow type at creation, finds the
 * distributed item and its distribution by barcode, and undoes that distribution. refreshData
 * fills the state that undoDistribution later reads, so without the new endpoints flag refreshData
 * must first have stored an instrument. The outcome reaches the user as a message, and the screen
 * then navigates back.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import extensions.showMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItems
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionsRepositoryWrapper
import pl.velvenix.wfppit.domain.interactors.distribution.UndoDistribution
import pl.velvenix.wfppit.domain.pit2.carddistribution.interactors.CancelCardDistributionInteractor
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader

class UndoDistributionScreenViewModel(
    private val getDistributedItems: GetDistributedItems,
    private val getDistributions: DistributionsRepositoryWrapper,
    private val undoDistribution: UndoDistribution,
    private val cancelCardDistributionInteractor: CancelCardDistributionInteractor,
    private val configuration: CountrySessionConfig,
    sessionReader: UserSessionReader
) : BaseViewModelData<UndoDistributionScreenData>(UndoDistributionScreenData()) {
    /**
     * The flow type is read once here, when the view model is created.
     */
    init {
        val type = sessionReader.flow
        value = value.copy(flowType = type)
    }

    fun refreshData(barcode: String) {
        viewModelScope.launch {
            val instrument =
                getDistributedItems(true)
                    .singleOrNull { it.barcode == barcode }
            // Only an unambiguous match is used; several matches leave the distribution empty
            val distribution = getDistributions.distributionsRepository.getAll()
                .singleOrNull {
                    // With no instrument, this compares each instrument id against null.
                    it.paymentInstrumentId == instrument?.id
                }
            // Both values are stored even when null, so a barcode with no unique match clears any
            // earlier instrument and distribution.
            value = value.copy(paymentInstrument = instrument)
                .copy(distribution = distribution)
        }
    }


    fun undoDistribution(barcode: String) {
        viewModelScope.launch {
            try {

                // The new send-and-receive endpoints flag picks card cancellation; otherwise the
                // plain undistribute path is used.
                if (configuration.configuration.useNewSendAndReceiveEndpoints) cancelCardDistributionInteractor(barcode)
                else undoDistribution.invoke(value.paymentInstrument!!.id)

                errorSink.showMessage(R.string.distribution_was_canceled_successfully)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorSink.showMessage(R.string.undo_distribute_failed)

            }
            // Runs after both success and failure, so the screen closes either way.
            navigator.navigateBack()
        }
    }
}
