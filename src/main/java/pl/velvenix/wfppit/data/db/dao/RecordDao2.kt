package pl.velvenix.wfppit.data.db.dao

import entity.Record
import java.util.ArrayList

interface RecordDao2 {
    suspend fun insertAll(items: ArrayList<Record>)

    suspend fun getAll(): List<Record>

    suspend fun deleteAll()

    suspend fun findById(id: String?): Record
}
