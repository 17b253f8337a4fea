package pl.velvenix.wfppit.data.db.dao

import entity.ItemBatch
import java.util.ArrayList

interface ItemBatchDao {

    suspend fun getAll(): List<ItemBatch>

    suspend fun insertAll(items: ArrayList<ItemBatch>)

    suspend fun insert(item: ItemBatch)

    suspend fun deleteAll()
}
