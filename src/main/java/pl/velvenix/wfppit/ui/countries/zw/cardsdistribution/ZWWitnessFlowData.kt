/*
 * Parcelable value carrying a witness's ID number, ID type, first name and last name.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ZWWitnessFlowData(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
) : Parcelable
