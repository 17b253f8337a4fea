package pl.velvenix.domain.common.distribution.types

/**
 * The box tabs of the distribution flow; the network DistributionBoxTab maps to it with toDomain().
 */
enum class DistributionBoxTab {
    DISTRIBUTED,
    FOR_DISTRIBUTION
}
