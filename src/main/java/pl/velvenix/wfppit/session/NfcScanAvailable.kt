/*
 * Serializable NFC-availability flags plus a default scanner view. Absent fields decode to false
 * and CAMERA, since every property has a default.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

@Serializable
data class NfcScanAvailable(
    val distributeNfcScanAvailable: Boolean = false,
    val verificationNfcScanAvailable: Boolean = false,
    val srfNfcScanAvailable: Boolean = false,
    val defaultScannerViewType: ScannerViewType = ScannerViewType.CAMERA
)
