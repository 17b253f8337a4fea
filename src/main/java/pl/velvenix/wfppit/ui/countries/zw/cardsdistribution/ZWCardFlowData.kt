/*
 * Parcelable card record with its barcode, scopecardNumber, box number, household ID and last
 * action date, all non-null strings.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZWCardFlowData(
    val id: String,
    val barcode: String, val scopecardNumber: String, val boxNumber: String, val householdId: String,
    val lastActionDate: String
) : Parcelable
