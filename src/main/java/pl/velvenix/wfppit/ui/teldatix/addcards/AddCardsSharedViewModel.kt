/*
 * Holds the shared add-cards state and the services the confirmation step uses. The click listener
 * calls clear() and confirmAddCards(). confirmAddCards returns a suspend lambda that calls the
 * top-level confirmAddCards, imported under another name, only when invoked, so the caller picks
 * the coroutine it runs in.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancelChildren
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.DeleteBoxesUseCase
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.addcards.confirmAddCards as confirmAddCardsRequest

class AddCardsSharedViewModel(
        private val syncProcessor: SyncCoordinator,
        val changeCustodianship: ChangeCustodianship,
        val sessionReader: UserSessionReader,
        val configuration: CountrySessionConfig,
        val addForDistributionUseCase: DeleteBoxesUseCase
) : BaseViewModelData<AddCardsSharedData>(AddCardsSharedData()) {

    fun clear() {
        // Cancels work started earlier, such as a running confirmation, before the state is wiped,
        // so that work stops instead of finishing after the reset.
        viewModelScope.coroutineContext.cancelChildren()
        value = value.withInstruments(emptyList()).withSelectedIds(emptyList()).withHandovers(emptyList()).withRemovedIds(emptyList()).withIds(emptyList())
    }

    fun confirmAddCards(): suspend () -> Unit = {
        confirmAddCardsRequest()
    }

    /** The names the add-cards confirmation uses for the sync processor and this view model's log. */
    val synchronizationProcessor: SyncCoordinator get() = syncProcessor
    val logger = LoggerFactory.getLogger(javaClass)
}
