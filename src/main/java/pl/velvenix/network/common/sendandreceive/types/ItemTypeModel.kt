/*
 * Enumerates item type groups as serializable constants whose private code strings equal their
 * constant names.
 */
package pl.velvenix.network.common.sendandreceive.types

import app.describe.Describable
import kotlinx.serialization.Serializable

@Serializable
enum class ItemTypeModel(private val code: String) : Describable<String> {
    BANK_CARDS_AND_PINS("BANK_CARDS_AND_PINS"),
    VIBES_CARDS("VIBES_CARDS"),
    SCOPECARD("SCOPECARD"),
    SCOPECARD_LIGHT("SCOPECARD_LIGHT");

    override fun describe(): String {
        return code;
    }

    /**
     * Returns the same code as describe(), so either call gives an identical string.
     */
    fun getCode(): String {
        return code;
    }
}
