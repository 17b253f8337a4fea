/*
 * Moves box data between the local DAOs, the remote status API and the domain Box model. Paged
 * reads wrap a BoxDao query in a Pager of PAGE_SIZE rows and map each row to a Box. The SRF reads
 * call the API and convert each SRFBoxModel with toBox. saveBoxes and removeBoxes both build
 * BoxWithPaymentInstruments records and hand them to addWithPIs, keyed by joining id, tab and last
 * destination office id.
 */
package pl.velvenix.wfppit.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.data.entity.BoxEntity
import app.data.entity.BoxWithPaymentInstruments
import app.data.entity.PaymentInstrumentEntity
import app.enums.EnumLookup
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import pl.velvenix.wfppit.data.db.dao.BoxDao
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.data.network.DistributionBoxesResponse
import pl.velvenix.wfppit.data.network.MobileStatusFlow
import pl.velvenix.wfppit.data.network.PaymentInstrumentStatusApi
import pl.velvenix.wfppit.data.network.SRFBoxTab
import pl.velvenix.wfppit.data.network.model.DistributionBoxModel
import pl.velvenix.wfppit.data.network.model.DistributionPaymentInstrumentModel
import pl.velvenix.wfppit.data.network.model.SRFBoxModel
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.Custodianship
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * The boxes of the PIT database (with their payment instruments) and the box endpoints of the
 * payment-instrument status API. Box tabs and subtypes are stored by their codes.
 */
