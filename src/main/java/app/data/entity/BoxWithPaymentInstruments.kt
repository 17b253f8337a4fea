/*
 * Pairs a stored box with its payment instrument rows and turns the pair into the domain Box. Room
 * fills paymentInstruments with each PaymentInstrumentEntity whose boxKey equals this box's key.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation
import app.enums.EnumLookup
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

data class BoxWithPaymentInstruments(
    @Embedded
    val box: BoxEntity,
    @Relation(
        parentColumn = "key",
        entityColumn = "boxKey"
    )
    val paymentInstruments: List<PaymentInstrumentEntity>
) {
    /**
     * Copies the plain box fields unchanged and maps every instrument through toPaymentInstrument.
     * Tab and subtype codes go through EnumLookup and are cast to their enum types. A null code
     * stays null without a lookup.
     */
    fun toBox(): Box {
        return Box(
            id = box.id,
            number = box.number,
            oldNumber = box.oldNumber,
            boxTab = box.boxTab?.let { code -> EnumLookup.lookup(DistributionBoxTab::class.java, code).getEnumOrNull() as DistributionBoxTab? },
            paymentInstruments = paymentInstruments.map { pi -> pi.toPaymentInstrument() },
            lastFromOfficeId = box.lastFromOfficeId,
            lastToOfficeId = box.lastToOfficeId,
            lastActionDate = box.lastActionDate,
            subType = box.subType?.let { code -> EnumLookup.lookup(PaymentInstrumentSubType::class.java, code).getEnumOrNull() as PaymentInstrumentSubType? }
        )
    }
}
