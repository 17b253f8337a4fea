package pl.velvenix.wfppit.data

import java.io.Serializable
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.data.network.DistributionBoxesResponse
import pl.velvenix.wfppit.data.network.MobileStatusFlow
import pl.velvenix.wfppit.data.network.SRFBoxTab
import pl.velvenix.wfppit.data.network.model.DistributionBoxModel
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * Interface defining the contract for accessing and managing box data.
 */
interface BoxRepository {

    /**
     * Provides a flow of boxes for the given tabs.
     */
    fun getByBoxTabsFlow(tabs: List<*>): Flow<*>

    /**
     * The result is typed only as Serializable, so callers
     * must cast it to the concrete type they expect.
     */
    suspend fun getBoxesByTab(
        filter: String?,
        statusesOrdered: List<*>,
        tabType: DistributionBoxTab
    ) : Serializable?

    /**
     * Fetches distribution boxes based on the given parameters.
     */
    suspend fun fetchDistributionBoxes(
        filter: String?,
        page: String?,
        limit: String?,
        status: MobileStatusFlow?,
        subType: PaymentInstrumentSubType?
    ): DistributionBoxesResponse

    /**
     * Saves a list of boxes along with their associated subtypes.
     */
    suspend fun saveBoxes(boxes: List<Box>, subTypes: List<PaymentInstrumentSubType>)

    /**
     * Removes specified boxes for a given subtype name.
     */
    suspend fun removeBoxes(boxIds: Set<DistributionBoxModel>, subTypeName: String)

    /**
     * Fetches a page of SRF tab boxes based on the tab and filters.
     */
    suspend fun getSrfBoxesPage(
        boxTab: SRFBoxTab,
        pageNumber: Int?,
        pageSize: Int?,
        applicablePaymentInstrumentTypes: List<PaymentInstrumentSubType>,
        applicationIds: String?
    ): List<Box>

    /**
     * The boxes of an SRF tab whose number matches, read from the server when the flow is collected.
     */
    fun getBoxesByTabWithItFlow(number: String, types: List<PaymentInstrumentSubType>, tab: SRFBoxTab): Flow<List<Box>>

    suspend fun syncBoxes()

    suspend fun clearBoxes()

    /**
     * The stored boxes of the RETURN tab with the given subtypes, paged, most recent action first.
     */
    fun getReturnedBoxes(subTypes: List<PaymentInstrumentSubType>): Flow<PagingData<Box>>
}
