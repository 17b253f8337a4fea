/*
 * Box carries one box's number, office route, last action and payment instruments. It can be built
 * from a SendAndReceiveTabBox together with an action and a status. It is passed between Android
 * components as a Parcelable with hand-written code: writeToParcel writes the fields in a fixed
 * order, and BoxCreator.createFromParcel reads them back in that same order, so the two must
 * change together.
 */
package pl.velvenix.wfppit.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.sendreceive.SendAndReceiveTabBox
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.utils.DateFormats
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

data class Box(
    val id: String,
    val number: String,
    val oldNumber: String? = null,
    val boxTab: DistributionBoxTab? = null,
    val paymentInstruments: List<PaymentInstrument> = emptyList(),
    val lastFromOfficeId: String? = null,
    val lastToOfficeId: String? = null,
    val lastActionDate: String? = null,
    val paymentInstrumentsCounter: Int = 0,
    val action: String? = null,
    val status: String = "",
    val type: String? = null,
    val subType: PaymentInstrumentSubType? = null,
) : Serializable, Parcelable {

    /**
     * A null status becomes "", matching the non-null default. The fields boxTab,
     * paymentInstruments and type keep their defaults, and lastActionDate is the text from
     * DateFormats.formatIsoDateTime.
     */
    constructor(box: SendAndReceiveTabBox, SendAndReceiveAction: String?, SendAndReceiveStatus: String?) : this(
        id = box.id,
        number = box.barcode,
        oldNumber = box.oldBarcode,
        lastFromOfficeId = box.fromOfficeId,
        lastToOfficeId = box.toOfficeId,
        lastActionDate = DateFormats.formatIsoDateTime(box.lastSendAndReceiveActionAt),
        paymentInstrumentsCounter = box.itemsCount,
        action = SendAndReceiveAction,
        status = SendAndReceiveStatus ?: "",
        subType = PaymentInstrumentSubType.fromItemSubType(box.subType),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(number)
            writeString(oldNumber)
            // A flag of 0 stands for null, and a flag of 1 means the enum name follows;
            // createFromParcel checks the same flag before it calls valueOf.
            if (boxTab == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(boxTab.name)
            }
            // The size is written first so the reader knows how many items to read; each
            // instrument then writes itself inline into the same parcel.
            writeInt(paymentInstruments.size)
            for (pi in paymentInstruments) {
                pi.writeToParcel(this, flags)
            }
            writeString(lastFromOfficeId)
            writeString(lastToOfficeId)
            writeString(lastActionDate)
            writeInt(paymentInstrumentsCounter)
            writeString(action)
            writeString(status)
            writeString(type)
            if (subType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(subType.name)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Box> = BoxCreator()
    }

    class BoxCreator : Parcelable.Creator<Box> {

        override fun createFromParcel(source: Parcel): Box {
            with(source) {
                val id = readString()
                val number = readString()
                val oldNumber = readString()
                // valueOf throws if the parcelled name no longer matches a DistributionBoxTab
                // constant.
                val boxTab = if (readInt() == 0) null else DistributionBoxTab.valueOf(readString()!!)
                val listSize = readInt()
                val pis = mutableListOf<PaymentInstrument>()
                for (i in 0 until listSize) {
                    // Each read must consume exactly what pi.writeToParcel wrote, or every later
                    // field is misread.
                    pis.add(parcelableCreator<PaymentInstrument>().createFromParcel(source))
                }
                val lastFromOfficeId = readString()
                val lastToOfficeId = readString()
                val lastActionDate = readString()
                val paymentInstrumentsCounter = readInt()
                val action = readString()
                val status = readString()
                val type = readString()
                val subType = if (readInt() == 0) null else PaymentInstrumentSubType.valueOf(readString()!!)
                // The !! operators rely on writeToParcel having written id, number and status,
                // which are non-null properties.
                return Box(id!!, number!!, oldNumber, boxTab, pis, lastFromOfficeId, lastToOfficeId, lastActionDate, paymentInstrumentsCounter, action,
                    status!!, type, subType)
            }
        }

        override fun newArray(size: Int): Array<Box?> {
            return arrayOfNulls(size)
        }
    }
}
