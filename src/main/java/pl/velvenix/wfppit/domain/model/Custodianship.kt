package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Custodianship(
    val custodianshipFromUserName: String? = null,
    val custodianshipFromOfficeId: String? = null,
    val custodianshipFromUserId: String? = null,
    var createdAt: String? = null,
    var status: String,
    var action: String,
    val description: String? = null,
) : java.io.Serializable {

    /** The date the card screens show: when this custodianship was created. */
    fun date(): String? = createdAt

    /** The name the card item views read the same date under. */
    fun distributionDate(): String? = date()

    /** The office the return screen prefills: the one this custodianship came from. */
    fun officeId(): String? = custodianshipFromOfficeId

    /**
     * Only action changes here; status keeps whatever value was passed in.
     */
    fun markCreated() {
        action = "CREATE"
    }

    /**
     * Only status changes; action is left untouched.
     */
    fun markReturned() {
        status = "RETURN"
    }

}
