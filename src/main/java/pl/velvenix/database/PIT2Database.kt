/*
 * Declares the Room database as an abstract RoomDatabase subclass that exposes one abstract
 * accessor per DAO. Repositories such as ZWItemsRepositoryImpl reach their stored tables through
 * these accessors.
 */
package pl.velvenix.database

import androidx.room.RoomDatabase
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.database.dao.BeneficiaryOperations
import pl.velvenix.database.dao.ItemDao
import pl.velvenix.database.dao.DeviceDailyCounterDao
import pl.velvenix.database.dao.WholeDistributionDao
import pl.velvenix.database.dao.ListDao

/**
 * Holds no fields or logic of its own; every member is an abstract DAO getter.
 */
abstract class PIT2Database : RoomDatabase() {

    abstract fun userDao(): WholeDistributionDao
    abstract fun countryDao(): ListDao
    abstract fun householdDao(): BeneficiaryDao

    abstract fun settingsDao(): BeneficiaryOperations

    abstract fun syncDao(): DeviceDailyCounterDao

    /**
     * Returns the item DAO that ZWItemsRepositoryImpl reads and writes items through.
     */
    abstract fun itemDao(): ItemDao
}
