/*
 * Keeps analytics events as JSON text in a local table and sends them to a caller-given endpoint.
 * Stored rows are read back as events. Each event's text is parsed into a JSON element, and the
 * whole list is posted in one request.
 */
package pl.velvenix.data.common.analytics

import analytics.AnalyticsEvent
import app.data.entities.AnalyticsEventEntity
import app.sync.SyncSource
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.Json
import network.AnalyticsApi
import pl.velvenix.database.dao.ListDao
import pl.velvenix.network.common.analytics.models.AnalyticsRequestModel

class AnalyticsRepositoryImpl(
    private val analyticsApi: AnalyticsApi,
    private val analyticsEventDao: ListDao,
) : SyncSource {
    /**
     * Deletes every stored event row.
     */
    override suspend fun fetchConfig(): Unit = analyticsEventDao.clearAll()

    override suspend fun loadSession(): List<AnalyticsEvent> = analyticsEventDao.getAll()
        .map { entity -> AnalyticsEvent(entity.eventData) }

    override suspend fun uploadRecord(endpoint: String, session: List<AnalyticsEvent>) {
        // If any event's text is not valid JSON, decoding throws and the whole batch is left
        // unposted.
        val events = session
            .map { event -> event.eventsData }
            .map { data -> Json.decodeFromString(JsonElement.serializer(), data) }

        val model = AnalyticsRequestModel(
            data = events,
        )

        return analyticsApi.postAnalytics(endpoint, model)
    }

    override suspend fun syncRecords(records: Iterable<AnalyticsEvent>) {
        analyticsEventDao.insertAll(
            ArrayList(records.map {
                AnalyticsEventEntity(
                    id = null,
                    eventData = it.eventsData
                )
            }),
        )
    }
}
