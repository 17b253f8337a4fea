package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

/**
 * Why the server found no usable payment instrument for a scanned box or card; sent as the
 * constant's name.
 */
@Serializable
enum class BoxPiDetailError {
    voucher_not_marked_as_issued,
    voucher_box_not_in_custodianship,
    voucher_not_in_ds,
    voucher_serial_not_valid,
    voucher_already_distributed,
    no_voucher_in_db
}
