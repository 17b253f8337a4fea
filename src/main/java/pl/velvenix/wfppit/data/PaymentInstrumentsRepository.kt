/*
 * Connects the local payment-instrument store and the remote payment-instrument API to the domain
 * layer. Read methods run a DAO query and convert each returned entity to a domain
 * PaymentInstrument. Two of them wrap the query in a Pager that loads 100 rows per page without
 * placeholders and emits a Flow of PagingData. Write methods wrap domain objects in their network
 * models, bundle them into one request and return the Retrofit Response unread, so callers must
 * check success themselves. The repository keeps no state beyond the DAO and API it is given.
 */
package pl.velvenix.wfppit.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map

import app.payment.LostItemsData
import app.payment.LostPaymentInstrument

import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao
import pl.velvenix.wfppit.data.network.CancelDistributionRequest
import pl.velvenix.wfppit.data.network.DistributeRequest
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.data.network.FinalCheckRequest
import pl.velvenix.wfppit.data.network.PaymentInstrumentApi
import pl.velvenix.wfppit.data.network.RedeemRequest
import pl.velvenix.wfppit.data.network.ReturnRequest
import pl.velvenix.wfppit.data.network.UpdateSimCardsRequest
import pl.velvenix.wfppit.data.network.model.CancelledDistributionModel
import pl.velvenix.wfppit.data.network.model.DistributionModel
import pl.velvenix.wfppit.data.network.model.FinalCheckModel
import pl.velvenix.wfppit.data.network.model.RedeemedPIModel
import pl.velvenix.wfppit.data.network.model.ReturnItemModel
import pl.velvenix.wfppit.data.network.model.SimCardUpdateModel
import pl.velvenix.wfppit.domain.model.CancelledDistribution
import pl.velvenix.wfppit.domain.model.Distribution
import pl.velvenix.wfppit.domain.model.FinalCheck
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.RedeemedPI
import pl.velvenix.wfppit.domain.model.ReturnItem
import pl.velvenix.wfppit.domain.model.SimCardUpdate

import kotlinx.coroutines.flow.map

import retrofit2.Response

/**
 * Both collaborators are public vals, so callers can also reach the DAO and API directly.
 */
class PaymentInstrumentsRepository(val dao: PaymentInstrumentDao, val api: PaymentInstrumentApi) {

    /**
     * The enum lists are reduced to their code values before they reach the query, and a null
     * filterDate is passed through unchanged.
     */
    fun getByBoxTabAndSiteFlow(
        siteId: String,
        filterDate: String?,
        boxTabs: List<DistributionBoxTab>,
        piSubTypes: List<PaymentInstrumentSubType>
    ) =
        Pager(PagingConfig(
            pageSize = 100, enablePlaceholders = false
        )) {
            // This lambda is a PagingSource factory. Pager calls it again each time the source is
            // invalidated, so it must build a new source on every call.
            dao.observeStatuses(
                siteId,
                filterDate,
                boxTabs.map { it.code },
                piSubTypes.map { it.code }
            )
        }.flow.map {
            // The outer map is the coroutine Flow operator over each PagingData. This inner map is
            // the paging operator over the items in a page, which is why both map imports are
            // needed.
            it.map { entity ->
                entity.toPaymentInstrument()
            }
        }

    // Pages the raw entities of the "for distribution" and "return denied" tabs
    fun getPIWithCounterData(
        piSubTypes: List<PaymentInstrumentSubType>
    ) =
        Pager(PagingConfig(
            pageSize = 100, enablePlaceholders = false
        )) {
            // Both tab codes are fixed here and only the subtype filter varies. The flow is not
            // mapped, so collectors receive the DAO's entity type rather than PaymentInstrument.
            dao.observeAll(
                DistributionBoxTab.FOR_DISTRIBUTION.code,
                DistributionBoxTab.RETURN_DENIED.code,
                piSubTypes.map { it.code }
            )
        }.flow

    suspend fun getByBoxTab(
        site: String?,
        paymentInstrumentSubType: List<PaymentInstrumentSubType>,
        tab: DistributionBoxTab
    ): List<PaymentInstrument> {
        // This is a one-shot, unpaged load whose results are all mapped at once. An empty subtype
        // list reaches the DAO as an empty code list.
        return dao.updateStatuses(tab.code, site, paymentInstrumentSubType.map { it.code })
            .map { it.toPaymentInstrument() }
    }

    suspend fun getByHouseholdId(
        householdId: String,
        type: PaymentInstrumentType
    ): PaymentInstrument? {
        // Passes the household id, the type code and PaymentInstrumentStatus.CURRENT to
        // dao.updateStatus. A null result skips the let block and the method returns null.
        dao.updateStatus(householdId, type.code, PaymentInstrumentStatus.CURRENT)?.let {
            return it.toPaymentInstrument()
        }
        return null
    }

    suspend fun getByHouseholdName(
        householdName: String,
        type: PaymentInstrumentType
    ): PaymentInstrument? {
        // Same pattern as the id lookup, but it passes the household name to dao.setStatus.
        dao.setStatus(householdName, type.code, PaymentInstrumentStatus.CURRENT)?.let {
            return it.toPaymentInstrument()
        }
        return null
    }

