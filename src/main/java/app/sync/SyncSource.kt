/*
 * Suspending contract for fetching config and for loading, uploading under an id, or syncing
 * analytics events.
 */
package app.sync

import analytics.AnalyticsEvent
import java.io.Serializable

interface SyncSource{
    suspend fun fetchConfig()

    suspend fun loadSession(): List<AnalyticsEvent>

    suspend fun uploadRecord(id: String,records: List<AnalyticsEvent>)

    suspend fun syncRecords(records: Iterable<AnalyticsEvent>)
}
