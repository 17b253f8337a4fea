/*
 * This interface is the data contract of the send-and-receive screens for boxes of items. Every
 * call suspends, and every call is scoped by a country and an item type. The reads give counts,
 * details of one box by barcode or by scopecard number for a desired action, and one page of a
 * tab's boxes. The writes confirm or delete a box by its id, and the hand-over actions move
 * handoverables together with boxed item codes.
 */
package repository

import app.sendreceive.BoxHandoverable
import app.sendreceive.SendAndReceiveCounts
import app.sendreceive.SendAndReceiveDetails
import app.sendreceive.SendAndReceiveTabBox
import pl.velvenix.domain.common.sendandreceive.types.DesiredSendAndReceiveAction
import pl.velvenix.domain.common.sendandreceive.types.SendAndReceiveTab
import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.common.types.Office

interface SendAndReceiveRepository {
    suspend fun getSendAndReceiveCounts(country: Country, type: ItemType): SendAndReceiveCounts

    /**
     * The barcode and scopecard lookups take the same action, which states what the caller intends
     * to do with the box.
     */
    suspend fun getSendAndReceiveDetailsByBarcode(
        country: Country,
        type: ItemType,
        barcode: String,
        action: DesiredSendAndReceiveAction
    ): SendAndReceiveDetails

    suspend fun getSendAndReceiveDetailsByScopecardNumber(
        country: Country,
        type: ItemType,
        scopecardNumber: String,
        action: DesiredSendAndReceiveAction
    ): SendAndReceiveDetails

    /**
     * Both filters are nullable, so a tab can be listed by page alone.
     */
    suspend fun getSendAndReceiveBoxes(
        country: Country,
        type: ItemType,
        tab: SendAndReceiveTab,
        id: String?,
        barcode: String?,
        page: Int,
    ): List<SendAndReceiveTabBox>

    suspend fun confirmBox(country: Country, type: ItemType, id: String)

    suspend fun deleteBox(country: Country, type: ItemType, id: String)

    /**
     * The hand-over actions all take the handoverables plus the boxed item codes as strings, and
     * some also take a target office or site.
     */
    suspend fun acceptHandover(country: Country, type: ItemType, handoverables: List<BoxHandoverable>, boxedItems: List<String>)

    suspend fun acceptHandoverAndHandover(country: Country, type: ItemType, officeId: String, handoverables: List<BoxHandoverable>, boxedItems: List<String>)

    suspend fun addForDistribution(country: Country, type: ItemType, distributionSiteId: String, handoverables: List<BoxHandoverable>, boxedItems: List<String>)

    /**
     * This one alone takes a whole Office; the other actions pass the office or site by its id.
     */
    suspend fun handover(country: Country, type: ItemType, office: Office, handoverables: List<BoxHandoverable>, boxedItems: List<String>)

    suspend fun addToOfficeAndHandover(country: Country, type: ItemType, officeId: String, handoverables: List<BoxHandoverable>, boxedItems: List<String>)

    suspend fun changeSite(country: Country, type: ItemType, distributionSiteId: String, handoverables: List<BoxHandoverable>, boxedItems: List<String>)

    suspend fun addToOffice(country: Country, type: ItemType, handoverables: List<BoxHandoverable>, boxedItems: List<String>)
}
