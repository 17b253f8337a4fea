/*
 * Network payload for a user's SIM card change, holding the serial number, the phone number and a
 * DateSerializer-handled timestamp; the secondary constructor copies each field one for one from a
 * domain SimCardUpdate.
 */
package pl.velvenix.wfppit.data.network.model

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.SimCardUpdate
import pl.velvenix.wfppit.utils.DateSerializer

@Serializable
data class SimCardUpdateModel(
    val userId: String,
    val serialNumber: String,
    val phoneNumber: String,
    @Serializable(with = DateSerializer::class)
    val timestamp: Date
) {
    constructor(
        simCardUpdate: SimCardUpdate
    ) : this(
        userId = simCardUpdate.userId,
        serialNumber = simCardUpdate.serialNumber,
        phoneNumber = simCardUpdate.phoneNumber,
        timestamp = simCardUpdate.timestamp
    )
}
