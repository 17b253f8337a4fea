/*
 * Enumerates item subtypes as serializable constants, each holding a code string that describe()
 * returns unchanged and that matches the constant's name.
 */
package pl.velvenix.network.common.sendandreceive.types

import app.describe.Describable
import kotlinx.serialization.Serializable

@Serializable
enum class ItemSubTypeModel(private val code: String) : Describable<String> {
    BANK_CARD("BANK_CARD"),
    CARD("CARD"),
    PIN("PIN"),
    SCOPECARD("SCOPECARD"),
    SCOPECARD_LIGHT("SCOPECARD_LIGHT");

    override fun describe(): String {
        return code;
    }
}
