/*
 * Builds a Paging flow of SRF boxes for one tab, with placeholders disabled so unloaded items are
 * not counted.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import pl.velvenix.wfppit.data.BoxRepository
import pl.velvenix.wfppit.data.network.SRFBoxTab
import pl.velvenix.wfppit.domain.model.Box
import app.session.PaymentSubTypeProvider

private const val PAGE_SIZE = 5

class GetSRFBoxesFlow(
    private val boxRepository: BoxRepository,
    private val getSupportedSubTypes: PaymentSubTypeProvider
) {
    operator fun invoke(tab: SRFBoxTab): Flow<PagingData<Box>> {
        // The factory creates a new GetSRFBoxesPagingSource each time the Pager needs one, such as
        // after invalidation, because an invalidated PagingSource cannot be reused.
        return Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            GetSRFBoxesPagingSource(boxRepository, getSupportedSubTypes, tab)
        }.flow
    }
}
