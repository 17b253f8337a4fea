/*
 * Holds a document's name and type plus one mutable id. Every number, value, text, idNumber and
 * scanned-value accessor reads or writes that id. Label-style accessors return name, and
 * screenType and idType return type.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import kotlinx.serialization.Serializable

@Serializable
data class Document(val name: String, val type: String) : java.io.Serializable {
    /**
     * The id starts empty and is not a constructor parameter, so equals, hashCode, toString and
     * copy ignore it. Two documents with the same name and type compare equal whatever their ids.
     */
    var id: String = ""

    /** The entered number (id) and the label (name), under the names their readers use. */
    var number: String
        get() = id
        set(value) { id = value }
    var value: String
        get() = id
        set(newValue) { id = newValue }
    fun number(): String = id
    fun value(): String = id
    fun label(): String = name
    fun displayName(): String = name
    val label: String get() = name
    val translatedName: String get() = name
    val displayValue: String get() = name
    val screenType: String get() = type
    fun setScannedValue(value: String) { id = value }
    fun getScannedValue(): String = id
    var text: String
        get() = id
        set(value) { id = value }
    fun idType(): String = type
    var idNumber: String
        get() = id
        set(value) { id = value }
    fun updateNumber(number: String) { id = number }
    fun updateValue(value: String) { id = value }
}
