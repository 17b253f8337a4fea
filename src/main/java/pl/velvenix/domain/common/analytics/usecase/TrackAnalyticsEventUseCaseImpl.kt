/*
 * Uploads the given events for a device, handing them to syncRecords when the upload throws.
 */
package pl.velvenix.domain.common.analytics.usecase

import analytics.AnalyticsEvent
import app.sync.SyncSource

class TrackAnalyticsEventUseCaseImpl(
    private val analyticsRepository: SyncSource,
) : TrackAnalyticsEventUseCase {
    override suspend operator fun invoke(
        deviceId: String,
        events: List<AnalyticsEvent>
    ) {
        try {
            analyticsRepository.uploadRecord(deviceId, events)
        } catch (e: Exception) {
            analyticsRepository.syncRecords(events)
        }
    }
}
