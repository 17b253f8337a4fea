/*
 * Adapts a send-and-receive network API to the domain repository interface by translating domain
 * values into the strings and request models the API expects. Every method turns the country into
 * its code and the item type into a string via toItemTypeModel().describe() before calling the
 * API. Read methods map the API response back to domain types, either inline or through mapper
 * extensions. Write methods wrap mapped boxes and raw barcode strings in a
 * HandoverablesRequestModel, inside a request type specific to each action. The only shared state
 * is an immutable date formatter used by changeSite, and no call order is enforced between
 * methods.
 */
package pl.velvenix.data.common.sendandreceive

import api.SendAndReceiveApi
import keys.toItemType
import keys.toItemTypeModel
import mappers.toRequestModel
import mappers.toSendAndReceiveDetails
import mappers.toSubType
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import pl.velvenix.domain.common.sendandreceive.types.DesiredSendAndReceiveAction
import pl.velvenix.domain.common.sendandreceive.types.SendAndReceiveTab
import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.common.types.Office
import pl.velvenix.network.common.sendandreceive.models.requests.AcceptHandoverAndHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.AcceptHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.AddForDistributionRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.AddToOfficeAndHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.AddToOfficeRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxedItemHandoverableRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.ChangeSiteRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.HandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.HandoverablesRequestModel
import repository.SendAndReceiveRepository
import app.sendreceive.BoxHandoverable
import app.sendreceive.SendAndReceiveCounts
import app.sendreceive.SendAndReceiveDetails
import app.sendreceive.SendAndReceiveTabBox

/**
 * Holds no cache or session state, so each call goes straight to the API and any exception it
 * throws reaches the caller unchanged.
 */
class SendAndReceiveRepositoryImpl(private val sendAndReceiveApi: SendAndReceiveApi) : SendAndReceiveRepository {
    /**
     * Joda's ISO formatter prints with milliseconds and the zone offset, for example the form
     * yyyy-MM-dd'T'HH:mm:ss.SSS+01:00. Being immutable, one instance serves all calls.
     */
    private val dateTimeFormatter = ISODateTimeFormat.dateTime()

    override suspend fun getSendAndReceiveCounts(country: Country, type: ItemType): SendAndReceiveCounts {
        // The return statement sits inside the also block, so the function exits there with a new
        // SendAndReceiveCounts. The value produced by also itself is never used.
        sendAndReceiveApi.getSendAndReceiveCounts(country.code, type.toItemTypeModel().describe()).also {
            return SendAndReceiveCounts(handedOver = it.handedOver, received = it.received)
        }
    }

    /**
     * The same lookup as the scopecard variant but keyed by barcode. The desired action is sent as
     * a string so the server can shape the details for that action.
     */
    override suspend fun getSendAndReceiveDetailsByBarcode(
        country: Country,
        type: ItemType,
        barcode: String,
        action: DesiredSendAndReceiveAction
    ): SendAndReceiveDetails =
        sendAndReceiveApi.getSendAndReceiveDetailsByBarcode(country.code, type.toItemTypeModel().describe(), barcode, action.describe()).let {
            // Conversion is left to the toSendAndReceiveDetails mapper, so this method adds no
            // fields of its own.
            it.toSendAndReceiveDetails()
        }

    /**
     * Differs from the barcode lookup only in the identifier it sends and the API endpoint it
     * calls.
     */
    override suspend fun getSendAndReceiveDetailsByScopecardNumber(
        country: Country,
        type: ItemType,
        scopecardNumber: String,
        action: DesiredSendAndReceiveAction
    ): SendAndReceiveDetails =
        sendAndReceiveApi.getSendAndReceiveDetailsByScopecardNumber(
            country.code,
            type.toItemTypeModel().describe(),
            scopecardNumber,
            action.describe()
        ).let {
            it.toSendAndReceiveDetails()
        }

    /**
     * The id and barcode filters may be null and are forwarded as they are. The page number is
     * passed through without a range check.
     */
    override suspend fun getSendAndReceiveBoxes(
        country: Country,
        type: ItemType,
        tab: SendAndReceiveTab,
        id: String?,
        barcode: String?,
        page: Int,
    ): List<SendAndReceiveTabBox> =
        sendAndReceiveApi.getSendAndReceiveBoxes(country.code, type.toItemTypeModel().describe(), tab.describe(), id, barcode, page).let {
            // Each box model becomes one SendAndReceiveTabBox with the same order and count, and
            // an empty page gives an empty list. Type and subType go through their mappers. The
            // last action time is wrapped in a Joda DateTime, which throws if it cannot interpret
            // the value's type or format.
            it.boxes.map { model ->
                SendAndReceiveTabBox(
                    model.id,
                    model.barcode,
                    model.oldBarcode,
                    model.oldId,
                    model.itemsCount,
                    model.type.toItemType(),
                    model.subType.toSubType(),
                    DateTime(model.lastSendAndReceiveActionAt),
                    model.fromOfficeId,
                    model.toOfficeId,
                    model.fromDistributionSiteId)
            }
        }

    /**
     * Thin pass-through: nothing is returned, and only an exception from the API signals a failed
     * confirmation.
     */
    override suspend fun confirmBox(country: Country, type: ItemType, id: String) {
        sendAndReceiveApi.confirmBox(country.code, type.toItemTypeModel().describe(), id)
    }

    /**
     * Mirrors confirmBox but deletes the box with this id.
     */
    override suspend fun deleteBox(country: Country, type: ItemType, id: String) {
        sendAndReceiveApi.deleteBox(country.code, type.toItemTypeModel().describe(), id)
    }

