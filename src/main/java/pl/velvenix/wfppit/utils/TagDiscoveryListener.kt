/*
 * Forwards each discovered NFC tag's ID, as hex text, to the NFCUtils onTagRead callback if one is
 * set.
 */
package pl.velvenix.wfppit.utils

import android.nfc.NfcAdapter
import android.nfc.Tag

class TagDiscoveryListener(private val utils: NFCUtils) : NfcAdapter.ReaderCallback {

    override fun onTagDiscovered(tag: Tag) {
        val id = tag.id.toHexString()
        utils.onTagRead?.invoke(id)
    }

}
