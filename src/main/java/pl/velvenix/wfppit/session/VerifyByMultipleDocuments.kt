/*
 * Serializable setting for verification by multiple documents, with an optional label and
 * ordering.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

@Serializable
data class VerifyByMultipleDocuments(
    val verifyByMultipleDocuments: Boolean,
    val multipleDocumentsLabel: Int? = null,
    val order: Int? = null,
) {
    /**
     * Mirrors the verifyByMultipleDocuments flag.
     */
    val enabled: Boolean get() = verifyByMultipleDocuments
}
