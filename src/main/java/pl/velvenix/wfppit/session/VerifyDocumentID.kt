/*
 * Serializable setting for document-ID verification, with an optional label and ordering.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

@Serializable
data class VerifyDocumentID(
    val verifyDocumentID: Boolean,
    val documentIDLabel: Int? = null,
    val order: Int? = null,
) {
    /**
     * Mirrors the verifyDocumentID flag.
     */
    val enabled: Boolean get() = verifyDocumentID
}