    /**
     * The safe call yields null when the DAO finds no row.
     */
    suspend fun getByScopecardNumber(barcode: String, type: PaymentInstrumentType) =
        dao.findByScopecardNumber(barcode, type.code)?.toPaymentInstrument()

    /**
     * The barcode argument goes to findAllByUser with the CARD type fixed. The result is a list,
     * empty when nothing matches.
     */
    suspend fun getCardByPhoneNumber(barcode: String) =
        dao.findAllByUser(barcode, PaymentInstrumentType.CARD.code).map {
            it.toPaymentInstrument()
        }

    /**
     * Passes scopecardNumber to dao.findByPhoneNumber together with the tab and type codes.
     */
    suspend fun getByScopecardNumberAndBoxTab(
        scopecardNumber: String,
        boxTab: DistributionBoxTab,
        type: PaymentInstrumentType
    ) =
        dao.findByPhoneNumber(scopecardNumber, boxTab.code, type.code)?.toPaymentInstrument()

    suspend fun getByBarcodeAndBoxTab(barcode: String, tab: DistributionBoxTab, type: PaymentInstrumentType) =
        dao.findByCardNumber(barcode, tab.code, type.code)?.toPaymentInstrument()

    /**
     * The lookup runs through dao.updateCycle with the barcode and type code.
     */
    suspend fun getByBarcode(barcode: String, type: PaymentInstrumentType) =
        dao.updateCycle(barcode, type.code)?.toPaymentInstrument()

    /**
     * Hands the whole barcode list to dao.removeByIds and maps every returned entity.
     */
    suspend fun getByBarcodes(barcodes: List<String>) =
        dao.removeByIds(barcodes).map { it.toPaymentInstrument() }

    /**
     * Retrofit returns HTTP error statuses inside the Response, while transport failures throw
     * from this suspend call.
     */
    suspend fun cancelDistributions(cancelledDistributions: List<CancelledDistribution>): Response<Void> =
        api.cancelDistribution(CancelDistributionRequest(cancelledDistributions.map { CancelledDistributionModel(it) }))

    suspend fun distribute(distributions: List<Distribution>): Response<Void> =
        api.distribute(DistributeRequest(distributions.map { DistributionModel(it) }))

    suspend fun returnItems(returnedItems: List<ReturnItem>): Response<Void> =
        api.returnPaymentInstrument(ReturnRequest(returnedItems.map { ReturnItemModel(it) }))

    suspend fun getByBoxNumberAndTab(
        boxNumber: String,
        boxTab: DistributionBoxTab
    ) = dao.findAllWithStatus(boxNumber, boxTab.code).map { it.toPaymentInstrument() }

    /**
     * Unlike its siblings, this method has no declared return type, so it takes whatever
     * api.redeem returns.
     */
    suspend fun redeem(redeemed: List<RedeemedPI>) =
        api.redeem(RedeemRequest(redeemed.map { RedeemedPIModel(it) }))

    suspend fun finalCheck(list: List<FinalCheck>): Response<Void> =
        api.finalCheck(FinalCheckRequest(list.map { FinalCheckModel(it) }))

    suspend fun updateSimCards(list: List<SimCardUpdate>): Response<Void> =
        api.updateSimCards(UpdateSimCardsRequest(list.map { SimCardUpdateModel(it) }))

    /**
     * Each lost instrument keeps only its barcode and distribution date, alongside the household
     * name and id number.
     */
    suspend fun getLostPIs(idLookup: String): LostItemsData =
        api.getLostItems(idLookup).let {
            LostItemsData(it.householdName, it.idNumber, it.paymentInstruments.map { pi ->
                LostPaymentInstrument(pi.barcode, pi.distributedOn)
            })
        }

    // The names the view models read the household lookups under.
    suspend fun getPaymentInstrumentByHouseholdId(householdId: String, type: PaymentInstrumentType) = getByHouseholdId(householdId, type)
    /**
     * Each alias delegates unchanged, so any change to getByHouseholdId reaches all of them.
     */
    suspend fun getPaymentInstrument(householdId: String, type: PaymentInstrumentType) = getByHouseholdId(householdId, type)
    suspend fun paymentInstrumentByHouseholdId(householdId: String, type: PaymentInstrumentType) = getByHouseholdId(householdId, type)
    suspend fun findByHouseholdId(householdId: String, type: PaymentInstrumentType) = getByHouseholdId(householdId, type)
    suspend fun getInstrument(householdId: String, type: PaymentInstrumentType) = getByHouseholdId(householdId, type)
    suspend fun getHouseholds(householdId: String, type: PaymentInstrumentType) = getByHouseholdId(householdId, type)
    /**
     * These two aliases route to the name lookup instead of the id lookup.
     */
    suspend fun getPaymentInstrumentByHouseholdName(householdName: String, type: PaymentInstrumentType) = getByHouseholdName(householdName, type)
    suspend fun findByHouseholdName(householdName: String, paymentInstrumentType: PaymentInstrumentType) = getByHouseholdName(householdName, paymentInstrumentType)

}
