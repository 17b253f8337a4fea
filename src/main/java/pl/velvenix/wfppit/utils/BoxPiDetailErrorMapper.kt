/*
 * Maps each BoxPiDetailError code to the string resource id of its message, and each code has a
 * resource of the same name.
 */
package pl.velvenix.wfppit.utils

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.BoxPiDetailError

class BoxPiDetailErrorMapper {

    companion object {
        /**
         * With no else branch, this when expression must cover every BoxPiDetailError value, so
         * adding one fails to compile until it is mapped here.
         */
        fun getMessageResId(errorCode: BoxPiDetailError) : Int =
            when (errorCode) {
                BoxPiDetailError.voucher_not_marked_as_issued -> R.string.voucher_not_marked_as_issued
                BoxPiDetailError.voucher_box_not_in_custodianship -> R.string.voucher_box_not_in_custodianship
                BoxPiDetailError.voucher_not_in_ds -> R.string.voucher_not_in_ds
                BoxPiDetailError.voucher_serial_not_valid -> R.string.voucher_serial_not_valid
                BoxPiDetailError.voucher_already_distributed -> R.string.voucher_already_distributed
                BoxPiDetailError.no_voucher_in_db -> R.string.no_voucher_in_db
            }
    }
}
