/*
 * Carries beneficiaries, an optional nextPage, a Joda DateTime timestamp and toRemove strings.
 */
package app.zw.model

import org.joda.time.DateTime

data class ZWBeneficiariesResponse(
        val beneficiaries: List<ZWBeneficiary>,
        val nextPage: String?,
        val timestamp: DateTime,
        val toRemove: List<String?>
)
