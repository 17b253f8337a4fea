/*
 * Bridges a remote nested payment instrument API and a local DAO, converting network models and
 * database entities into the domain NestedPaymentInstrument. Synced models are stored per site and
 * read back by barcode or as a paged list. Details are fetched live from the API, and pending
 * actions are posted to it in one batch request.
 */
package pl.velvenix.wfppit.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.data.entity.NestedPaymentInstrumentEntity
import app.enums.EnumLookup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.velvenix.wfppit.data.db.dao.NestedPaymentInstrumentDao
import pl.velvenix.wfppit.data.network.NestedPIsActionsRequest
import pl.velvenix.wfppit.data.network.NestedPaymentInstrumentApi
import pl.velvenix.wfppit.data.network.model.NestedPIActionModel
import pl.velvenix.wfppit.data.network.model.NestedPaymentInstrumentModel
import pl.velvenix.wfppit.domain.model.NestedPIAction
import pl.velvenix.wfppit.domain.model.NestedPIStatus
import pl.velvenix.wfppit.domain.model.NestedPaymentInstrument
import retrofit2.Response

class NestedPaymentInstrumentsRepository(
    val nestedPaymentInstrumentApi: NestedPaymentInstrumentApi,
    val nestedPaymentInstrumentDao: NestedPaymentInstrumentDao,
) {

    /**
     * Each model becomes an entity tagged with the given site id, and a missing updatedAt is
     * stored as an empty string instead of null.
     */
    suspend fun saveAll(siteId: String, nestedPaymentInstruments: List<NestedPaymentInstrumentModel>) {
        nestedPaymentInstrumentDao.insertAll(nestedPaymentInstruments.map {
            NestedPaymentInstrumentEntity(
                paymentInstrumentId = it.paymentInstrumentId,
                nestedPaymentInstrumentId = it.nestedPaymentInstrumentId,
                barcode = it.barcode,
                status = it.status,
                siteId = siteId,
                updatedAt = it.updatedAt ?: ""
            )
        })
    }

    suspend fun getByBarcodeAndStatus(barcode: String, status: NestedPIStatus): NestedPaymentInstrument? {
        return nestedPaymentInstrumentDao.getByBarcodeAndStatus(barcode, status.code)?.toNestedPaymentInstrument()
    }

    /**
     * Only siteId is a parameter, because the status is fixed to REDEEMED. Pages hold 100 rows
     * with no placeholders, and entities are converted to the domain type as each page loads.
     */
    fun getByStatusAndSiteFlow(siteId: String): Flow<PagingData<NestedPaymentInstrument>> {
        return Pager(
            config = PagingConfig(pageSize = 100, enablePlaceholders = false),
            pagingSourceFactory = { nestedPaymentInstrumentDao.getByStatusAndSite(NestedPIStatus.REDEEMED.code, siteId) }
        ).flow.map { pagingData: PagingData<NestedPaymentInstrumentEntity> ->
            pagingData.map { it.toNestedPaymentInstrument() }
        }
    }

    /**
     * The result has an empty siteId because the API model carries none. The status code is
     * resolved through EnumLookup and force-unwrapped, so an unrecognised code throws instead of
     * returning null.
     */
    suspend fun getNestedPIDetails(dis: String): NestedPaymentInstrument? {
        return nestedPaymentInstrumentApi.getNestedPaymentInstrumentDetails(dis)?.let {
            NestedPaymentInstrument(
                paymentInstrumentId = it.paymentInstrumentId,
                nestedPaymentInstrumentId = it.nestedPaymentInstrumentId,
                barcode = it.barcode,
                status = EnumLookup.lookup(NestedPIStatus::class.java, it.status).getEnumOrNull()!! as NestedPIStatus,
                updatedAt = it.updatedAt,
                siteId = "",
                validityEnd = it.validityEnd,
            )
        }
    }

    /**
     * All actions go in a single request, each wrapped in a NestedPIActionModel. The raw Retrofit
     * response is returned, so callers must check whether it succeeded.
     */
    suspend fun sendActions(pendingActions: List<NestedPIAction>): Response<Void> {
        return nestedPaymentInstrumentApi.updateNestedPaymentInstruments(
            request = NestedPIsActionsRequest(
                data = pendingActions.map {
                    NestedPIActionModel(nestedPIAction = it)
                }
            )
        )
    }
}
