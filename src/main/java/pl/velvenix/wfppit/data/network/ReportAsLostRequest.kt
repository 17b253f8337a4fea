/*
 * Serializable request body holding the barcode strings to report as lost.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ReportAsLostRequest(
    val barcodes: List<String>
)
