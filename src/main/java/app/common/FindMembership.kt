package app.common

import pl.velvenix.wfppit.domain.model.HouseholdMembership

/**
 * The membership among [memberships] whose household has the given name, or null when none has
 * it.
 */
fun findMembershipByHouseholdName(householdName: String?, memberships: List<HouseholdMembership>?): HouseholdMembership? =
    memberships?.firstOrNull { it.householdName == householdName }
