/*
 * Declares how callers obtain the paged boxes of one send-and-receive tab as a Flow.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import pl.velvenix.domain.common.sendandreceive.types.SendAndReceiveTab
import app.sendreceive.SendAndReceiveTabBox

interface ObservePagesUseCase {
    fun observePages(tab: SendAndReceiveTab): Flow<PagingData<SendAndReceiveTabBox>>
}
