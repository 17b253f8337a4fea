/*
 * Pairs a DistributionItem with an item count as one value.
 */
package distribution

data class DistributionItemGroupedByBox(
        val distributionItem: DistributionItem,
        val distributionItemsCount: Int
)
