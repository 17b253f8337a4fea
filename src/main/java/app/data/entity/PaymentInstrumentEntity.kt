/*
 * Persists payment instruments in Room and converts them to and from the domain PaymentInstrument.
 * On the way in, the enum-valued fields (boxTab, type, subType) are reduced to their code strings.
 * On the way out, EnumLookup resolves those codes back into enum constants. boxKey is set to null
 * when building from the domain model and is left out when converting back, so any value it holds
 * lives only in the database row.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.enums.EnumLookup
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.Custodianship
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType

/**
 * The primary key column is named paymentInstrumentId, not id. boxKey is the only var, so it alone
 * can be reassigned on an existing instance. lastCustodianship is a Custodianship object held in
 * one column, which Room can store only through a type converter.
 */
@Entity(tableName = "paymentInstruments")
data class PaymentInstrumentEntity(
    @PrimaryKey
    @ColumnInfo(name = "paymentInstrumentId")
    val id: String,
    @ColumnInfo(name = "barcode")
    val barcode: String,
    @ColumnInfo(name = "siteId")
    val siteId: String,
    @ColumnInfo(name = "scopecardNumber")
    val scopecardNumber: String?,
    @ColumnInfo(name = "boxKey")
    var boxKey: String?,
    @ColumnInfo(name = "boxTab")
    val boxTab: String?,
    @ColumnInfo(name = "boxNumber")
    val boxNumber: String?,
    @ColumnInfo(name = "boxOldNumber")
    val boxOldNumber: String?,
    @ColumnInfo(name = "currentStatus")
    val currentStatus: String?,
    @ColumnInfo(name = "type")
    val type: String?,
    @ColumnInfo(name = "subType")
    val subType: String?,
    @ColumnInfo(name = "sequence")
    val sequence: String?,
    @ColumnInfo(name = "lastNumberDigits")
    val lastNumberDigits: String?,
    @ColumnInfo(name = "householdId")
    val householdId: String?,
    @ColumnInfo(name = "householdName")
    val householdName: String?,
    @ColumnInfo(name = "cardPhoneNumber")
    val cardPhoneNumber: String?,
    @ColumnInfo(name = "lastCustodianship")
    val lastCustodianship: Custodianship?
) {

    /**
     * boxKey always starts as null here because the domain model has no such field. Each enum
     * field keeps only its code, and a null enum gives a null column.
     */
    constructor(paymentInstrument: PaymentInstrument) : this(
        id = paymentInstrument.id,
        barcode = paymentInstrument.barcode,
        siteId = paymentInstrument.siteId,
        scopecardNumber = paymentInstrument.scopecardNumber,
        boxKey = null,
        boxTab = paymentInstrument.boxTab?.code,
        boxNumber = paymentInstrument.boxNumber,
        boxOldNumber = paymentInstrument.boxOldNumber,
        currentStatus = paymentInstrument.currentStatus,
        type = paymentInstrument.type?.code,
        subType = paymentInstrument.subType?.code,
        sequence = paymentInstrument.sequence,
        lastNumberDigits = paymentInstrument.lastNumberDigits,
        householdId = paymentInstrument.householdId,
        householdName = paymentInstrument.householdName,
        cardPhoneNumber = paymentInstrument.cardPhoneNumber,
        lastCustodianship = paymentInstrument.lastCustodianship
    )

    /**
     * A null code column stays null without any lookup. A non-null code goes through EnumLookup,
     * which returns CodifiedEnum.Unknown for a code matching no constant. The result of
     * getEnumOrNull is then cast to the nullable enum type. boxKey is not passed on.
     */
    fun toPaymentInstrument() =
        PaymentInstrument(
            id = id,
            barcode = barcode,
            siteId = siteId,
            scopecardNumber = scopecardNumber,
            boxTab = boxTab?.let { EnumLookup.lookup(DistributionBoxTab::class.java, it).getEnumOrNull() as DistributionBoxTab? },
            boxNumber = boxNumber,
            boxOldNumber = boxOldNumber,
            currentStatus = currentStatus,
            type = type?.let { EnumLookup.lookup(PaymentInstrumentType::class.java, it).getEnumOrNull() as PaymentInstrumentType? },
            subType = subType?.let {EnumLookup.lookup(PaymentInstrumentSubType::class.java, it).getEnumOrNull() as PaymentInstrumentSubType? },
            sequence = sequence,
            lastNumberDigits = lastNumberDigits,
            householdId = householdId,
            householdName = householdName,
            lastCustodianship = lastCustodianship,
            cardPhoneNumber = cardPhoneNumber
        )

    /**
     * Holds only an instrument id as a plain value and carries no Room annotations.
     */
    data class PaymentInstrumentId(
        val id: String
    )
}
