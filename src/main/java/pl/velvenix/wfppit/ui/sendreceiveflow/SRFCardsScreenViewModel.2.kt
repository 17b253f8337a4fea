package pl.velvenix.wfppit.ui.sendreceiveflow

import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.interactors.box.GetPITabsBadgeCount
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReceiveMessagesUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig

/**
 * State starts from the default SRFCardsScreenData before any load finishes.
 */
class SRFCardsScreenViewModel(
    private val getPITabsBadgeCount: GetPITabsBadgeCount,
    private val getSendAndReceiveCountsUseCase: ReceiveMessagesUseCase,
    private val logoutHelper: LogoutHelper,
    private val configuration: CountrySessionConfig
) : BaseViewModelData<SRFCardsScreenData>(SRFCardsScreenData()) {

    /**
     * Loading starts as soon as the view model is built, so the first refresh needs no call from
     * the screen.
     */
    init {
        refreshData()
    }

    private fun refreshData() {
        launchLoadingSingular { }
    }
}