class BoxRepositoryImpl(
    private val boxDao: BoxDao,
    private val paymentInstrumentDao: PaymentInstrumentDao,
    private val api: PaymentInstrumentStatusApi
) : BoxRepository {

    override fun getByBoxTabsFlow(tabs: List<*>): Flow<*> {
        // A DistributionBoxTab gives its code, any other element its toString, and a null element
        // stays null.
        val codes = tabs.map { (it as? DistributionBoxTab)?.code ?: it?.toString() }
        val subTypes = ArrayList(PaymentInstrumentSubType.values().map { it.code })
        // Pager calls this factory again for each new paging source, as after an invalidation, so
        // the captured codes and subTypes are reused every time.
        return Pager(PagingConfig(PAGE_SIZE)) {
            // Only the first two codes reach the query. A single tab fills both arguments, so
            // [RETURN] queries the RETURN code twice, a third tab is ignored, and an empty list
            // passes two nulls.
            boxDao.getBoxesPaged(codes.getOrNull(0), codes.getOrNull(1) ?: codes.getOrNull(0), subTypes)
        }.flow.map { page -> page.map { it.toBox() } }
    }

    /**
     * The stored box of the tab whose number is filter, among the subtypes statusesOrdered lists.
     */
    override suspend fun getBoxesByTab(
        filter: String?,
        statusesOrdered: List<*>,
        tabType: DistributionBoxTab
    ): Serializable? {
        // Non-subtype elements fall back to toString, and Kotlin's toString on null yields the
        // text null, so a null element is passed as that string.
        val subTypes = ArrayList(statusesOrdered.map { (it as? PaymentInstrumentSubType)?.code ?: it.toString() })
        return boxDao.updateWithPI(tabType.code, filter, subTypes)?.toBox()
    }

    /**
     * One page of the mobile-status endpoint: filter is the distribution site, limit the time of the
     * last synchronization.
     */
    override suspend fun fetchDistributionBoxes(
        filter: String?,
        page: String?,
        limit: String?,
        status: MobileStatusFlow?,
        subType: PaymentInstrumentSubType?
    ): DistributionBoxesResponse =
        api.getMobileStatus(filter.orEmpty(), page, limit, status?.code, subType?.code)

    /**
     * Boxes whose subtype is null always pass the filter; with an empty subTypes list only those
     * are saved.
     */
    override suspend fun saveBoxes(boxes: List<Box>, subTypes: List<PaymentInstrumentSubType>) {
        val codes = subTypes.map { it.code }
        // Each key joins id, tab code and lastToOfficeId as text, and a null part becomes the text
        // null: id B1, tab code T and office 7 give B1T7, and no tab gives B1null7.
        boxDao.addWithPIs(boxes.filter { it.subType == null || it.subType.code in codes }.map { box ->
            BoxWithPaymentInstruments(
                BoxEntity(
                    key = box.id + box.boxTab?.code + box.lastToOfficeId,
                    id = box.id,
                    number = box.number,
                    oldNumber = box.oldNumber,
                    boxTab = box.boxTab?.code,
                    lastFromOfficeId = box.lastFromOfficeId,
                    lastToOfficeId = box.lastToOfficeId,
                    lastActionDate = box.lastActionDate,
                    subType = box.subType?.code
                ),
                box.paymentInstruments.map { PaymentInstrumentEntity(it) }
            )
        })
    }

    /**
     * Writes the boxes fetched from the mobile-status endpoint, with their payment instruments, for
     * the given distribution site.
     */
    override suspend fun removeBoxes(boxIds: Set<DistributionBoxModel>, subTypeName: String) {
        // The key joins id, unwrapped tab text and lastToOfficeId as in saveBoxes; the box's
        // subtype comes from its first payment instrument and is null when it has none.
        boxDao.addWithPIs(boxIds.map { model ->
            val boxTab = model.boxTab?.unwrap()?.toString()
            // subTypeName becomes each instrument's siteId in toEntity, and the instruments get
            // the box's tab text but no boxKey.
            BoxWithPaymentInstruments(
                BoxEntity(
                    key = model.id + boxTab + model.lastToOfficeId,
                    id = model.id,
                    number = model.number,
                    oldNumber = model.oldNumber,
                    boxTab = boxTab,
                    lastFromOfficeId = model.lastFromOfficeId,
                    lastToOfficeId = model.lastToOfficeId,
                    lastActionDate = model.lastActionDate,
                    subType = model.paymentInstruments.firstOrNull()?.subType
                ),
                model.paymentInstruments.map { it.toEntity(subTypeName, boxTab) }
            )
        })
    }

    /**
     * Subtypes go to the API as their codes and a null applicationIds as an empty string; every
     * returned SRFBoxModel is mapped with toBox.
     */
    override suspend fun getSrfBoxesPage(
        boxTab: SRFBoxTab,
        pageNumber: Int?,
        pageSize: Int?,
        applicablePaymentInstrumentTypes: List<PaymentInstrumentSubType>,
        applicationIds: String?
    ): List<Box> = api.getPaymentInstrumentStatus(
        boxTab.getValue(),
        pageNumber,
        pageSize,
        applicablePaymentInstrumentTypes.map { it.code },
        applicationIds.orEmpty()
    ).boxes.map { it.toBox() }

    override fun getBoxesByTabWithItFlow(number: String, types: List<PaymentInstrumentSubType>, tab: SRFBoxTab): Flow<List<Box>> = flow {
        // Emits exactly one list, then the flow completes. number goes to the API as
        // applicationIds with no paging, and only boxes whose number equals it ignoring case are
        // kept: AB12 matches ab12, and a box with a null number is dropped.
        emit(getSrfBoxesPage(tab, null, null, types, number).filter { it.number.equals(number, ignoreCase = true) })
    }

    /** Drops the boxes no payment instrument is left in. */
    override suspend fun syncBoxes() {
        // Reads the stored list first and then deletes exactly those rows, in two separate DAO
        // calls.
        boxDao.delete(boxDao.getAll())
    }

    override suspend fun clearBoxes() {
        boxDao.clear()
    }

    override fun getReturnedBoxes(subTypes: List<PaymentInstrumentSubType>): Flow<PagingData<Box>> {
        // The return tab code fills both tab arguments of the query getByBoxTabsFlow uses,
        // filtered by the caller's subtypes instead of all of them.
        val returnTab = DistributionBoxTab.RETURN.code
        val codes = ArrayList(subTypes.map { it.code })
        return Pager(PagingConfig(PAGE_SIZE)) { boxDao.getBoxesPaged(returnTab, returnTab, codes) }
            .flow.map { page -> page.map { it.toBox() } }
    }

    private fun DistributionPaymentInstrumentModel.toEntity(siteId: String, boxTab: String?) = PaymentInstrumentEntity(
        id = id,
        barcode = barcode,
        siteId = siteId,
        scopecardNumber = scopecardNumber,
        boxKey = null,
        boxTab = boxTab,
        boxNumber = boxNumber,
        boxOldNumber = boxOldNumber,
        currentStatus = currentStatus,
        type = type,
        subType = subType,
        sequence = sequence,
        lastNumberDigits = lastNumberDigits,
        householdId = householdId,
        householdName = householdName,
        cardPhoneNumber = cardPhoneNumber,
        lastCustodianship = custodianship?.let {
            // A model without custodianship gives a null lastCustodianship; otherwise each of its
            // fields is copied across by name.
            Custodianship(
                custodianshipFromUserName = it.fromUserName,
                custodianshipFromOfficeId = it.fromOfficeId,
                custodianshipFromUserId = it.fromUserId,
                createdAt = it.createdAt,
                status = it.status,
                action = it.action,
                description = it.description
            )
        }
    )

    /**
     * Office ids, date, action and status all come from the last handover custodianship, and the
     * counter from paymentInstrumentAmount. The subtype lookup result is cast to a nullable
     * PaymentInstrumentSubType, so subType may be null.
     */
    private fun SRFBoxModel.toBox() = Box(
        id = boxId,
        number = boxNumber,
        oldNumber = boxOldNumber,
        lastFromOfficeId = lastHandoverCustodianshipFromOfficeId,
        lastToOfficeId = lastHandoverCustodianshipToOfficeId,
        lastActionDate = lastHandoverCustodianshipCreatedAt,
        paymentInstrumentsCounter = paymentInstrumentAmount,
        action = lastHandoverCustodianshipAction,
        status = lastHandoverCustodianshipStatus,
        type = type,
        subType = EnumLookup.lookup(PaymentInstrumentSubType::class.java, subType).getEnumOrNull() as PaymentInstrumentSubType?
    )

    private companion object {
        // Rows per page for both Pagers, in getByBoxTabsFlow and getReturnedBoxes.
        const val PAGE_SIZE = 20
    }
}
