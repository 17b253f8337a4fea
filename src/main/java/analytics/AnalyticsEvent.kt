/*
 * Carries one string of event data as an immutable value with value-based equality.
 */
package analytics

data class AnalyticsEvent(
    val eventsData: String,
)
