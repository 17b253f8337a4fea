package pl.velvenix.wfppit.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.utils.formatSimpleDate

@Parcelize
data class Beneficiary(
    val id: String,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val householdMembership: List<HouseholdMembership> = emptyList(),
    val birthDate: String? = null,
    val phoneNumber: String? = null,
    val gender: String? = null,
    val idType: String? = null,
    val idNumber: String? = null,
    val personalDocuments: List<PersonalDocument> = emptyList(),
    val lastDistributionDate: String? = null,
    val isMainBeneficiary: Boolean = false,
) : Parcelable {

    /** The memberships under the name the NG distribution view model reads them. */
    val householdMemberships: List<HouseholdMembership> get() = householdMembership

    /** The name under the name the ML name search adapter reads it by. */
    val fullName: String? get() = name

    fun formatDisplayName(householdDisplayType: NameSearchDisplayHouseholdType) = buildString {
        // Blank birth dates are skipped, so formatSimpleDate only receives non-blank input.
        val birthDateString = birthDate?.takeIf { it.isNotBlank() }?.let { "(${formatSimpleDate(it)})" } ?: ""
        val phoneNumber = phoneNumber ?: ""
        val beneficiaryDisplay = arrayListOf(name ?: "", birthDateString, phoneNumber)
        // Depending on the display type, the first household's identifier is shown in front of the name
        when (householdDisplayType) {
            // With no household membership the prefix is empty, and the trim below drops its
            // separator.
            NameSearchDisplayHouseholdType.HOUSEHOLD_NAME -> {
                val household = householdMembership.firstOrNull()?.householdName ?: ""
                beneficiaryDisplay.add(0, household)
            }

            NameSearchDisplayHouseholdType.HOUSEHOLD_ID -> {
                val household = householdMembership.firstOrNull()?.householdId ?: ""
                beneficiaryDisplay.add(0, household)
            }

            else -> {}
        }
        // Empty parts still get a separator and trim only clears the ends, so name "Ann", no birth
        // date and phone "123" give "Ann  123".
        append(beneficiaryDisplay.joinToString(" ").trim())
    }
}
