package repository

import app.beneficiary.BFItemToDistribution
import pl.velvenix.domain.common.types.ItemType

/**
 * The Burkina Faso card distributions made on the device: stored until sent, then removed.
 */
interface StockRepository {
    /**
     * Stores the distribution and returns it with the id of the stored row.
     */
    suspend fun updateStock(item: BFItemToDistribution): BFItemToDistribution
    /**
     * Sends the distributions to the server in one request.
     */
    suspend fun saveAllStocks(list: List<BFItemToDistribution>, type: ItemType)
    /**
     * Removes the stored distributions.
     */
    suspend fun deleteStocks(list: List<BFItemToDistribution>)
    /**
     * Every stored distribution not sent yet.
     */
    suspend fun getSyncState(): List<BFItemToDistribution>
}
