/*
 * Converts send-and-receive network models into app types, and one app type into a request model.
 * The response mapping nests: the optional item and box are mapped, and the box mapping maps each
 * contained item. Items and boxes convert their type with toItemType and their sub type with
 * toSubType.
 */
package mappers

import app.sendreceive.BoxHandoverable
import app.sendreceive.SendAndReceiveDetails
import app.sendreceive.SendAndReceiveDetailsBox
import app.sendreceive.SendAndReceiveDetailsItem
import keys.toItemType
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.network.common.sendandreceive.models.SendAndReceiveDetailsBoxModel
import pl.velvenix.network.common.sendandreceive.models.SendAndReceiveDetailsItemModel
import pl.velvenix.network.common.sendandreceive.models.SendAndReceiveDetailsResponseModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxHandoverableRequestModel
import pl.velvenix.network.common.sendandreceive.types.ItemSubTypeModel

fun BoxHandoverable.toRequestModel(): BoxHandoverableRequestModel =
    BoxHandoverableRequestModel(excludedItemsBarcodes = excludedItemsBarcodes, boxBarcodeValue = boxBarcodeValue, date = date)

/**
 * This when has no else branch, so a new ItemSubTypeModel constant stops compilation until it gets
 * its own mapping here.
 */
fun ItemSubTypeModel.toSubType(): ItemSubType = when (this) {
    ItemSubTypeModel.BANK_CARD -> ItemSubType.BANK_CARD
    ItemSubTypeModel.CARD -> ItemSubType.CARD
    ItemSubTypeModel.PIN -> ItemSubType.PIN
    ItemSubTypeModel.SCOPECARD -> ItemSubType.SCOPECARD
    ItemSubTypeModel.SCOPECARD_LIGHT -> ItemSubType.SCOPECARD_LIGHT
}

fun SendAndReceiveDetailsItemModel.toSendAndReceiveDetailsItem(): SendAndReceiveDetailsItem =
    SendAndReceiveDetailsItem(id, barcode, scopecardNumber, boxBarcode, type.toItemType(), subType.toSubType(), lastSendAndReceiveActionAt)

fun SendAndReceiveDetailsBoxModel.toSendAndReceiveDetailsBox(): SendAndReceiveDetailsBox =
    SendAndReceiveDetailsBox(id, barcode, oldBarcode, type.toItemType(), subType.toSubType(),
        items.map { it.toSendAndReceiveDetailsItem() }, lastSendAndReceiveActionAt)

/**
 * Each part stays null when the response lacks it. A present box carries all its items, each
 * mapped like a boxed item.
 */
fun SendAndReceiveDetailsResponseModel.toSendAndReceiveDetails(): SendAndReceiveDetails =
    SendAndReceiveDetails(boxedItem = boxedItem?.toSendAndReceiveDetailsItem(), box = box?.toSendAndReceiveDetailsBox())
