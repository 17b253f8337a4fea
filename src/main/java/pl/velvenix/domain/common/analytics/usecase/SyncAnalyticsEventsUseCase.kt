/*
 * Declares a suspending callable operation that takes a device identifier.
 */
package pl.velvenix.domain.common.analytics.usecase

interface SyncAnalyticsEventsUseCase {
    suspend operator fun invoke(
        deviceId: String,
    )
}
