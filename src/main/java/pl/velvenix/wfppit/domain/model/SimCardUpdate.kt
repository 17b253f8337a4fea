/*
 * Serializable record pairing a user with a SIM serial number and phone number at a timestamp. The
 * primary constructor puts the optional id last so it can default to null, while the secondary one
 * takes it first.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

@Serializable
data class SimCardUpdate(
    val userId: String,
    val serialNumber: String,
    val phoneNumber: String,

    @Serializable(with = DateSerializer::class)
    val timestamp: Date,

    val id: Int? = null,
) {
    /** The stored form's order: id first, as SimCardUpdatesRepository reads rows back. */
    constructor(rowId: Int?, userId: String, serialNumber: String, phoneNumber: String, timestamp: Date) :
        this(userId, serialNumber, phoneNumber, timestamp, rowId)
}
