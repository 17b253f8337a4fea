/*
 * Manages NFC reader mode for one activity, using the default adapter looked up on first use.
 * Creating an instance points the shared ScannerDevice.nfcReader hook at this object's onTagRead.
 * The callback is read at each call, so uids reported there reach whatever callback was last set
 * on the newest instance. startNFCScanning does nothing without an adapter. If NFC is switched
 * off, it offers a dialog that opens the NFC settings; otherwise it enables reader mode, which
 * stopNFCScanning ends.
 */
package pl.velvenix.wfppit.utils

import android.content.Intent
import android.nfc.NfcAdapter
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.camera.ScannerDevice

class NFCUtils(private val activity: FragmentActivity) {
    private val nfcAdapterLazy = lazy { NfcAdapter.getDefaultAdapter(activity) }
    val adapter get() = nfcAdapterLazy.value

    fun isNfcEnabled() = adapter != null && adapter.isEnabled

    fun isNfcAvailable() = adapter != null

    /**
     * Reader mode polls NFC-A, B, F, V and barcode tags and silences the platform sound on
     * discovery.
     */
    private val readerFlags =
        NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_NFC_F or
                NfcAdapter.FLAG_READER_NFC_V or NfcAdapter.FLAG_READER_NFC_BARCODE or
                NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS

    var onTagRead: ((uid: String) -> Unit)? = null

    init {
        ScannerDevice.nfcReader = { uid -> onTagRead?.invoke(uid) }
    }

    fun startNFCScanning() {
        if (adapter == null) return
        if (!adapter.isEnabled) {
            DialogUtils.showConfirmationDialog(
                activity,
                activity.getString(R.string.nfc_not_enabled_title),
                activity.getString(R.string.nfc_not_enabled_description),
                activity.getString(R.string.settings),
                activity.getString(R.string.cancel_text)
            ) { activity.startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) }
        } else {
            adapter?.enableReaderMode(activity, TagDiscoveryListener(this), readerFlags, null)
        }
    }

    fun stopNFCScanning() {
        adapter?.disableReaderMode(activity)
    }
}
