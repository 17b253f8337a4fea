/*
 * Room DAO over the beneficiaries table, holding DeviceDailyCounterEntity rows scoped by roomId.
 * replaceBeneficiaries and updateBeneficiaryLinks first delete rows, then hand the additions to
 * updateBeneficiaries, and each runs as one transaction, so the deletes and inserts commit
 * together.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.entity.DeviceDailyCounterEntity

@Dao
interface BeneficiaryDao2 {

    @Query("SELECT * FROM beneficiaries WHERE stateId = :id AND projectId = :projectId AND roomId = :scopedDeviceId")
    suspend fun getBeneficiaries(id: String, projectId: String, scopedDeviceId: String): List<DeviceDailyCounterEntity>

    @Query("SELECT * FROM beneficiaries WHERE id = :id AND roomId = :roomId")
    suspend fun getBeneficiaryById(id: String, roomId: String): DeviceDailyCounterEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBeneficiary(beneficiary: DeviceDailyCounterEntity)

    @Query("DELETE FROM beneficiaries WHERE stateId = :id AND roomId = :deviceId")
    suspend fun deleteBeneficiaries(id: String, deviceId: String)

    /**
     * Matches the id in every room, unlike deleteBeneficiaryInRoom.
     */
    @Query("DELETE FROM beneficiaries WHERE id = :id")
    suspend fun deleteBeneficiary(id: String)

    @Query("DELETE FROM beneficiaries WHERE id = :id AND roomId = :roomId")
    suspend fun deleteBeneficiaryInRoom(id: String, roomId: String)

    @Transaction
    suspend fun replaceBeneficiaries(
        stateId: String,
        deviceId: String,
        newList: List<DeviceDailyCounterEntity>,
    ) {
        // Clears every row of this state in the room first, so after the commit the room holds
        // only newList's rows for that state, except ids that updateBeneficiaries finds still
        // present.
        deleteBeneficiaries(stateId, deviceId)
        updateBeneficiaries(deviceId, newList)
    }

    @Transaction
    suspend fun updateBeneficiaryLinks(
        projectId: String,
        roomId: String,
        delete: ArrayList<DeviceDailyCounterEntity>,
        add: ArrayList<DeviceDailyCounterEntity>
    ) {
        // Deletion matches by id and roomId, so rows with this id in other rooms are kept.
        for (beneficiary in delete) {
            deleteBeneficiaryInRoom(beneficiary.id, roomId)
        }
        updateBeneficiaries(roomId, add)
    }

    suspend fun updateBeneficiaries(roomId: String, list: List<DeviceDailyCounterEntity>) {
        list.forEach {
            val exist = getBeneficiaryById(it.id, roomId)
            if (exist == null) {
                insertBeneficiary(it)
            }
        }
    }

}
