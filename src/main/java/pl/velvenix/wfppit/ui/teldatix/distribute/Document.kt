package pl.velvenix.wfppit.ui.teldatix.distribute

import kotlinx.serialization.Serializable

/**
 * The id is declared outside the constructor, so data-class equals, hashCode and copy ignore it.
 */
@Serializable
data class Document(val name: String, val type: String) : java.io.Serializable {
    var id: String = ""
}
