package repository

import entities.StockItem
import java.io.Serializable
import pl.velvenix.domain.common.types.ItemType

interface StockRepository {
    suspend fun updateStock(stock: StockItem): StockItem
    suspend fun saveAllStocks(stocks: List<StockItem?>?, type: ItemType)
    /**
     * Both the list and its ids may be null.
     */
    suspend fun deleteStocks(ids: List<String?>?)
    suspend fun getSyncState(): Serializable
}
