/*
 * Lists the three send-and-receive tabs as serializable constants; the string code that describe()
 * returns matches each name.
 */
package pl.velvenix.domain.common.sendandreceive.types

import app.describe.Describable
import kotlinx.serialization.Serializable

@Serializable
enum class SendAndReceiveTab(val code: String): Describable<String> {
    CARDS_HELD("CARDS_HELD"),
    HANDED_OVER("HANDED_OVER"),
    RECEIVE("RECEIVE");

    override fun describe(): String = code
}
