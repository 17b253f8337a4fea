/*
 * Lists the custodianship change actions. Each constant is serialized under its @SerialName string
 * rather than its Kotlin name, so ADD_FOR_DISTRIBUTION becomes "add-for-distribution". Renaming a
 * constant keeps that value, but editing a SerialName changes it.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChangeCustodianshipAction {
    @SerialName("accept")
    ACCEPT,

    @SerialName("deny")
    DENY,

    @SerialName("handover")
    HANDOVER,

    @SerialName("add-for-distribution")
    ADD_FOR_DISTRIBUTION,

    @SerialName("receive-and-handover")
    RECEIVE_AND_HANDOVER,

    @SerialName("cancel")
    CANCEL,

    @SerialName("flag-as-lost")
    FLAG_AS_LOST,

    @SerialName("flag-as-damaged")
    FLAG_AS_DAMAGED,

    @SerialName("destroy")
    DESTROY,

    @SerialName("undo")
    UNDO,
}
