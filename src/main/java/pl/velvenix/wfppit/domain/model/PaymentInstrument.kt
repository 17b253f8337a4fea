package pl.velvenix.wfppit.domain.model

import android.os.Parcelable
import distribution.DistributionItem
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import app.sendreceive.SendAndReceiveDetailsItem

@Parcelize
data class PaymentInstrument(
        val id: String,
        val barcode: String,
        val siteId: String,
        val scopecardNumber: String? = null,
        val boxTab: DistributionBoxTab? = null,
        val boxNumber: String? = null,
        val boxOldNumber: String? = null,
        val currentStatus: String? = null,
        val type: PaymentInstrumentType? = null,
        val subType: PaymentInstrumentSubType? = null,
        val sequence: String? = null,
        val lastNumberDigits: String? = null,
        val householdId: String? = null,
        val householdName: String? = null,
        val lastCustodianship: Custodianship? = null,
        val cardPhoneNumber: String? = null,
        val validityEnd: String? = null
) : Parcelable {

    /** The names the card screens read: the last custodianship, and the number shown for the card. */
    val custodianship: Custodianship? get() = lastCustodianship

    fun displayNumber(): String? = cardNumber

    /** The keys the list screens sort instruments by. */
    val expiryDate: String? get() = validityEnd
    val createDate: String? get() = lastCustodianship?.createdAt
    val order: String? get() = sequence
    val sortKey: String? get() = sequence
    val serialNumber: String get() = barcode
    /** The scopecard number under the name the scanners match it by. */
    val scopeCardNumber: String? get() = scopecardNumber
    /** What the card lists tell items apart by: the instrument's id. */
    val uniqueKey: String get() = id
    /** The instrument's current status code, the name the distribution view models compare. */
    val status: String? get() = currentStatus

    /**
     * siteId is left empty; custodianship keeps only the last send-and-receive action time.
     */
    constructor(item: SendAndReceiveDetailsItem) : this(
            id = item.id,
            barcode = item.barcode,
            siteId = "",
            scopecardNumber = item.scopecardNumber,
            boxNumber = item.boxBarcode,
            // the item's own type is parsed, but these items are always treated as cards
            type = PaymentInstrumentType.fromItemType(item.type).let { PaymentInstrumentType.CARD },
            subType = PaymentInstrumentSubType.fromItemSubType(item.subType),
            lastCustodianship = Custodianship(null, null, null, item.lastSendAndReceiveActionAt, "", "", null)
    )

    /**
     * type and boxTab stay null, siteId is empty; custodianship keeps only the last action date.
     */
    constructor(distributionItem: DistributionItem) : this(
            id = distributionItem.id,
            barcode = distributionItem.barcode,
            siteId = "",
            scopecardNumber = distributionItem.scopecardNumber,
            boxNumber = distributionItem.boxNumber,
            subType = PaymentInstrumentSubType.fromItemSubType(distributionItem.subType),
            householdId = distributionItem.householdId,
            lastCustodianship = Custodianship(null, null, null, distributionItem.lastActionDate, "", "", null)
    )

    /**
     * Prefers boxOldNumber; takes four digits followed by a hyphen, e.g. "B2023-045-01" gives
     * "2023". No match, or both null, yields an empty string.
     */
    val validityYear get() = Regex("(\\d{4})(?=-)").find(boxOldNumber ?: boxNumber.toString())?.value
            ?: ""

    /**
     * Three digits between hyphens: "B2023-045-01" gives "045"; empty when absent.
     */
    val validityCode get() = Regex("(?<=-)(\\d{3})(?=-)").find(boxOldNumber ?: boxNumber.toString())?.value
            ?: ""

    /**
     * Scopecard subtypes use scopecardNumber, which may be null; all others use barcode.
     */
    val cardNumber
        get() = if (subType == PaymentInstrumentSubType.SCOPECARD || subType == PaymentInstrumentSubType.SCOPECARD_LIGHT)
            scopecardNumber else barcode

    /** The number the distribute screens show and check, as [cardNumber] gives it. */
    val number: String?
        get() = cardNumber

}
