/*
 * Loads the two badge counts into SRFCardsScreenData, once on creation and again on each
 * refreshData call. A pending logout skips the load. A configuration flag chooses between the
 * older badge-count interactor and the newer send-and-receive use case. Both map handedOver to
 * deniedBoxesCount and received to receivedBoxesCount.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.interactors.box.GetPITabsBadgeCount
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReceiveMessagesUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig

class SRFCardsScreenViewModel(
    private val getPITabsBadgeCount: GetPITabsBadgeCount,
    private val getSendAndReceiveCountsUseCase: ReceiveMessagesUseCase,
    private val logoutHelper: LogoutHelper,
    private val configuration: CountrySessionConfig
) : BaseViewModelData<SRFCardsScreenData>(SRFCardsScreenData()) {

    init {
        refreshData()
    }

    fun refreshData() {
        launchLoadingSingular {
            // Any logout action other than NO_ACTION ends the load and keeps the previous counts.
            if (logoutHelper.logoutAction.value != LogoutHelper.Action.NO_ACTION) {
                return@launchLoadingSingular
            }

            if (!configuration.configuration.useNewSendAndReceiveEndpoints) {
                // A null result from the older interactor leaves the state unchanged, while the
                // newer use case's result is always written.
                getPITabsBadgeCount()?.let {
                    setValue(value.copy(deniedBoxesCount = it.handedOver, receivedBoxesCount = it.received))
                }
                return@launchLoadingSingular
            }

            val result = getSendAndReceiveCountsUseCase.receiveMessages()
            setValue(value.copy(deniedBoxesCount = result.handedOver, receivedBoxesCount = result.received))
        }
    }
}
