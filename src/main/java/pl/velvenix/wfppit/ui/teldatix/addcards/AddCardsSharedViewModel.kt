package pl.velvenix.wfppit.ui.teldatix.addcards

import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.DeleteBoxesUseCase
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader

class AddCardsSharedViewModel(
        private val syncProcessor: SyncCoordinator,
        val changeCustodianship: ChangeCustodianship,
        val sessionReader: UserSessionReader,
        val configuration: CountrySessionConfig,
        val addForDistributionUseCase: DeleteBoxesUseCase
) : BaseViewModelData<AddCardsSharedData>(AddCardsSharedData()) {

    /**
     * Jobs are cancelled first so no running job can write results after the reset.
     */
    fun clear() {
        jobs.cancelAll()
        // Every list is emptied in one assignment, so observers never see a half-cleared state;
        // isLoading is left as it was.
        value = value.withInstruments(emptyList()).withSelectedIds(emptyList()).withHandovers(emptyList()).withRemovedIds(emptyList()).withIds(emptyList())
    }

    fun confirmAddCards(): suspend () -> Unit = {
    }
}
