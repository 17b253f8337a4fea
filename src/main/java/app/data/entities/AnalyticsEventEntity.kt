/*
 * Holds one analytics event as a string payload, with an id that may be null.
 */
package app.data.entities

data class AnalyticsEventEntity(val id: Int?, val eventData: String) {
    companion object {
        const val ENTITY_NAME = "analytics"
    }
}
