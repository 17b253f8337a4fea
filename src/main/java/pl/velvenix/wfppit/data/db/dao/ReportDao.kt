package pl.velvenix.wfppit.data.db.dao

import entity.Report
import java.util.ArrayList

interface ReportDao {
    suspend fun insertAll(items: ArrayList<Report>)

    suspend fun insert(item: Report)

    suspend fun getAll(): List<Report>

    suspend fun deleteAll()
}
