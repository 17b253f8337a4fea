package pl.velvenix.data.common.analytics

import analytics.AnalyticsEvent
import app.data.entities.AnalyticsEventEntity
import app.sync.SyncSource
import kotlinx.serialization.json.JsonElement
import json.JsonCodec
import network.AnalyticsApi
import pl.velvenix.database.dao.ListDao
import pl.velvenix.network.common.analytics.models.AnalyticsRequestModel

class AnalyticsRepositoryImpl(
    private val analyticsApi: AnalyticsApi,
    private val analyticsEventDao: ListDao<AnalyticsEventEntity>,
) : SyncSource<AnalyticsEvent, String> {
    /**
     * Fetches nothing; it only empties the local analytics event table.
     */
    override suspend fun fetchConfig(): Unit = analyticsEventDao.clearAll()

    override suspend fun getAllEvents(): List<AnalyticsEvent> = analyticsEventDao.getAll()
        .map { entity -> AnalyticsEvent(entity.eventData) }

    override suspend fun uploadRecord(endpoint: String, session: List<AnalyticsEvent>) {
        // Each stored event string is parsed into JSON so the request sends objects, not strings.
        // One malformed entry throws and aborts the whole upload.
        val events = session
            .map { event -> event.eventsData }
            .map { data -> JsonCodec.instance.decode(JsonElement.serializer(), data) }

        val model = AnalyticsRequestModel(
            events = events,
        )

        return analyticsApi.postAnalytics(endpoint, model)
    }

    /**
     * Only stores events locally; sending happens in uploadRecord.
     */
    override suspend fun syncRecords(records: Iterable<AnalyticsEvent>) {
        analyticsEventDao.insertAll(
            records.map {
                AnalyticsEventEntity(
                    eventData = it.eventsData
                )
            },
        )
    }
}
