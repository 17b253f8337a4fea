/*
 * Holds a payment instrument as received over the network, serialized with kotlinx.serialization,
 * and turns it into the domain PaymentInstrument. Only id and barcode must be present, and every
 * other field defaults to null when the payload omits it. The conversion copies most fields
 * straight across, resolves the type and subType strings to domain enums through EnumLookup, and
 * fills siteId with a fixed empty value.
 */
package pl.velvenix.wfppit.data.network.model

import app.enums.EnumLookup
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.Custodianship
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType

/**
 * lastCustodianship uses the domain Custodianship type directly, so that type must itself be
 * serializable, and it passes into the domain object unchanged.
 */
@Serializable
data class PaymentInstrumentModel(
    val id: String,
    val barcode: String,
    val scopecardNumber: String? = null,
    val boxNumber: String? = null,
    val boxOldNumber: String? = null,
    val currentStatus: String? = null,
    val type: String? = null,
    val subType: String? = null,
    val lastCustodianship: Custodianship? = null,
    val validityEnd: String? = null,
) {
    /**
     * A null type or subType stays null without a lookup, and a
     * null lookup result also maps to null through the nullable cast.
     */
    fun toPaymentInstrument() = PaymentInstrument(
        id = id,
        barcode = barcode,
        siteId = "",
        scopecardNumber = scopecardNumber,
        boxNumber = boxNumber,
        boxOldNumber = boxOldNumber,
        currentStatus = currentStatus,
        type = type?.let { EnumLookup.lookup(PaymentInstrumentType::class.java, it).getEnumOrNull() as PaymentInstrumentType? },
        subType = subType?.let { EnumLookup.lookup(PaymentInstrumentSubType::class.java, it).getEnumOrNull() as PaymentInstrumentSubType? },
        lastCustodianship = lastCustodianship,
        validityEnd = validityEnd
    )
}