    /**
     * Sends no office or site id, only the handoverables. Empty lists are still sent, as empty
     * boxes and items arrays.
     */
    override suspend fun acceptHandover(
        country: Country,
        type: ItemType,
        handoverables: List<BoxHandoverable>,
        boxedItems: List<String>
    ) {
        // Boxes are converted by BoxHandoverable.toRequestModel. Each loose barcode becomes an
        // item carrying only its barcode value.
        sendAndReceiveApi.acceptHandover(
            country = country.code,
            type = type.toItemTypeModel().describe(),
            sendAndReceiveAcceptHandoverRequest = AcceptHandoverRequestModel(
                handoverables = HandoverablesRequestModel(
                    boxes = handoverables.map(BoxHandoverable::toRequestModel),
                    items = boxedItems.map { boxedItem -> BoxedItemHandoverableRequestModel(barcodeValue = boxedItem) })
            ))
    }

    /**
     * Builds the same handoverables payload as acceptHandover but adds the target officeId and
     * calls the combined endpoint.
     */
    override suspend fun acceptHandoverAndHandover(country: Country, type: ItemType, officeId: String, handoverables: List<BoxHandoverable>, boxedItems: List<String>) {
        sendAndReceiveApi.acceptHandoverAndHandover(
            country = country.code,
            type = type.toItemTypeModel().describe(),
            officeId = officeId,
            acceptHandoverAndHandoverRequest = AcceptHandoverAndHandoverRequestModel(
                handoverables = HandoverablesRequestModel(
                    boxes = handoverables.map(BoxHandoverable::toRequestModel),
                    items = boxedItems.map { boxedItem -> BoxedItemHandoverableRequestModel(barcodeValue = boxedItem) }
                )
            )
        )
    }

    /**
     * Uses a distribution site id instead of an office id. The payload is otherwise built the same
     * way as in the handover actions.
     */
    override suspend fun addForDistribution(country: Country, type: ItemType, distributionSiteId: String, handoverables: List<BoxHandoverable>, boxedItems: List<String>) {
        sendAndReceiveApi.addForDistribution(
            country = country.code,
            type = type.toItemTypeModel().describe(),
            distributionSiteId = distributionSiteId,
            addForDistributionRequest = AddForDistributionRequestModel(
                handoverables = HandoverablesRequestModel(
                    boxes = handoverables.map(BoxHandoverable::toRequestModel),
                    items = boxedItems.map { boxedItem -> BoxedItemHandoverableRequestModel(barcodeValue = boxedItem) })
            ))
    }

    /**
     * The only write method that takes an Office object rather than an id string. Only office.id
     * is sent.
     */
    override suspend fun handover(country: Country, type: ItemType, office: Office, handoverables: List<BoxHandoverable>, boxedItems: List<String>) {
        sendAndReceiveApi.handover(
            country = country.code,
            type = type.toItemTypeModel().describe(),
            officeId = office.id,
            handoverRequest = HandoverRequestModel(handoverables = HandoverablesRequestModel(
                boxes = handoverables.map(BoxHandoverable::toRequestModel),
                items = boxedItems.map { boxedItem -> BoxedItemHandoverableRequestModel(barcodeValue = boxedItem) })))
    }

    /**
     * Same shape as acceptHandoverAndHandover, but it goes through the addToOffice-and-handover
     * request model and endpoint.
     */
    override suspend fun addToOfficeAndHandover(
        country: Country,
        type: ItemType,
        officeId: String,
        handoverables: List<BoxHandoverable>,
        boxedItems: List<String>
    ) {
        sendAndReceiveApi.addToOfficeAndHandover(
            country = country.code,
            type = type.toItemTypeModel().describe(),
            officeId = officeId,
            addToOfficeAndHandoverRequest = AddToOfficeAndHandoverRequestModel(
                handoverables = HandoverablesRequestModel(
                    boxes = handoverables.map(BoxHandoverable::toRequestModel),
                    items = boxedItems.map { boxedItem -> BoxedItemHandoverableRequestModel(barcodeValue = boxedItem) })
            ))
    }

    /**
     * Uses the same distribution site parameter as addForDistribution, but here every loose item
     * also carries a timestamp.
     */
    override suspend fun changeSite(
        country: Country,
        type: ItemType,
        distributionSiteId: String,
        handoverables: List<BoxHandoverable>,
        boxedItems: List<String>
    ) {
        // Every boxed item is stamped with the current time in ISO format
        val dateTimeString = dateTimeFormatter.print(DateTime())

        // The timestamp is taken once, before mapping, so every boxed item in one request carries
        // the same date value. DateTime() uses the default time zone, so the offset is the
        // device's. Only this action sets date; the other actions leave it unset.
        sendAndReceiveApi.changeSite(country = country.code,
            type = type.toItemTypeModel().describe(),
            distributionSiteId = distributionSiteId,
            changeSiteRequest = ChangeSiteRequestModel(
                handoverables = HandoverablesRequestModel(
                    boxes = handoverables.map(BoxHandoverable::toRequestModel),
                    items = boxedItems.map { boxedItem ->
                        BoxedItemHandoverableRequestModel(barcodeValue = boxedItem, date = dateTimeString)
                    }))
        )
    }

    /**
     * Takes no office or site id, so the request body carries only the handoverables. It is the
     * last write action, built the same way as the others.
     */
    override suspend fun addToOffice(country: Country, type: ItemType, handoverables: List<BoxHandoverable>, boxedItems: List<String>) {
        sendAndReceiveApi.addToOffice(
            country = country.code,
            type = type.toItemTypeModel().describe(),
            addToOfficeRequest = AddToOfficeRequestModel(
                handoverables = HandoverablesRequestModel(
                    boxes = handoverables.map(BoxHandoverable::toRequestModel),
                    items = boxedItems.map { boxedItem -> BoxedItemHandoverableRequestModel(barcodeValue = boxedItem) }))
        )
    }

}
