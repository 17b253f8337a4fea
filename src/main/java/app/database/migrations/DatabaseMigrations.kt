/*
 * Room schema migrations take the database from version 1 up to 12, one version per class. Each
 * class overrides migrate with raw SQL, and the val after it holds a ready instance. Room runs the
 * needed steps in version order from the installed schema to the target, so each step assumes the
 * tables and columns the earlier steps left. Most steps only add tables or columns, so existing
 * rows are kept. The 4 to 5 step rebuilds beneficiary with a fixed column list.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {
   class Migration1To2 : Migration(1, 2) {
      override fun migrate(db: SupportSQLiteDatabase) {
         // The rename runs first, so the next statement must use the new name item. SQLite rejects
         // ADD COLUMN ... NOT NULL without a non-null default, so existing rows get '' for
         // subType.
         db.execSQL("ALTER TABLE items RENAME TO item")
         db.execSQL("ALTER TABLE item ADD COLUMN subType TEXT NOT NULL DEFAULT ''")
      }
   }
   val MIGRATION_1_2 = Migration1To2()

   class Migration2To3 : Migration(2, 3) {
      override fun migrate(db: SupportSQLiteDatabase) {
         db.run {
            // Only householdName is NOT NULL and so needs the '' default. idNumber and idType are
            // nullable, so existing beneficiaries get NULL for both.
            execSQL("ALTER TABLE beneficiary ADD COLUMN householdName TEXT NOT NULL DEFAULT ''")
            execSQL("ALTER TABLE beneficiary ADD COLUMN idNumber TEXT")
            execSQL("ALTER TABLE beneficiary ADD COLUMN idType TEXT")
         }
      }
   }
   val MIGRATION_2_3 = Migration2To3()

   class Migration3To4 : Migration(3, 4) {
      override fun migrate(db: SupportSQLiteDatabase) {
         // IF NOT EXISTS keeps the step from failing when the table is already there.
         // witnessDistributionId is a plain nullable INTEGER with no foreign key, so the schema
         // enforces no link to distribution.id.
         db.execSQL("""
            CREATE TABLE IF NOT EXISTS `distribution` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                `barcode` TEXT NOT NULL,
                `beneficiaryId` TEXT NOT NULL,
                `householdId` TEXT NOT NULL,
                `date` TEXT NOT NULL,
                `userId` TEXT NOT NULL,
                `distributionSiteId` TEXT NOT NULL
            )
        """)
         db.execSQL("""
            CREATE TABLE IF NOT EXISTS `witness` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                `idNumber` TEXT NOT NULL,
                `idType` TEXT NOT NULL,
                `firstName` TEXT NOT NULL,
                `lastName` TEXT NOT NULL,
                `witnessDistributionId` INTEGER
            )
        """)
      }
   }
   val MIGRATION_3_4 = Migration3To4()

   class Migration4To5 : Migration(4, 5) {
      override fun migrate(db: SupportSQLiteDatabase) {
         // The table is rebuilt in four steps: create a copy, fill it, drop the old table, then
         // rename the copy. The drop must come after the copy and before the rename, or the rename
         // would clash with the existing name. Any old beneficiary column not listed here is
         // discarded.
         db.execSQL("""
            CREATE TABLE IF NOT EXISTS `temp_beneficiary` (
                `id` TEXT NOT NULL,
                `firstName` TEXT,
                `lastName` TEXT NOT NULL,
                `householdId` TEXT NOT NULL,
                `householdName` TEXT NOT NULL,
                `idNumber` TEXT,
                `idType` TEXT,
                PRIMARY KEY(`id`)
            )
        """)
         // The whole INSERT aborts if an old row has a NULL in lastName, householdId or
         // householdName, or if two rows share an id. The new table makes id the primary key.
         db.execSQL("""
            INSERT INTO `temp_beneficiary` (id, firstName, lastName, householdId, householdName, idNumber, idType)
            SELECT id, firstName, lastName, householdId, householdName, idNumber, idType FROM `beneficiary`
        """)
         db.execSQL("""DROP TABLE `beneficiary`""")
         db.execSQL("ALTER TABLE `temp_beneficiary` RENAME TO `beneficiary`")
      }
   }
   val MIGRATION_4_5 = Migration4To5()

   class Migration5To6 : Migration(5, 6) {
      override fun migrate(db: SupportSQLiteDatabase) {
         // Existing item rows get phase 'ACTIVE'.
         db.execSQL("ALTER TABLE item ADD COLUMN phase TEXT NOT NULL DEFAULT 'ACTIVE'")
      }
   }
   val MIGRATION_5_6 = Migration5To6()

   class Migration6To7 : Migration(6, 7) {
      override fun migrate(db: SupportSQLiteDatabase) {
         db.execSQL("""CREATE TABLE IF NOT EXISTS `household_membership` (`householdId` TEXT NOT NULL, `householdName` TEXT NOT NULL, PRIMARY KEY(`householdId`))""")
         // The composite primary key allows each beneficiary and household pair only once. The
         // cascade deletes or updates links when a beneficiary row changes, but only while SQLite
         // foreign key enforcement is switched on.
         db.execSQL("""CREATE TABLE IF NOT EXISTS `beneficiary_household_membership_cross_ref` (`beneficiaryId` TEXT NOT NULL, `householdId` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `householdId`), FOREIGN KEY(`beneficiaryId`) REFERENCES `beneficiary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )""")
         // The primary key index leads with beneficiaryId, so this separate index is what serves
         // lookups by householdId alone.
         db.execSQL("""CREATE INDEX IF NOT EXISTS `index_beneficiary_household_membership_cross_ref_householdId` ON `beneficiary_household_membership_cross_ref` (`householdId`)""")
      }
   }
   val MIGRATION_6_7 = Migration6To7()

   class Migration7To8 : Migration(7, 8) {
      override fun migrate(db: SupportSQLiteDatabase) {
         db.execSQL("""
         CREATE TABLE IF NOT EXISTS `analytics` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT,
            `eventData` TEXT NOT NULL
         )
    """)      }
   }
   val MIGRATION_7_8 = Migration7To8()

   class Migration8To9 : Migration(8, 9) {
      override fun migrate(db: SupportSQLiteDatabase) {
         // Like distribution, but with no beneficiaryId or householdId column.
         db.execSQL("""
            CREATE TABLE IF NOT EXISTS `canceled_distribution` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                `barcode` TEXT NOT NULL,
                `date` TEXT NOT NULL,
                `userId` TEXT NOT NULL,
                `distributionSiteId` TEXT NOT NULL
            )
        """)
      }
   }
   val MIGRATION_8_9 = Migration8To9()

   class Migration9To10 : Migration(9, 10) {
      override fun migrate(db: SupportSQLiteDatabase) {
         db.execSQL("""
            CREATE TABLE IF NOT EXISTS `beneficiary_document` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                `idNumber` TEXT NOT NULL,
                `idType` TEXT NOT NULL,
                `operationType` TEXT NOT NULL,
                `documentDistributionId` INTEGER
            )
        """)
      }
   }
   val MIGRATION_9_10 = Migration9To10()

   class Migration10To11 : Migration(10, 11) {
      override fun migrate(db: SupportSQLiteDatabase) {
         // Both columns are nullable, so every existing row in either table gets NULL.
         db.execSQL("ALTER TABLE beneficiary ADD COLUMN realHouseholdId TEXT")
         db.execSQL("ALTER TABLE household_membership ADD COLUMN realHouseholdId TEXT")
      }
   }
   val MIGRATION_10_11 = Migration10To11()

   class Migration11To12 : Migration(11, 12) {
      override fun migrate(db: SupportSQLiteDatabase) {
         // The key is (code, type) only. A second row with the same code and type conflicts even
         // when its date or siteId differs.
         db.execSQL("CREATE TABLE IF NOT EXISTS `device_daily_counter` (`code` TEXT NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `siteId` TEXT NOT NULL, PRIMARY KEY(`code`, `type`))")
      }
   }
   val MIGRATION_11_12 = Migration11To12()

}
