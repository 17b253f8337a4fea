/*
 * Upgrades the app's Room database one schema version at a time, from version 1 up to 60, with
 * each step written as raw SQL against SupportSQLiteDatabase. Room picks steps by their start and
 * end versions, so an install at version 20 runs 20→21, then 21→22, and so on through 59→60. Later
 * steps rely on columns that earlier steps added. Additive changes use ALTER TABLE ADD COLUMN.
 * Changes that SQLite's ALTER TABLE cannot make go through one pattern: create a `_new` table,
 * copy rows with INSERT…SELECT, drop the old table, then rename. Those changes include altering a
 * primary key, nullability or a column's name. Several steps deliberately discard rows.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase


/**
 * Each property is an independent Migration object, and only its two version numbers order it.
 * Devices already past a step never run it again, so editing an existing step only affects
 * installs below its start version. After the last step, Room compares the resulting tables with
 * the entity definitions, so column names, types, NOT NULL flags and primary keys must match
 * exactly.
 */
object DatabaseMigrations {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // IF NOT EXISTS keeps this statement from failing when the table is already present.
            // The text `id` is the sole primary key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `distribution_site` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `distributionPointName` TEXT NOT NULL, `distributionId` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }
    }
    /**
     * Rebuilds `distribution` to rename and add columns, which ADD COLUMN alone cannot do. In the
     * INSERT…SELECT, values map by position, not by name. For example, beneficiaryName goes into
     * `name`, beneficiaryBirthDate into `birthDate` and beneficiaryGender into `gender`. The new
     * `personalId` and `phoneNumber` columns get NULL for every existing row. Copying `id` keeps
     * the existing autoincrement ids.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            //we create the new table
            db.execSQL("""CREATE TABLE IF NOT EXISTS `distribution_new` (`date` INTEGER NOT NULL, `paymentInstrumentId` TEXT NOT NULL, `beneficiaryId` TEXT, `documentType` TEXT, `personalId` TEXT, `name` TEXT, `birthDate` INTEGER, `gender` TEXT, `phoneNumber` TEXT, `documentId` TEXT, `isDistributed` INTEGER NOT NULL, `isCancelled` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `pi_id` TEXT, `pi_number` TEXT, `pi_issuer` TEXT, `pi_boxId` TEXT, `pi_box_number` TEXT, `pi_type` TEXT, `pi_barcode` TEXT, `pi_is_locally_distributed` INTEGER, `pi_custodianshipId` TEXT, `pi_createdAt` TEXT, `pi_updatedAt` TEXT, `pi_status` TEXT, `pi_action` TEXT, `pi_description` TEXT, `pi_custodianshipToUserId` TEXT, `pi_custodianshipFromUserId` TEXT, `pi_custodianshipFromOfficeId` TEXT, `pi_custodianshipFromOfficeName` TEXT, `pi_custodianshipToOfficeName` TEXT, `pi_custodianshipFromUserName` TEXT, `pi_custodianshipToUserName` TEXT, `pi_custodianshipToOfficeId` TEXT, `pi_clientActionCreatedAt` TEXT, `pi_beneficiary` TEXT)""")
            //TODO What if date is null on the original table?
            db.execSQL("""INSERT INTO `distribution_new` (`date`, `paymentInstrumentId`, `beneficiaryId`, `documentType`, `personalId`, `name`, `birthDate`, `gender`, `phoneNumber`, `documentId`, `isDistributed`, `isCancelled`, `id`, `pi_id`, `pi_number`, `pi_issuer`, `pi_boxId`, `pi_box_number`, `pi_type`, `pi_barcode`, `pi_is_locally_distributed`, `pi_custodianshipId`, `pi_createdAt`, `pi_updatedAt`, `pi_status`, `pi_action`, `pi_description`, `pi_custodianshipToUserId`, `pi_custodianshipFromUserId`, `pi_custodianshipFromOfficeId`, `pi_custodianshipFromOfficeName`, `pi_custodianshipToOfficeName`, `pi_custodianshipFromUserName`, `pi_custodianshipToUserName`, `pi_custodianshipToOfficeId`, `pi_clientActionCreatedAt`, `pi_beneficiary`) SELECT `date`, `paymentInstrumentId`, `beneficiaryId`, `documentType`, null, `beneficiaryName`, `beneficiaryBirthDate`, `beneficiaryGender`, null, `documentId`, `isDistributed`, `isCancelled`, `id`, `pi_id`, `pi_number`, `pi_issuer`, `pi_boxId`, `pi_box_number`, `pi_type`, `pi_barcode`, `pi_is_locally_distributed`, `pi_custodianshipId`, `pi_createdAt`, `pi_updatedAt`, `pi_status`, `pi_action`, `pi_description`, `pi_custodianshipToUserId`, `pi_custodianshipFromUserId`, `pi_custodianshipFromOfficeId`, `pi_custodianshipFromOfficeName`, `pi_custodianshipToOfficeName`, `pi_custodianshipFromUserName`, `pi_custodianshipToUserName`, `pi_custodianshipToOfficeId`, `pi_clientActionCreatedAt`, `pi_beneficiary` FROM `distribution`""")
            // The old table must be dropped before the rename, because the rename needs the name
            // `distribution` to be free. In the reverse order, the rename would fail because the
            // table still exists.
            db.execSQL("DROP TABLE `distribution`")
            db.execSQL("ALTER TABLE `distribution_new` RENAME TO `distribution`")
        }
    }
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // `return_item` and `box` start empty. In `box`, the text `id` is the primary key at
            // this version; 8→9 later replaces it with a composite key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `return_item` (`barcodes` TEXT NOT NULL, `date` INTEGER NOT NULL, `toOfficeId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `box` (`id` TEXT NOT NULL, `number` TEXT NOT NULL, `paymentInstruments` TEXT NOT NULL, `lastFromOfficeName` TEXT, `lastFromOfficeId` TEXT, `lastToOfficeName` TEXT, `lastToOfficeId` TEXT, `lastActionDate` TEXT, `isReturned` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // SQLite only accepts an added NOT NULL column if it has a non-null default. Existing
            // distribution rows therefore read isReturned = 0.
            db.execSQL("ALTER TABLE `distribution` ADD COLUMN isReturned INTEGER DEFAULT 0 NOT NULL")
        }
    }
    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The column is nullable, so existing pin rows read NULL. 9→10 carries it into the
            // rebuilt pin table.
            db.execSQL("ALTER TABLE `pin` ADD COLUMN lastNumberDigits TEXT")
        }
    }
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Every existing distribution row gets householdId 'no_household'. The 8→9 rebuild
            // copies that value as it stands.
            db.execSQL("ALTER TABLE `distribution` ADD COLUMN householdId TEXT DEFAULT 'no_household' NOT NULL")
        }
    }
    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `box` ADD COLUMN oldNumber TEXT")
        }
    }
    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The counter gets DEFAULT 0 because it is NOT NULL. The other four columns are
            // nullable and start as NULL on existing boxes.
            db.execSQL("ALTER TABLE `box` ADD COLUMN paymentInstrumentsCounter INTEGER DEFAULT 0 NOT NULL")
            db.execSQL("ALTER TABLE `box` ADD COLUMN sentDate TEXT")
            // The column name is quoted so that ACTION, an SQLite keyword, is read as a column
            // name.
            db.execSQL("ALTER TABLE `box` ADD COLUMN `action` TEXT")
            db.execSQL("ALTER TABLE `box` ADD COLUMN status TEXT")
            db.execSQL("ALTER TABLE `box` ADD COLUMN type TEXT")
        }
    }
    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The new payment_instrument keeps `id` as its primary key but renames and drops
            // columns. Any old column not named in the SELECT below is lost.
            db.execSQL("CREATE TABLE IF NOT EXISTS `payment_instrument_new` (`id` TEXT NOT NULL, `barcode` TEXT NOT NULL, `boxNumber` TEXT, `boxOldNumber` TEXT, `currentStatus` TEXT, `type` TEXT, `isLocallyDistributed` INTEGER NOT NULL, `custodianshipFromUserName` TEXT, `custodianshipFromOfficeId` TEXT, `custodianshipFromUserId` TEXT, `createdAt` TEXT, `status` TEXT, `action` TEXT, `description` TEXT, PRIMARY KEY(`id`))")
            // Mapping by position: box_number becomes boxNumber and is_locally_distributed becomes
            // isLocallyDistributed. boxOldNumber and currentStatus are filled with NULL for every
            // row.
            db.execSQL(
                    """INSERT INTO `payment_instrument_new` (`id`, `barcode`, `boxNumber`, `boxOldNumber`, `currentStatus`, `type`, `isLocallyDistributed`, `custodianshipFromUserName`, `custodianshipFromOfficeId`, `custodianshipFromUserId`, `createdAt`, `status`, `action`, `description`) SELECT `id`, `barcode`, `box_number`, NULL, NULL, `type`, `is_locally_distributed`, `custodianshipFromUserName`, `custodianshipFromOfficeId`, `custodianshipFromUserId`, `createdAt`, `status`, `action`, `description` FROM `payment_instrument`"""
            )
            db.execSQL("DROP TABLE `payment_instrument`")

            db.execSQL("ALTER TABLE `payment_instrument_new` RENAME TO `payment_instrument`")
            // This rebuild applies the same renames to the embedded `pi_` columns of distribution.
            // It also drops columns such as pi_number, pi_issuer, pi_boxId and the office and user
            // name columns. It requires householdId (from 5→6) and isReturned (from 3→4) to exist
            // in the old table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `distribution_new` (`date` INTEGER NOT NULL, `householdId` TEXT NOT NULL, `paymentInstrumentId` TEXT NOT NULL, `beneficiaryId` TEXT, `documentType` TEXT, `personalId` TEXT, `name` TEXT, `birthDate` INTEGER, `gender` TEXT, `phoneNumber` TEXT, `documentId` TEXT, `isDistributed` INTEGER NOT NULL, `isCancelled` INTEGER NOT NULL, `isReturned` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `pi_id` TEXT, `pi_barcode` TEXT, `pi_boxNumber` TEXT, `pi_boxOldNumber` TEXT, `pi_currentStatus` TEXT, `pi_type` TEXT, `pi_isLocallyDistributed` INTEGER, `pi_custodianshipFromUserName` TEXT, `pi_custodianshipFromOfficeId` TEXT, `pi_custodianshipFromUserId` TEXT, `pi_createdAt` TEXT, `pi_status` TEXT, `pi_action` TEXT, `pi_description` TEXT)")
            // For example, a row with pi_box_number '12' and pi_is_locally_distributed 1 ends up
            // with pi_boxNumber '12' and pi_isLocallyDistributed 1. pi_boxOldNumber and
            // pi_currentStatus are NULL.
            db.execSQL("""INSERT INTO `distribution_new` (`date`, `householdId`, `paymentInstrumentId`, `beneficiaryId`, `documentType`, `personalId`, `name`, `birthDate`, `gender`, `phoneNumber`, `documentId`, `isDistributed`, `isCancelled`, `isReturned`, `id`, `pi_id`, `pi_barcode`, `pi_boxNumber`, `pi_boxOldNumber`, `pi_currentStatus`, `pi_type`, `pi_isLocallyDistributed`, `pi_custodianshipFromUserName`, `pi_custodianshipFromOfficeId`, `pi_custodianshipFromUserId`, `pi_createdAt`, `pi_status`, `pi_action`, `pi_description`) SELECT `date`, `householdId`, `paymentInstrumentId`, `beneficiaryId`, `documentType`, `personalId`, `name`, `birthDate`, `gender`, `phoneNumber`, `documentId`, `isDistributed`, `isCancelled`, `isReturned`, `id`, `pi_id`, `pi_barcode`, `pi_box_number`, NULL, NULL, `pi_type`, `pi_is_locally_distributed`, `pi_custodianshipFromUserName`, `pi_custodianshipFromOfficeId`, `pi_custodianshipFromUserId`, `pi_createdAt`, `pi_status`, `pi_action`, `pi_description` FROM `distribution`""")
            db.execSQL("DROP TABLE `distribution`")
            db.execSQL("ALTER TABLE `distribution_new` RENAME TO `distribution`")
            // Emptying box first means no existing row can break the new composite key or the NOT
            // NULL `status` below.
            db.execSQL("DELETE FROM `box`")
            // The primary key moves from `id` to (`number`, `status`), so the same box number may
            // appear once per status. `status` becomes NOT NULL because it is part of that key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `box_new` (`id` TEXT NOT NULL, `number` TEXT NOT NULL, `oldNumber` TEXT, `paymentInstruments` TEXT NOT NULL, `lastFromOfficeName` TEXT, `lastFromOfficeId` TEXT, `lastToOfficeName` TEXT, `lastToOfficeId` TEXT, `lastActionDate` TEXT, `paymentInstrumentsCounter` INTEGER NOT NULL, `sentDate` TEXT, `action` TEXT, `status` TEXT NOT NULL, `type` TEXT, `isReturned` INTEGER NOT NULL, PRIMARY KEY(`number`, `status`))")
            // The table was just emptied, so this copy inserts no rows and the new box table
            // starts empty.
            db.execSQL("INSERT INTO `box_new` (`id`, `number`, `oldNumber`, `paymentInstruments`, `lastFromOfficeName`, `lastFromOfficeId`, `lastToOfficeName`, `lastToOfficeId`, `lastActionDate`, `paymentInstrumentsCounter`, `sentDate`, `action`, `status`, `type`, `isReturned`) SELECT `id`, `number`, `oldNumber`, `paymentInstruments`, `lastFromOfficeName`, `lastFromOfficeId`, `lastToOfficeName`, `lastToOfficeId`, `lastActionDate`, `paymentInstrumentsCounter`, `sentDate`, `action`, `status`, `type`, `isReturned` FROM `box`")
            db.execSQL("DROP TABLE `box`")
            db.execSQL("ALTER TABLE `box_new` RENAME TO `box`")
        }
    }
    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The card table is rebuilt so that barcode becomes the primary key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `card_new` (`barcode` TEXT NOT NULL, `boxNumber` TEXT NOT NULL, `sequence` TEXT NOT NULL, `cardHouseholdId` TEXT, PRIMARY KEY(`barcode`))")
            // cardNumber values are copied into `barcode`, so each old card number becomes its
            // barcode key. Two old rows with the same cardNumber would break the new primary key
            // and make the step throw.
            db.execSQL("INSERT INTO `card_new` (`barcode`, `boxNumber`, `sequence`, `cardHouseholdId`) SELECT `cardNumber`, `boxNumber`, `sequence`, `cardHouseholdId` FROM `card`")
            db.execSQL("DROP TABLE `card`")
            db.execSQL("ALTER TABLE `card_new` RENAME TO `card`")
            // The pin table also becomes keyed by barcode. Its lastNumberDigits column comes from
            // 4→5.
            db.execSQL("CREATE TABLE IF NOT EXISTS `pin_new` (`barcode` TEXT NOT NULL, `boxNumber` TEXT NOT NULL, `lastNumberDigits` TEXT, `sequence` TEXT NOT NULL, `pinHouseholdId` TEXT, PRIMARY KEY(`barcode`))")
            // boxBarcode is copied into the column named boxNumber. The other columns keep their
            // names.
            db.execSQL("INSERT INTO `pin_new` (`barcode`, `boxNumber`, `lastNumberDigits`, `sequence`, `pinHouseholdId`) SELECT `barcode`, `boxBarcode`, `lastNumberDigits`, `sequence`, `pinHouseholdId` FROM `pin`")
            db.execSQL("DROP TABLE `pin`")
            db.execSQL("ALTER TABLE `pin_new` RENAME TO `pin`")
        }
    }
    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing final_check rows get an empty string for distributionSiteId, because a NOT
            // NULL added column needs a default.
            db.execSQL("ALTER TABLE `final_check` ADD COLUMN `distributionSiteId` TEXT NOT NULL DEFAULT ''")
        }
    }
    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The same nullable userId column goes into four tables, and existing rows read NULL.
            // Each of the four tables must already exist, or the upgrade throws on that statement.
            db.execSQL("ALTER TABLE `cancelled_distribution` ADD COLUMN userId TEXT")
            db.execSQL("ALTER TABLE `distribution` ADD COLUMN userId TEXT")
            db.execSQL("ALTER TABLE `final_check` ADD COLUMN userId TEXT")
            db.execSQL("ALTER TABLE `return_item` ADD COLUMN userId TEXT")
        }
    }

    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // familyBooklet exists only for one version. The next step copies it into
            // `householdName` and drops it.
            db.execSQL("ALTER TABLE `beneficiary` ADD COLUMN `familyBooklet` TEXT")
        }
    }

    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // beneficiary_new has no familyBooklet column. Its `householdName` column replaces it.
            db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_new` (`id` TEXT NOT NULL, `personalId` TEXT, `name` TEXT NOT NULL, `householdName` TEXT, `birthDate` TEXT, `phoneNumber` TEXT, `gender` TEXT, `idType` TEXT, `idNumber` TEXT, `beneficiaryHouseholdId` TEXT, PRIMARY KEY(`id`))")
            // By position, `familyBooklet` feeds `householdName`. Every other column is copied
            // under its own name.
            db.execSQL("INSERT INTO `beneficiary_new` (`id`, `personalId`, `name`, `householdName`, `birthDate`, `phoneNumber`, `gender`, `idType`, `idNumber`, `beneficiaryHouseholdId`) SELECT `id`, `personalId`, `name`, `familyBooklet`, `birthDate`, `phoneNumber`, `gender`, `idType`, `idNumber`, `beneficiaryHouseholdId` FROM `beneficiary`")
            db.execSQL("DROP TABLE `beneficiary`")

            db.execSQL("ALTER TABLE `beneficiary_new` RENAME TO `beneficiary`")
        }
    }

    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Four nullable text columns are added. The 15→16 rebuild does not list them, so their
            // values only survive until that step.
            db.execSQL("ALTER TABLE `distribution` ADD COLUMN testimonialPersonalId TEXT")
            db.execSQL("ALTER TABLE `distribution` ADD COLUMN testimonialIdType TEXT")
            db.execSQL("ALTER TABLE `distribution` ADD COLUMN testimonialFirstName TEXT")
            db.execSQL("ALTER TABLE `distribution` ADD COLUMN testimonialLastName TEXT")
        }
    }

    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The column set matches the current distribution minus the four testimonial columns
            // from 14→15. userId (from 11→12) is kept.
            db.execSQL("CREATE TABLE IF NOT EXISTS `distribution_new` (`date` INTEGER NOT NULL, `householdId` TEXT NOT NULL, `paymentInstrumentId` TEXT NOT NULL, `beneficiaryId` TEXT, `documentType` TEXT, `personalId` TEXT, `name` TEXT, `birthDate` INTEGER, `gender` TEXT, `phoneNumber` TEXT, `documentId` TEXT, `isDistributed` INTEGER NOT NULL, `isCancelled` INTEGER NOT NULL, `isReturned` INTEGER NOT NULL, `userId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `pi_id` TEXT, `pi_barcode` TEXT, `pi_boxNumber` TEXT, `pi_boxOldNumber` TEXT, `pi_currentStatus` TEXT, `pi_type` TEXT, `pi_isLocallyDistributed` INTEGER, `pi_custodianshipFromUserName` TEXT, `pi_custodianshipFromOfficeId` TEXT, `pi_custodianshipFromUserId` TEXT, `pi_createdAt` TEXT, `pi_status` TEXT, `pi_action` TEXT, `pi_description` TEXT)")
            // The copy is one-to-one by name. Only the testimonial columns are lost, and ids are
            // preserved.
            db.execSQL("INSERT INTO `distribution_new` (`date`, `householdId`, `paymentInstrumentId`, `beneficiaryId`, `documentType`, `personalId`, `name`, `birthDate`, `gender`, `phoneNumber`, `documentId`, `isDistributed`, `isCancelled`, `isReturned`, `userId`, `id`, `pi_id`, `pi_barcode`, `pi_boxNumber`, `pi_boxOldNumber`, `pi_currentStatus`, `pi_type`, `pi_isLocallyDistributed`, `pi_custodianshipFromUserName`, `pi_custodianshipFromOfficeId`, `pi_custodianshipFromUserId`, `pi_createdAt`, `pi_status`, `pi_action`, `pi_description`) SELECT `date`, `householdId`, `paymentInstrumentId`, `beneficiaryId`, `documentType`, `personalId`, `name`, `birthDate`, `gender`, `phoneNumber`, `documentId`, `isDistributed`, `isCancelled`, `isReturned`, `userId`, `id`, `pi_id`, `pi_barcode`, `pi_boxNumber`, `pi_boxOldNumber`, `pi_currentStatus`, `pi_type`, `pi_isLocallyDistributed`, `pi_custodianshipFromUserName`, `pi_custodianshipFromOfficeId`, `pi_custodianshipFromUserId`, `pi_createdAt`, `pi_status`, `pi_action`, `pi_description` FROM `distribution`")
            db.execSQL("DROP TABLE `distribution`")
            db.execSQL("ALTER TABLE `distribution_new` RENAME TO `distribution`")
            // The new witness table has its own autoincrement id. witnessDistributionId is a
            // nullable integer with no declared foreign key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `witness` (`personalId` TEXT NOT NULL, `idType` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `witnessDistributionId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        }
    }

    val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Three nullable columns are added, and existing rows read NULL. 17→18 copies them
            // unchanged.
            db.execSQL("ALTER TABLE `distribution` ADD COLUMN beneficiaryDocumentIdNumber TEXT")
            db.execSQL("ALTER TABLE `distribution` ADD COLUMN beneficiaryDocumentIdType TEXT")
            db.execSQL("ALTER TABLE `distribution` ADD COLUMN beneficiaryDocumentLogAction TEXT")
        }
    }

    val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The witness rebuild only renames personalId to idNumber. NOT NULL and the other
            // columns stay the same.
            db.execSQL("CREATE TABLE IF NOT EXISTS `witness_new` (`idNumber` TEXT NOT NULL, `idType` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `witnessDistributionId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            // Each old witness personalId lands in idNumber. Ids and witnessDistributionId are
            // copied as they are.
            db.execSQL("INSERT INTO `witness_new` (`idNumber`, `idType`, `firstName`, `lastName`, `witnessDistributionId`, `id`) SELECT `personalId`, `idType`, `firstName`, `lastName`, `witnessDistributionId`, `id` FROM `witness`")
            db.execSQL("DROP TABLE `witness`")
            db.execSQL("ALTER TABLE `witness_new` RENAME TO `witness`")
            // In distribution, documentType becomes idType and personalId becomes idNumber. All
            // other columns, including the pi_ group, keep their names.
            db.execSQL("CREATE TABLE IF NOT EXISTS `distribution_new` (`date` INTEGER NOT NULL, `householdId` TEXT NOT NULL, `paymentInstrumentId` TEXT NOT NULL, `beneficiaryId` TEXT, `beneficiaryDocumentIdNumber` TEXT, `beneficiaryDocumentIdType` TEXT, `beneficiaryDocumentLogAction` TEXT, `idType` TEXT, `idNumber` TEXT, `name` TEXT, `birthDate` INTEGER, `gender` TEXT, `phoneNumber` TEXT, `documentId` TEXT, `isDistributed` INTEGER NOT NULL, `isCancelled` INTEGER NOT NULL, `isReturned` INTEGER NOT NULL, `userId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `pi_id` TEXT, `pi_barcode` TEXT, `pi_boxNumber` TEXT, `pi_boxOldNumber` TEXT, `pi_currentStatus` TEXT, `pi_type` TEXT, `pi_isLocallyDistributed` INTEGER, `pi_custodianshipFromUserName` TEXT, `pi_custodianshipFromOfficeId` TEXT, `pi_custodianshipFromUserId` TEXT, `pi_createdAt` TEXT, `pi_status` TEXT, `pi_action` TEXT, `pi_description` TEXT)")
            // The mapping is positional: `documentType` feeds `idType` and `personalId` feeds
            // `idNumber`. For example, a row with documentType 'X' and personalId 'P1' ends up
            // with idType 'X' and idNumber 'P1'.
            db.execSQL("INSERT INTO `distribution_new` (`date`, `householdId`, `paymentInstrumentId`, `beneficiaryId`, `beneficiaryDocumentIdNumber`, `beneficiaryDocumentIdType`, `beneficiaryDocumentLogAction`, `idType`, `idNumber`, `name`, `birthDate`, `gender`, `phoneNumber`, `documentId`, `isDistributed`, `isCancelled`, `isReturned`, `userId`, `id`, `pi_id`, `pi_barcode`, `pi_boxNumber`, `pi_boxOldNumber`, `pi_currentStatus`, `pi_type`, `pi_isLocallyDistributed`, `pi_custodianshipFromUserName`, `pi_custodianshipFromOfficeId`, `pi_custodianshipFromUserId`, `pi_createdAt`, `pi_status`, `pi_action`, `pi_description`) SELECT `date`, `householdId`, `paymentInstrumentId`, `beneficiaryId`, `beneficiaryDocumentIdNumber`, `beneficiaryDocumentIdType`, `beneficiaryDocumentLogAction`, `documentType`, `personalId`, `name`, `birthDate`, `gender`, `phoneNumber`, `documentId`, `isDistributed`, `isCancelled`, `isReturned`, `userId`, `id`, `pi_id`, `pi_barcode`, `pi_boxNumber`, `pi_boxOldNumber`, `pi_currentStatus`, `pi_type`, `pi_isLocallyDistributed`, `pi_custodianshipFromUserName`, `pi_custodianshipFromOfficeId`, `pi_custodianshipFromUserId`, `pi_createdAt`, `pi_status`, `pi_action`, `pi_description` FROM `distribution`")
            db.execSQL("DROP TABLE `distribution`")
            db.execSQL("ALTER TABLE `distribution_new` RENAME TO `distribution`")
            // beneficiary_new drops the separate personalId column. idNumber stays.
            db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_new` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `householdName` TEXT, `birthDate` TEXT, `phoneNumber` TEXT, `gender` TEXT, `idType` TEXT, `idNumber` TEXT, `beneficiaryHouseholdId` TEXT, PRIMARY KEY(`id`))")
            // `idNumber` is filled from the old `personalId`, and the old idNumber values are not
            // copied. For example, a row with personalId 'A' and idNumber 'B' ends up with
            // idNumber 'A'.
            db.execSQL("INSERT INTO `beneficiary_new` (`id`, `name`, `householdName`, `birthDate`, `phoneNumber`, `gender`, `idType`, `idNumber`, `beneficiaryHouseholdId`) SELECT `id`, `name`, `householdName`, `birthDate`, `phoneNumber`, `gender`, `idType`, `personalId`, `beneficiaryHouseholdId` FROM `beneficiary`")
            db.execSQL("DROP TABLE `beneficiary`")

            db.execSQL("ALTER TABLE `beneficiary_new` RENAME TO `beneficiary`")
        }
    }

    val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // `lastToOfficeId` joins the primary key as (`number`, `status`, `lastToOfficeId`), so
            // it must be NOT NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `box_new` (`id` TEXT NOT NULL, `number` TEXT NOT NULL, `oldNumber` TEXT, `paymentInstruments` TEXT NOT NULL, `lastFromOfficeName` TEXT, `lastFromOfficeId` TEXT, `lastToOfficeName` TEXT, `lastToOfficeId` TEXT NOT NULL, `lastActionDate` TEXT, `paymentInstrumentsCounter` INTEGER NOT NULL, `sentDate` TEXT, `action` TEXT, `status` TEXT NOT NULL, `type` TEXT, `isReturned` INTEGER NOT NULL, PRIMARY KEY(`number`, `status`, `lastToOfficeId`))")
            // The CASE turns NULL lastToOfficeId into '' so that rows satisfy the new NOT NULL key
            // column. Old rows were already unique on (number, status), so adding a third key
            // column cannot create duplicates.
            db.execSQL("INSERT INTO `box_new` (`id`, `number`, `oldNumber`, `paymentInstruments`, `lastFromOfficeName`, `lastFromOfficeId`, `lastToOfficeName`, `lastToOfficeId`, `lastActionDate`, `paymentInstrumentsCounter`, `sentDate`, `action`, `status`, `type`, `isReturned`) SELECT `id`, `number`, `oldNumber`, `paymentInstruments`, `lastFromOfficeName`, `lastFromOfficeId`, `lastToOfficeName`, CASE WHEN `lastToOfficeId` IS NULL THEN '' ELSE `lastToOfficeId` END, `lastActionDate`, `paymentInstrumentsCounter`, `sentDate`, `action`, `status`, `type`, `isReturned` FROM `box`")
            db.execSQL("DROP TABLE `box`")
            db.execSQL("ALTER TABLE `box_new` RENAME TO `box`")
        }
    }

    /**
     * Every row in the six dropped tables is lost, and the recreated tables start empty. DROP
     * TABLE has no IF EXISTS here, so a missing table throws and aborts the upgrade.
     */
    val MIGRATION_19_20 = object : Migration(19, 20) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Drops old tables
            db.execSQL("DROP TABLE `household`")
            db.execSQL("DROP TABLE `beneficiary`")
            db.execSQL("DROP TABLE `card`")

            db.execSQL("DROP TABLE `pin`")
            db.execSQL("DROP TABLE `payment_instrument`")
            db.execSQL("DROP TABLE `box`")

            // Create new tables
            db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary` (`id` TEXT NOT NULL, `name` TEXT, `householdId` TEXT, `householdName` TEXT, `birthDate` TEXT, `phoneNumber` TEXT, `gender` TEXT, `idType` TEXT, `idNumber` TEXT, PRIMARY KEY(`id`))")
            // The recreated payment_instrument has sequence, lastNumberDigits and householdId
            // columns, like the dropped card and pin tables. No rows are copied, so it starts
            // empty. `id` remains the primary key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `payment_instrument` (`id` TEXT NOT NULL, `barcode` TEXT NOT NULL, `boxKey` TEXT, `boxTab` TEXT, `boxNumber` TEXT, `boxOldNumber` TEXT, `currentStatus` TEXT, `type` TEXT, `sequence` TEXT, `lastNumberDigits` TEXT, `householdId` TEXT, `custodianshipFromUserName` TEXT, `custodianshipFromOfficeId` TEXT, `custodianshipFromUserId` TEXT, `createdAt` TEXT, `status` TEXT, `action` TEXT, `description` TEXT, PRIMARY KEY(`id`))")
            // The box primary key is now the single text `key` column, replacing the three-column
            // key from 18→19.
            db.execSQL("CREATE TABLE IF NOT EXISTS `box` (`key` TEXT NOT NULL, `id` TEXT NOT NULL, `number` TEXT NOT NULL, `oldNumber` TEXT, `boxTab` TEXT, `lastFromOfficeId` TEXT, `lastToOfficeId` TEXT, `lastActionDate` TEXT, PRIMARY KEY(`key`))")
            // Only 15 columns survive in distribution. documentId, isDistributed, isCancelled,
            // isReturned and every pi_ column are dropped by the copy below. Ids are preserved.
            db.execSQL("CREATE TABLE IF NOT EXISTS `distribution_new` (`date` INTEGER NOT NULL, `householdId` TEXT NOT NULL, `paymentInstrumentId` TEXT NOT NULL, `beneficiaryId` TEXT, `beneficiaryDocumentIdNumber` TEXT, `beneficiaryDocumentIdType` TEXT, `beneficiaryDocumentLogAction` TEXT, `idType` TEXT, `idNumber` TEXT, `name` TEXT, `birthDate` INTEGER, `gender` TEXT, `phoneNumber` TEXT, `userId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")

            // Inserts data
            db.execSQL("INSERT INTO `distribution_new` (`date`, `householdId`, `paymentInstrumentId`, `beneficiaryId`, `beneficiaryDocumentIdNumber`, `beneficiaryDocumentIdType`, `beneficiaryDocumentLogAction`, `idType`, `idNumber`, `name`, `birthDate`, `gender`, `phoneNumber`, `userId`, `id`) SELECT `date`, `householdId`, `paymentInstrumentId`, `beneficiaryId`, `beneficiaryDocumentIdNumber`, `beneficiaryDocumentIdType`, `beneficiaryDocumentLogAction`, `idType`, `idNumber`, `name`, `birthDate`, `gender`, `phoneNumber`, `userId`, `id` FROM `distribution`")

            // Renames tables
            db.execSQL("DROP TABLE `distribution`")
            db.execSQL("ALTER TABLE `distribution_new` RENAME TO `distribution`")
        }
    }

    val MIGRATION_20_21 = object : Migration(20, 21) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // This creates an append-only style table with an autoincrement id. All four data
            // columns are NOT NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `sim_card_update` (`userId` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        }
    }

    val MIGRATION_21_22 = object : Migration(21, 22) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The names are added as nullable columns on both tables, and existing rows read NULL.
            // 33→34 copies the distribution pair.
            db.execSQL("ALTER TABLE beneficiary ADD COLUMN firstName TEXT")
            db.execSQL("ALTER TABLE beneficiary ADD COLUMN lastName TEXT")
            db.execSQL("ALTER TABLE distribution ADD COLUMN firstName TEXT")

            db.execSQL("ALTER TABLE distribution ADD COLUMN lastName TEXT")
        }
    }

    val MIGRATION_22_23 = object : Migration(22, 23) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // A nullable column is added; existing payment instruments read NULL.
            db.execSQL("ALTER TABLE payment_instrument ADD COLUMN cardPhoneNumber TEXT")
        }
    }

    val MIGRATION_23_24 = object : Migration(23, 24) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // verification_data is keyed by the text verificationId. cardNumber and phoneNumber
            // may be NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `verification_data` (`verificationId` TEXT NOT NULL, `idNumber` TEXT NOT NULL, `cardNumber` TEXT, `phoneNumber` TEXT, `currentCycle` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`verificationId`))")
            // The result rows carry their own autoincrement id. verificationId here is nullable
            // and has no declared foreign key to verification_data.
            db.execSQL("CREATE TABLE IF NOT EXISTS `verification_result` (`idNumber` TEXT NOT NULL, `cardNumber` TEXT, `phoneNumber` TEXT, `currentCycle` TEXT NOT NULL, `result` TEXT NOT NULL, `reason` TEXT, `verificationId` TEXT, `verificationSiteId` TEXT NOT NULL, `date` INTEGER NOT NULL, `userId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        }
    }

    val MIGRATION_24_25 = object : Migration(24, 25) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The same nullable subType column is added to box in the next step.
            db.execSQL("ALTER TABLE payment_instrument ADD COLUMN subType TEXT")
        }
    }

    val MIGRATION_25_26 = object : Migration(25, 26) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE box ADD COLUMN subType TEXT")
        }
    }

    val MIGRATION_26_27 = object : Migration(26, 27) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The date is stored as TEXT, unlike the INTEGER dates in distribution.
            db.execSQL("ALTER TABLE beneficiary ADD COLUMN lastDistributionDate TEXT")
        }
    }

    val MIGRATION_27_28 = object : Migration(27, 28) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE payment_instrument ADD COLUMN householdName TEXT")
        }
    }

    val MIGRATION_28_29 = object : Migration(28, 29) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing beneficiaries get an empty string, because the column is NOT NULL. 34→35
            // recreates the table without this default.
            db.execSQL("ALTER TABLE beneficiary ADD COLUMN personalDocuments TEXT NOT NULL DEFAULT ''")
        }
    }

    val MIGRATION_29_30 = object : Migration(29, 30) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // device_distribution is first keyed by an autoincrement id. 31→32 replaces that.
            db.execSQL("CREATE TABLE IF NOT EXISTS `device_distribution` (`barcode` TEXT NOT NULL, `date` TEXT NOT NULL, `subType` TEXT NOT NULL, `user` TEXT NOT NULL, `distributionSiteId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        }
    }
    val MIGRATION_30_31 = object : Migration(30, 31) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE payment_instrument ADD COLUMN scopecardNumber TEXT")
        }
    }
    val MIGRATION_31_32 = object : Migration(31, 32) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The table is dropped rather than copied, so all existing device_distribution rows
            // are lost.
            db.execSQL("DROP TABLE `device_distribution`")
            // With barcode as the primary key, the table holds at most one row per barcode.
            db.execSQL("CREATE TABLE IF NOT EXISTS `device_distribution` (`barcode` TEXT NOT NULL, `date` TEXT NOT NULL, `subType` TEXT NOT NULL, `user` TEXT NOT NULL, `distributionSiteId` TEXT NOT NULL, PRIMARY KEY(`barcode`))")
        }
    }

    val MIGRATION_32_33 = object : Migration(32, 33) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The nullable distributionStatus column is later copied into
            // device_daily_counter.status.
            db.execSQL("ALTER TABLE device_distribution ADD COLUMN distributionStatus TEXT")
        }
    }

    val MIGRATION_33_34 = object : Migration(33, 34) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The only change is that householdId loses NOT NULL. The copy keeps its values,
            // including any 'no_household' filled in by 5→6.
            db.execSQL("CREATE TABLE IF NOT EXISTS `distribution_new` (`date` INTEGER NOT NULL, `householdId` TEXT, `paymentInstrumentId` TEXT NOT NULL, `beneficiaryId` TEXT, `beneficiaryDocumentIdNumber` TEXT, `beneficiaryDocumentIdType` TEXT, `beneficiaryDocumentLogAction` TEXT, `idType` TEXT, `idNumber` TEXT, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `birthDate` INTEGER, `gender` TEXT, `phoneNumber` TEXT, `userId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            // Each column is copied under its own name. firstName and lastName come from 21→22.
            db.execSQL("INSERT INTO `distribution_new` (`date`, `householdId`, `paymentInstrumentId`, `beneficiaryId`, `beneficiaryDocumentIdNumber`, `beneficiaryDocumentIdType`, `beneficiaryDocumentLogAction`, `idType`, `idNumber`, `name`, `firstName`, `lastName`, `birthDate`, `gender`, `phoneNumber`, `userId`, `id`) SELECT `date`, `householdId`, `paymentInstrumentId`, `beneficiaryId`, `beneficiaryDocumentIdNumber`, `beneficiaryDocumentIdType`, `beneficiaryDocumentLogAction`, `idType`, `idNumber`, `name`, `firstName`, `lastName`, `birthDate`, `gender`, `phoneNumber`, `userId`, `id` FROM `distribution`")
            db.execSQL("DROP TABLE `distribution`")
            db.execSQL("ALTER TABLE `distribution_new` RENAME TO `distribution`")
        }
    }

    val MIGRATION_34_35 = object : Migration(34, 35) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Dropping beneficiary loses all beneficiary rows. The new table has no householdId or
            // householdName columns.
            db.execSQL("DROP TABLE `beneficiary`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary` (`id` TEXT NOT NULL, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `birthDate` TEXT, `phoneNumber` TEXT, `gender` TEXT, `idType` TEXT, `idNumber` TEXT, `personalDocuments` TEXT NOT NULL, `lastDistributionDate` TEXT, PRIMARY KEY(`id`))")
            // Household identity moves into household_membership, keyed by householdId.
            // Beneficiaries link to households through the cross-reference table below.
            db.execSQL("CREATE TABLE IF NOT EXISTS `household_membership` (`householdId` TEXT NOT NULL, `householdName` TEXT NOT NULL, PRIMARY KEY(`householdId`))")
            // The composite key lets one beneficiary belong to several households. The foreign key
            // declares cascading updates and deletes from beneficiary.id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_household_membership_cross_ref` (`beneficiaryId` TEXT NOT NULL, `householdId` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `householdId`), FOREIGN KEY(`beneficiaryId`) REFERENCES `beneficiary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // The composite key starts with beneficiaryId, so lookups by householdId alone cannot
            // use it. This index covers those lookups.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_beneficiary_household_membership_cross_ref_householdId` ON `beneficiary_household_membership_cross_ref` (`householdId`)")
        }
    }

    val MIGRATION_35_36 = object : Migration(35, 36) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // nested_payment_instrument is keyed by nestedPaymentInstrumentId. paymentInstrumentId
            // points to the parent instrument with no declared foreign key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `nested_payment_instrument` (`paymentInstrumentId` TEXT NOT NULL, `nestedPaymentInstrumentId` TEXT NOT NULL, `barcode` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`nestedPaymentInstrumentId`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `nested_pi_action` (`paymentInstrumentId` TEXT NOT NULL, `nestedPaymentInstrumentId` TEXT NOT NULL, `status` TEXT NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `userId` TEXT NOT NULL, `siteId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            // redeemed_pi rows get their own autoincrement id. 36→37 adds siteId to this table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `redeemed_pi` (`paymentInstrumentId` TEXT NOT NULL, `date` TEXT NOT NULL, `userId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        }
    }

    val MIGRATION_36_37 = object : Migration(36, 37) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The '' default only exists to satisfy NOT NULL for existing rows, and the DELETE
            // below removes those rows.
            db.execSQL("ALTER TABLE redeemed_pi ADD COLUMN siteId TEXT DEFAULT '' NOT NULL")
            // Clearing the table afterwards means no remaining row carries the empty-string
            // siteId.
            db.execSQL("DELETE FROM redeemed_pi")
        }
    }

    val MIGRATION_37_38 = object : Migration(37, 38) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // sync_error_logs rows are keyed by an autoincrement id, with no constraint on
            // repeated error text.
            db.execSQL("CREATE TABLE IF NOT EXISTS `sync_error_logs` (`error` TEXT NOT NULL, `syncAction` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        }
    }

    val MIGRATION_38_39 = object : Migration(38, 39) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The nullable column reads NULL on existing distribution sites.
            db.execSQL("ALTER TABLE distribution_site ADD COLUMN governorateId TEXT")
        }
    }

    val MIGRATION_39_40 = object : Migration(39, 40) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // All three NOT NULL columns get '' on existing rows, because SQLite needs a default
            // to add them.
            db.execSQL("ALTER TABLE nested_payment_instrument ADD COLUMN updatedAt TEXT DEFAULT '' NOT NULL")
            db.execSQL("ALTER TABLE nested_payment_instrument ADD COLUMN siteId TEXT DEFAULT '' NOT NULL")
            db.execSQL("ALTER TABLE payment_instrument ADD COLUMN siteId TEXT DEFAULT '' NOT NULL")
        }
    }

    val MIGRATION_40_41 = object : Migration(40, 41) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // device_daily_counter replaces device_distribution with renamed columns. It keeps
            // barcode as the sole key, and status may still be NULL here.
            db.execSQL("CREATE TABLE IF NOT EXISTS `device_daily_counter` (`barcode` TEXT NOT NULL, `date` TEXT NOT NULL, `subType` TEXT NOT NULL, `user` TEXT NOT NULL, `siteId` TEXT NOT NULL, `status` TEXT, PRIMARY KEY(`barcode`))")
            // The mapping is positional: distributionSiteId becomes siteId and distributionStatus
            // becomes status. Barcodes were already unique, so the copy cannot collide on the key.
            db.execSQL("INSERT INTO `device_daily_counter` (`barcode`, `date`, `subType`, `user`, `siteId`, `status`) SELECT `barcode`, `date`, `subType`, `user`, `distributionSiteId`, `distributionStatus` FROM `device_distribution`")
            db.execSQL("DROP TABLE `device_distribution`")
        }
    }

    val MIGRATION_41_42 = object : Migration(41, 42) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Recreates the table with a composite primary key; existing rows are discarded
            db.execSQL("DROP TABLE `device_daily_counter`")
            // With key (barcode, status), one barcode can have several rows if their statuses
            // differ. For example, barcode X may have rows with status A and status B, but a
            // second row with status A is rejected. `status` becomes NOT NULL because it is part
            // of the key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `device_daily_counter` (`barcode` TEXT NOT NULL, `date` TEXT NOT NULL, `subType` TEXT NOT NULL, `user` TEXT NOT NULL, `siteId` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`barcode`, `status`))")
        }
    }

    val MIGRATION_42_43 = object : Migration(42, 43) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // disbursement_transaction is keyed by transactionId. allowances is stored as text,
            // and householdSize is NOT NULL until 58→59.
            db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_transaction` (`transactionId` TEXT NOT NULL, `tokenId` TEXT NOT NULL, `allowances` TEXT NOT NULL, `householdSize` INTEGER NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`transactionId`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_beneficiary` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // This version of the cross-reference table has no foreign key; 45→46 adds one.
            db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_beneficiary_transaction_cross_ref` (`beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `transactionId`))")
            // The index is on transactionId because the composite key starts with beneficiaryId
            // and cannot serve lookups by transaction alone.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_disbursement_beneficiary_transaction_cross_ref_transactionId` ON `disbursement_beneficiary_transaction_cross_ref` (`transactionId`)")
            // disbursement_distribution records are append-only, with an autoincrement id. Later
            // steps add many nullable columns to this table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_distribution` (`date` INTEGER NOT NULL, `beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `userId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        }
    }

    val MIGRATION_43_44 = object : Migration(43, 44) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // disbursement_final_check has the same columns as disbursement_distribution at this
            // version, in a separate table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_final_check` (`date` INTEGER NOT NULL, `beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `userId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        }
    }

    val MIGRATION_44_45 = object : Migration(44, 45) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing disbursement beneficiaries get isMainBeneficiary 0.
            db.execSQL("ALTER TABLE disbursement_beneficiary ADD COLUMN isMainBeneficiary INTEGER NOT NULL DEFAULT(0)")
        }
    }

    val MIGRATION_45_46 = object : Migration(45, 46) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Clears the disbursement data and recreates the cross reference table with a foreign key
            db.execSQL("DELETE FROM `disbursement_transaction`")
            db.execSQL("DELETE FROM `disbursement_beneficiary`")
            // Dropping the table also removes its index, which is why the index is created again
            // below.
            db.execSQL("DROP TABLE `disbursement_beneficiary_transaction_cross_ref`")
            // The rebuilt table declares a cascading foreign key to disbursement_beneficiary.id.
            // The table starts empty, because the table it references was just emptied.
            db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_beneficiary_transaction_cross_ref` (`beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `transactionId`), FOREIGN KEY(`beneficiaryId`) REFERENCES `disbursement_beneficiary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_disbursement_beneficiary_transaction_cross_ref_transactionId` ON `disbursement_beneficiary_transaction_cross_ref` (`transactionId`)")
        }
    }

    val MIGRATION_46_47 = object : Migration(46, 47) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // disbursement_token_to_distribution_site_map is keyed by tokenId, so each token maps
            // to exactly one distribution site.
            db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_token_to_distribution_site_map` (`tokenId` TEXT NOT NULL, `distributionSiteId` TEXT NOT NULL, PRIMARY KEY(`tokenId`))")
        }
    }

    val MIGRATION_47_48 = object : Migration(47, 48) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both cycle bounds are NOT NULL with default 0, so existing transactions read 0 for
            // cyclePeriodFrom and cyclePeriodTo.
            db.execSQL("ALTER TABLE 'disbursement_transaction' ADD COLUMN 'cyclePeriodFrom' INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE 'disbursement_transaction' ADD COLUMN 'cyclePeriodTo' INTEGER NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_48_49 = object : Migration(48, 49) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // comment and verifiedPerson are nullable, so existing verification results read NULL.
            db.execSQL("ALTER TABLE `verification_result` ADD COLUMN `comment` TEXT")
            db.execSQL("ALTER TABLE `verification_result` ADD COLUMN `verifiedPerson` TEXT")
        }
    }

    val MIGRATION_49_50 = object : Migration(49, 50) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The same nullable piType column goes into both verification tables, and existing
            // rows read NULL.
            db.execSQL("ALTER TABLE `verification_data` ADD COLUMN `piType` TEXT")
            db.execSQL("ALTER TABLE `verification_result` ADD COLUMN `piType` TEXT")
        }
    }

    val MIGRATION_50_51 = object : Migration(50, 51) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing beneficiaries get isMainBeneficiary 0, matching the column added to
            // disbursement_beneficiary in 44→45.
            db.execSQL("ALTER TABLE `beneficiary` ADD COLUMN `isMainBeneficiary` INTEGER NOT NULL DEFAULT(0)")
        }
    }

    val MIGRATION_51_52 = object : Migration(51, 52) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing disbursement distributions read inMesh 0.
            db.execSQL("ALTER TABLE `disbursement_distribution` ADD COLUMN `inMesh` INTEGER NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_52_53 = object : Migration(52, 53) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // distributedItems is nullable text, and existing rows read NULL.
            db.execSQL("ALTER TABLE `disbursement_distribution` ADD COLUMN `distributedItems` TEXT")
        }
    }

    val MIGRATION_53_54 = object : Migration(53, 54) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The default basket rows are keyed by an autoincrement id. amount is stored as REAL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_default_basket` (`amount` REAL NOT NULL, `unit` TEXT NOT NULL, `name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            // lastDistributionDate is stored as an INTEGER here, unlike the TEXT dates elsewhere.
            db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_already_distributed_event` (`householdName` TEXT NOT NULL, `lastDistributionDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            // The next five columns are nullable, so earlier disbursement distributions read NULL
            // for name, alternateName, phone, householdName and householdSize.
            db.execSQL("ALTER TABLE `disbursement_distribution` ADD COLUMN `name` TEXT")
            db.execSQL("ALTER TABLE `disbursement_distribution` ADD COLUMN `alternateName` TEXT")
            db.execSQL("ALTER TABLE `disbursement_distribution` ADD COLUMN `phone` TEXT")
            db.execSQL("ALTER TABLE `disbursement_distribution` ADD COLUMN `householdName` TEXT")
            db.execSQL("ALTER TABLE `disbursement_distribution` ADD COLUMN `householdSize` INTEGER")
        }
    }

    val MIGRATION_54_55 = object : Migration(54, 55) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // distributionSiteId is nullable here, while other site columns in this file are NOT
            // NULL with '' as the default.
            db.execSQL("ALTER TABLE `disbursement_distribution` ADD COLUMN `distributionSiteId` TEXT")
        }
    }

    val MIGRATION_55_56 = object : Migration(55, 56) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // transactionHash is nullable, and existing events read NULL.
            db.execSQL("ALTER TABLE `disbursement_already_distributed_event` ADD COLUMN `transactionHash` TEXT")
        }
    }

    val MIGRATION_56_57 = object : Migration(56, 57) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // gender is nullable, and existing disbursement distributions read NULL.
            db.execSQL("ALTER TABLE `disbursement_distribution` ADD COLUMN `gender` TEXT")
        }
    }

    val MIGRATION_57_58 = object : Migration(57, 58) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The same variant column goes into four disbursement tables. Every existing row in
            // them reads 'FOOD'.
            db.execSQL("ALTER TABLE 'disbursement_transaction' ADD COLUMN 'variant' TEXT NOT NULL DEFAULT 'FOOD'")
            db.execSQL("ALTER TABLE 'disbursement_default_basket' ADD COLUMN 'variant' TEXT NOT NULL DEFAULT 'FOOD'")
            db.execSQL("ALTER TABLE 'disbursement_already_distributed_event' ADD COLUMN 'variant' TEXT NOT NULL DEFAULT 'FOOD'")
            db.execSQL("ALTER TABLE 'disbursement_distribution' ADD COLUMN 'variant' TEXT NOT NULL DEFAULT 'FOOD'")

            // The lns_ prefixed columns are all nullable text, so existing rows read NULL for each
            // of them.
            db.execSQL("ALTER TABLE 'disbursement_distribution' ADD COLUMN 'lns_beneficiary_name' TEXT")
            db.execSQL("ALTER TABLE 'disbursement_distribution' ADD COLUMN 'lns_beneficiary_status' TEXT")
            db.execSQL("ALTER TABLE 'disbursement_distribution' ADD COLUMN 'lns_beneficiary_childrenUnder5' TEXT")

            db.execSQL("ALTER TABLE 'disbursement_distribution' ADD COLUMN 'lns_beneficiary_phone' TEXT")
            db.execSQL("ALTER TABLE 'disbursement_distribution' ADD COLUMN 'lns_beneficiary_householdName' TEXT")
            db.execSQL("ALTER TABLE 'disbursement_distribution' ADD COLUMN 'lns_beneficiary_headOfHouseholdOrAlternatesID' TEXT")
        }
    }

    val MIGRATION_58_59 = object : Migration(58, 59) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // householdSize loses NOT NULL, and a nullable householdChildren column is added. Both
            // changes need a rebuild.
            db.execSQL("""CREATE TABLE IF NOT EXISTS `disbursement_transaction_new` (`transactionId` TEXT NOT NULL, `tokenId` TEXT NOT NULL, `variant` TEXT NOT NULL, `allowances` TEXT NOT NULL, `householdSize` INTEGER, `householdChildren` INTEGER, `state` TEXT NOT NULL, `cyclePeriodFrom` INTEGER NOT NULL, `cyclePeriodTo` INTEGER NOT NULL, PRIMARY KEY(`transactionId`))""")
            // householdChildren is filled with NULL for every row, and every other value is copied
            // under its own name. For example, a transaction with householdSize 4 keeps 4.
            db.execSQL("""INSERT INTO `disbursement_transaction_new` (`transactionId`, `tokenId`, `variant`, `allowances`, `householdSize`, `householdChildren`, `state`, `cyclePeriodFrom`, `cyclePeriodTo`) SELECT `transactionId`, `tokenId`, `variant`, `allowances`, `householdSize`, NULL, `state`, `cyclePeriodFrom`, `cyclePeriodTo` from `disbursement_transaction`""")
            db.execSQL("DROP TABLE `disbursement_transaction`")

            db.execSQL("ALTER TABLE `disbursement_transaction_new` RENAME TO `disbursement_transaction`")
        }
    }

    val MIGRATION_59_60 = object : Migration(59, 60) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // documentType is nullable, and existing disbursement beneficiaries read NULL.
            db.execSQL("ALTER TABLE 'disbursement_beneficiary' ADD COLUMN documentType TEXT")
        }
    }
}
