package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Serializable flags for adding an ID; prefilling the old document value defaults to true.
 */
@Serializable
data class AddIDConfiguration(val addID:Boolean, val prefillOldDocumentValue: Boolean=true,)
