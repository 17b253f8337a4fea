/*
 * Loads events from the source, uploads them with the device id, then calls fetchConfig.
 */
package pl.velvenix.domain.common.analytics.usecase

import app.sync.SyncSource

class SyncAnalyticsEventsUseCaseImpl(
    private val analyticsRepository: SyncSource,
) : SyncAnalyticsEventsUseCase {
    override suspend operator fun invoke(deviceId: String) {
        val events = analyticsRepository.loadSession()
        // An empty list ends here, so fetchConfig is skipped too.
        if (events.isEmpty()) return

        analyticsRepository.uploadRecord(deviceId, events)
        analyticsRepository.fetchConfig()
    }
}
