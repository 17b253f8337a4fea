/*
 * Uploads one canceled distribution through the sync source and then removes it from that source.
 */
package pl.velvenix.domain.countries.zw.usecase

import item.repository.ItemSyncSource
import app.zw.model.ZWCanceledDistribution

class ZWSendCancelCardDistributionUseCaseImpl(
    private val canceledDistributionRepository: ItemSyncSource,
) : DistributionSaver {

    override suspend fun save(canceledDistribution: ZWCanceledDistribution) {
        // Failures are only logged; the caller is not notified.
        try {
            canceledDistributionRepository.uploadItems(listOf(canceledDistribution))
            // Removal comes after the upload, so a failed upload leaves the record stored.
            canceledDistributionRepository.removeItem(canceledDistribution)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
