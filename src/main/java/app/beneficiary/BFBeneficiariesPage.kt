package app.beneficiary

import org.joda.time.DateTime

/**
 * One page of Burkina Faso beneficiaries from the server; toRemove holds the ids removed since the
 * requested time.
 */
data class BFBeneficiariesPage(
    val beneficiaries: List<BFBeneficiaryData>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
)
