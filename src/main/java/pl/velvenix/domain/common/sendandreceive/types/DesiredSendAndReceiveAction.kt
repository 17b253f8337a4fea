/*
 * Enumerates the send-and-receive actions as serializable constants, each carrying a string code
 * equal to its own name, and describe() returns that code.
 */
package pl.velvenix.domain.common.sendandreceive.types

import app.describe.Describable
import kotlinx.serialization.Serializable

@Serializable
enum class DesiredSendAndReceiveAction(val code: String): Describable<String> {
    ADD_TO_OFFICE("ADD_TO_OFFICE"),
    ADD_FOR_DISTRIBUTION("ADD_FOR_DISTRIBUTION"),
    HANDOVER("HANDOVER"),
    CANCEL_HANDOVER("CANCEL_HANDOVER"),
    DENY_HANDOVER("DENY_HANDOVER"),
    ACCEPT_HANDOVER("ACCEPT_HANDOVER"),
    GET_DETAILS("GET_DETAILS"),
    CHANGE_SITE("CHANGE_SITE");

    override fun describe(): String = code
}
