/*
 * Declares a suspending callable that sends a list of events for a device.
 */
package pl.velvenix.domain.common.analytics.usecase

import analytics.AnalyticsEvent

interface TrackAnalyticsEventUseCase {
    suspend operator fun invoke(
        deviceId: String,
        events: List<AnalyticsEvent>,
    )
}
