/*
 * Implements the Room database for PITDatabase. It creates, drops, validates and clears a fixed
 * set of 27 tables, and it hands out one lazily built DAO object per accessor. createOpenHelper
 * wraps an anonymous RoomOpenHelper.Delegate in the configured SQLite open-helper factory. Room
 * then calls createAllTables and onCreate for a new file, dropAllTables on a destructive
 * migration, onPreMigrate before migrations, onValidateSchema to compare the file with the
 * expected schema, and onOpen once the connection is ready. The same table list appears in
 * createAllTables, dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker,
 * so a table added to one must be added to all. The 22 DAO accessors share the instance lock and
 * cache their objects in the volatile fields at the end of the class.
 */
package pl.velvenix.wfppit.data.db

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import java.util.Arrays
import java.util.Collections
import pl.velvenix.wfppit.data.db.dao.BeneficiaryDao
import pl.velvenix.wfppit.data.db.dao.DeviceDailyCounterDao
import pl.velvenix.wfppit.data.db.dao.BeneficiaryDaoImpl
import pl.velvenix.wfppit.data.db.dao.BoxDao
import pl.velvenix.wfppit.data.db.dao.BoxDaoImpl
import pl.velvenix.wfppit.data.db.dao.CancelledDistributionDao
import pl.velvenix.wfppit.data.db.dao.CancelledDistributionDaoImpl
import pl.velvenix.wfppit.data.db.dao.DeliveryDao
import pl.velvenix.wfppit.data.db.dao.SimCardUpdateDaoImpl
import pl.velvenix.wfppit.data.db.dao.DeviceDailyCounterDaoImpl
import pl.velvenix.wfppit.data.db.dao.DisbursementDao
import pl.velvenix.wfppit.data.db.dao.DisbursementDaoImpl
import pl.velvenix.wfppit.data.db.dao.DisbursementFinalCheckDao
import pl.velvenix.wfppit.data.db.dao.DisbursementTokenSiteMapDaoImpl
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDaoImpl
import pl.velvenix.wfppit.data.db.dao.DistributionDao
import pl.velvenix.wfppit.data.db.dao.DistributionDaoImpl
import pl.velvenix.wfppit.data.db.dao.DistributionSiteDaoImpl
import pl.velvenix.wfppit.data.db.dao.HouseholdDao
import pl.velvenix.wfppit.data.db.dao.ItemBatchDao
import pl.velvenix.wfppit.data.db.dao.ItemDao
import pl.velvenix.wfppit.data.db.dao.FinalCheckDaoImpl
import pl.velvenix.wfppit.data.db.dao.NestedPaymentInstrumentDao
import pl.velvenix.wfppit.data.db.dao.NestedPaymentInstrumentDaoImpl
import pl.velvenix.wfppit.data.db.dao.NestedPiActionDaoImpl
import pl.velvenix.wfppit.data.db.dao.OfficeDao
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDaoImpl
import pl.velvenix.wfppit.data.db.dao.PendingRecordDao
import pl.velvenix.wfppit.data.db.dao.RecordCleanupDao
import pl.velvenix.wfppit.data.db.dao.RecordDao
import pl.velvenix.wfppit.data.db.dao.DistributionSiteEntityDao
import pl.velvenix.wfppit.data.db.dao.DisbursementBasketDaoImpl
import pl.velvenix.wfppit.data.db.dao.RedeemedPiDaoImpl
import pl.velvenix.wfppit.data.db.dao.ReportDao
import pl.velvenix.wfppit.data.db.dao.ReturnItemDao_Impl
import pl.velvenix.wfppit.data.db.dao.SyncErrorLogDao
import pl.velvenix.wfppit.data.db.dao.SyncErrorLogDaoImpl
import pl.velvenix.wfppit.data.db.dao.VerificationLookupDao
import pl.velvenix.wfppit.data.db.dao.VerificationResultDao
import pl.velvenix.wfppit.data.db.dao.VerificationDaoImpl
import pl.velvenix.wfppit.data.db.dao.DisbursementDistributionDaoImpl
import pl.velvenix.wfppit.data.db.dao.VerificationResultDaoImpl
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Subclass of PITDatabase that reads the inherited mCallbacks and mDatabase fields and calls the
 * inherited performClear and internalInitInvalidationTracker. The annotation only silences
 * compiler warnings and changes nothing at run time.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "DEPRECATION_ERROR", "SpellCheckingInspection", "UnusedReceiverParameter")
class PITDatabase_Impl : PITDatabase() {
    /**
     * Builds the helper Room opens the file with. RoomOpenHelper receives the delegate, schema
     * version 60 and two hash strings. On open, it compares the hash stored in room_master_table
     * with the first string, accepting the second as an alternative match, to decide whether the
     * file holds this schema. The wrapped configuration is then passed to the builder-supplied
     * factory, which creates the actual SupportSQLiteOpenHelper.
     */
    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate is an anonymous object, so its overrides reach this database's mCallbacks,
        // mDatabase and invalidation tracker through this@PITDatabase_Impl. The version given to
        // Delegate is the one RoomOpenHelper compares against the file's version to decide between
        // create, migrate and open.
        val delegate =
            RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(60) {
                // Runs one statement per table on a new database file. IF NOT EXISTS makes a
                // repeat run harmless for tables that already exist, but it also leaves an
                // existing table of the same name untouched even if its columns differ. Every
                // column list here must match the TableInfo built for the same table in
                // onValidateSchema, down to SQL type, NOT NULL and primary-key position, or
                // validation fails on the next open.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // Keyed by the TEXT column id, which the caller has to supply because SQLite
                    // generates values only for INTEGER PRIMARY KEY columns. Only id, barcode and
                    // siteId are NOT NULL, so the other 20 of the 23 columns accept null. The 23
                    // matches the HashMap capacity used for this table in onValidateSchema.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `payment_instrument` (`id` TEXT NOT NULL, `barcode` TEXT NOT NULL, `siteId` TEXT NOT NULL, `scopecardNumber` TEXT, `boxKey` TEXT, `boxTab` TEXT, `boxNumber` TEXT, `boxOldNumber` TEXT, `currentStatus` TEXT, `type` TEXT, `subType` TEXT, `sequence` TEXT, `lastNumberDigits` TEXT, `householdId` TEXT, `householdName` TEXT, `cardPhoneNumber` TEXT, `custodianshipFromUserName` TEXT, `custodianshipFromOfficeId` TEXT, `custodianshipFromUserId` TEXT, `createdAt` TEXT, `status` TEXT, `action` TEXT, `description` TEXT, PRIMARY KEY(`id`))")
                    // The primary key is nestedPaymentInstrumentId, not paymentInstrumentId, so
                    // several rows may share one paymentInstrumentId while each nested id appears
                    // once. No foreign key is declared, so the database does not check that
                    // paymentInstrumentId exists in payment_instrument. All six columns are NOT
                    // NULL.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `nested_payment_instrument` (`paymentInstrumentId` TEXT NOT NULL, `nestedPaymentInstrumentId` TEXT NOT NULL, `barcode` TEXT NOT NULL, `status` TEXT NOT NULL, `siteId` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`nestedPaymentInstrumentId`))")
                    // `id INTEGER PRIMARY KEY AUTOINCREMENT` makes id an alias of the SQLite
                    // rowid. When a row is inserted with a null id, SQLite assigns a value larger
                    // than any id the table has ever held, so ids of deleted rows are not handed
                    // out again. date and birthDate are INTEGER here, while beneficiary stores
                    // birthDate as TEXT. paymentInstrumentId is the only NOT NULL text column.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `distribution` (`date` INTEGER NOT NULL, `householdId` TEXT, `paymentInstrumentId` TEXT NOT NULL, `beneficiaryId` TEXT, `beneficiaryDocumentIdNumber` TEXT, `beneficiaryDocumentIdType` TEXT, `beneficiaryDocumentLogAction` TEXT, `idType` TEXT, `idNumber` TEXT, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `birthDate` INTEGER, `gender` TEXT, `phoneNumber` TEXT, `userId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                    // Every column except the generated id is NOT NULL, so an insert that leaves
                    // status, date, type, userId or siteId null fails with a constraint error.
                    // date is TEXT here, unlike the INTEGER date columns of distribution and
                    // cancelled_distribution. The id column gets AUTOINCREMENT numbering as in
                    // distribution.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `nested_pi_action` (`paymentInstrumentId` TEXT NOT NULL, `nestedPaymentInstrumentId` TEXT NOT NULL, `status` TEXT NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `userId` TEXT NOT NULL, `siteId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                    // witnessDistributionId is a nullable INTEGER with no declared foreign key, so
                    // the database checks no reference for it and keeps the row even if the number
                    // matches nothing. The four identity columns are NOT NULL.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `witness` (`idNumber` TEXT NOT NULL, `idType` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `witnessDistributionId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                    // Only the generated id is unique, so the same paymentInstrumentId can be
                    // recorded more than once. userId is the one nullable payload column, and date
                    // is an INTEGER.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `cancelled_distribution` (`paymentInstrumentId` TEXT NOT NULL, `userId` TEXT, `date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                    // pinNumber, cardNumber and userId may be null, while beneficiaryId, date and
                    // distributionSiteId are required. Nothing but the generated id is unique, so
                    // repeated checks for one beneficiary each get their own row.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `final_check` (`pinNumber` TEXT, `cardNumber` TEXT, `beneficiaryId` TEXT NOT NULL, `userId` TEXT, `date` INTEGER NOT NULL, `distributionSiteId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                    // Parent table for beneficiary_household_membership_cross_ref: once foreign
                    // keys are enabled in onOpen, deleting a row here also deletes its membership
                    // rows, and changing its id rewrites them. personalDocuments is TEXT NOT NULL,
                    // and isMainBeneficiary is a required INTEGER. All other descriptive columns,
                    // including birthDate as TEXT, are nullable.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary` (`id` TEXT NOT NULL, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `birthDate` TEXT, `phoneNumber` TEXT, `gender` TEXT, `idType` TEXT, `idNumber` TEXT, `personalDocuments` TEXT NOT NULL, `lastDistributionDate` TEXT, `isMainBeneficiary` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // Keyed by TEXT id. name, distributionPointName and distributionId are
                    // required, and governorateId is the only nullable column.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `distribution_site` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `distributionPointName` TEXT NOT NULL, `distributionId` TEXT NOT NULL, `governorateId` TEXT, PRIMARY KEY(`id`))")
                    // barcodes is a single required TEXT value per row, not a separate table. Rows
                    // are identified only by the generated id, and toOfficeId and date are
                    // required, while userId may be null.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `return_item` (`barcodes` TEXT NOT NULL, `date` INTEGER NOT NULL, `toOfficeId` TEXT NOT NULL, `userId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                    // All four payload columns are NOT NULL, and date is stored as TEXT. Each
                    // redemption gets its own generated id, so the same paymentInstrumentId may
                    // appear in several rows.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `redeemed_pi` (`paymentInstrumentId` TEXT NOT NULL, `date` TEXT NOT NULL, `userId` TEXT NOT NULL, `siteId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                    // timestamp is an INTEGER column, and all of userId, serialNumber and
                    // phoneNumber are required. No column besides id is unique, so updates for one
                    // serial number accumulate as separate rows.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `sim_card_update` (`userId` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                    // The primary key is `key`, not id. id is NOT NULL but has no uniqueness
                    // constraint, so two rows may carry the same id under different keys. As in
                    // every statement here, identifiers are back-quoted, which keeps names such as
                    // key usable as column names.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `box` (`key` TEXT NOT NULL, `id` TEXT NOT NULL, `number` TEXT NOT NULL, `oldNumber` TEXT, `boxTab` TEXT, `lastFromOfficeId` TEXT, `lastToOfficeId` TEXT, `lastActionDate` TEXT, `subType` TEXT, PRIMARY KEY(`key`))")
                    // Keyed by verificationId. idNumber, currentCycle and status are required,
                    // while cardNumber, phoneNumber and piType may be null.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `verification_data` (`verificationId` TEXT NOT NULL, `idNumber` TEXT NOT NULL, `cardNumber` TEXT, `phoneNumber` TEXT, `currentCycle` TEXT NOT NULL, `status` TEXT NOT NULL, `piType` TEXT, PRIMARY KEY(`verificationId`))")
                    // verificationId is nullable here and is not a foreign key to
                    // verification_data, so results can exist without a matching verification row.
                    // Rows are identified only by the generated id. verificationSiteId,
                    // currentCycle, date, userId, result and idNumber are required.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `verification_result` (`idNumber` TEXT NOT NULL, `cardNumber` TEXT, `phoneNumber` TEXT, `result` TEXT NOT NULL, `reason` TEXT, `verificationId` TEXT, `verificationSiteId` TEXT NOT NULL, `currentCycle` TEXT NOT NULL, `date` INTEGER NOT NULL, `userId` TEXT NOT NULL, `comment` TEXT, `verifiedPerson` TEXT, `piType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                    // The composite key (barcode, status) allows one row per barcode and status.
                    // For example, barcode B with status S1 and with S2 gives two rows, but a
                    // second B/S1 row conflicts. date is not part of the key, so a B/S1 row for
                    // another day conflicts as well.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `device_daily_counter` (`barcode` TEXT NOT NULL, `date` TEXT NOT NULL, `subType` TEXT NOT NULL, `user` TEXT NOT NULL, `siteId` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`barcode`, `status`))")
                    // One row per householdId. The cross-reference table below declares no foreign
                    // key to this table, so membership rows can name household ids that have no
                    // row here.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `household_membership` (`householdId` TEXT NOT NULL, `householdName` TEXT NOT NULL, PRIMARY KEY(`householdId`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_household_membership_cross_ref` (`beneficiaryId` TEXT NOT NULL, `householdId` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `householdId`), FOREIGN KEY(`beneficiaryId`) REFERENCES `beneficiary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // The primary-key index leads with beneficiaryId and cannot serve lookups by
                    // householdId alone. This separate index covers that direction. Its name must
                    // equal the one expected in onValidateSchema, where indices are compared by
                    // name.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_beneficiary_household_membership_cross_ref_householdId` ON `beneficiary_household_membership_cross_ref` (`householdId`)")
                    // Plain log table: syncAction and error are required, and each row gets a
                    // generated id, so the same error text can be stored any number of times.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `sync_error_logs` (`syncAction` TEXT NOT NULL, `error` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                    // Keyed by transactionId. allowances is one required TEXT value, and
                    // cyclePeriodFrom and cyclePeriodTo are required INTEGERs. householdSize and
                    // householdChildren are nullable INTEGERs, so code reading them must handle
                    // null.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_transaction` (`transactionId` TEXT NOT NULL, `tokenId` TEXT NOT NULL, `variant` TEXT NOT NULL, `allowances` TEXT NOT NULL, `householdSize` INTEGER, `householdChildren` INTEGER, `state` TEXT NOT NULL, `cyclePeriodFrom` INTEGER NOT NULL, `cyclePeriodTo` INTEGER NOT NULL, PRIMARY KEY(`transactionId`))")
                    // Parent of disbursement_beneficiary_transaction_cross_ref through its TEXT
                    // id. isMainBeneficiary is a required INTEGER and documentType the only
                    // nullable column.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_beneficiary` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `isMainBeneficiary` INTEGER NOT NULL, `documentType` TEXT, PRIMARY KEY(`id`))")
                    // Same shape as the household cross-reference: the composite key
                    // (beneficiaryId, transactionId) is unique, and deletes and id changes in
                    // disbursement_beneficiary cascade here once foreign keys are on.
                    // transactionId is not a foreign key to disbursement_transaction, so the
                    // database does not check it.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_beneficiary_transaction_cross_ref` (`beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `transactionId`), FOREIGN KEY(`beneficiaryId`) REFERENCES `disbursement_beneficiary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // Lets lookups by transactionId alone use an index, since the primary-key
                    // index starts with beneficiaryId. The table drop in dropAllTables removes
                    // this index too.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_disbursement_beneficiary_transaction_cross_ref_transactionId` ON `disbursement_beneficiary_transaction_cross_ref` (`transactionId`)")
                    // 21 columns, with id declared eighth. Position does not matter to validation,
                    // which compares columns by name. Of the columns after id, only inMesh is NOT
                    // NULL. The earlier date, beneficiaryId, transactionId, variant and userId are
                    // required, while distributedItems and distributionSiteId may be null.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_distribution` (`date` INTEGER NOT NULL, `beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `variant` TEXT NOT NULL, `distributedItems` TEXT, `userId` TEXT NOT NULL, `distributionSiteId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `gender` TEXT, `alternateName` TEXT, `phone` TEXT, `householdName` TEXT, `householdSize` INTEGER, `lns_beneficiary_name` TEXT, `lns_beneficiary_status` TEXT, `lns_beneficiary_childrenUnder5` TEXT, `lns_beneficiary_phone` TEXT, `lns_beneficiary_householdName` TEXT, `lns_beneficiary_headOfHouseholdOrAlternatesID` TEXT, `inMesh` INTEGER NOT NULL)")
                    // All payload columns are NOT NULL, and the generated id is the only unique
                    // value, so one beneficiary and transaction pair may have several final-check
                    // rows.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_final_check` (`date` INTEGER NOT NULL, `beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `userId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                    // The primary key on tokenId maps each token to exactly one
                    // distributionSiteId. Storing a second site for the same token conflicts with
                    // the existing row.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_token_to_distribution_site_map` (`tokenId` TEXT NOT NULL, `distributionSiteId` TEXT NOT NULL, PRIMARY KEY(`tokenId`))")
                    // amount is REAL, so quantities are kept as floating-point numbers. variant,
                    // name and unit are required, and nothing prevents two rows with the same
                    // variant and name.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_default_basket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `variant` TEXT NOT NULL, `name` TEXT NOT NULL, `amount` REAL NOT NULL, `unit` TEXT NOT NULL)")
                    // transactionHash is the only nullable column. lastDistributionDate is a
                    // required INTEGER, and rows are told apart only by the generated id.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `disbursement_already_distributed_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `householdName` TEXT NOT NULL, `transactionHash` TEXT, `variant` TEXT NOT NULL, `lastDistributionDate` INTEGER NOT NULL)")
                    // Room's bookkeeping table is created here but is absent from dropAllTables,
                    // clearAllTables and the invalidation tracker's list, so it survives those
                    // operations and is never observed.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // INSERT OR REPLACE keeps a single row for the fixed id and overwrites any
                    // earlier hash. The literal must equal the first hash passed to RoomOpenHelper
                    // below, or a freshly created file would fail Room's identity check when it is
                    // opened.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed683d86f7a71106e5f9ea409295afa1')")
                }

                // Removes all 27 entity tables in the order they were created, leaving
                // room_master_table in place. Room calls this on a destructive migration and then
                // rebuilds the schema through createAllTables. After the drops, each registered
                // callback gets onDestructiveMigration with the now empty schema.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    // IF EXISTS lets each drop succeed on a file that lacks the table, so the
                    // whole sequence runs even against a partial or older schema.
                    db.execSQL("DROP TABLE IF EXISTS `payment_instrument`")
                    db.execSQL("DROP TABLE IF EXISTS `nested_payment_instrument`")
                    db.execSQL("DROP TABLE IF EXISTS `distribution`")
                    db.execSQL("DROP TABLE IF EXISTS `nested_pi_action`")
                    db.execSQL("DROP TABLE IF EXISTS `witness`")
                    db.execSQL("DROP TABLE IF EXISTS `cancelled_distribution`")
                    db.execSQL("DROP TABLE IF EXISTS `final_check`")
                    // beneficiary is dropped before the cross-reference table that points at it.
                    // Both tables are gone once the method ends, and the cross-reference index
                    // goes with its table.
                    db.execSQL("DROP TABLE IF EXISTS `beneficiary`")
                    db.execSQL("DROP TABLE IF EXISTS `distribution_site`")
                    db.execSQL("DROP TABLE IF EXISTS `return_item`")
                    db.execSQL("DROP TABLE IF EXISTS `redeemed_pi`")
                    db.execSQL("DROP TABLE IF EXISTS `sim_card_update`")
                    db.execSQL("DROP TABLE IF EXISTS `box`")
                    db.execSQL("DROP TABLE IF EXISTS `verification_data`")
                    db.execSQL("DROP TABLE IF EXISTS `verification_result`")
                    db.execSQL("DROP TABLE IF EXISTS `device_daily_counter`")
                    db.execSQL("DROP TABLE IF EXISTS `household_membership`")
                    // SQLite removes a table's indices with the table, so
                    // index_beneficiary_household_membership_cross_ref_householdId needs no DROP
                    // INDEX of its own.
                    db.execSQL("DROP TABLE IF EXISTS `beneficiary_household_membership_cross_ref`")
                    db.execSQL("DROP TABLE IF EXISTS `sync_error_logs`")
                    db.execSQL("DROP TABLE IF EXISTS `disbursement_transaction`")
                    db.execSQL("DROP TABLE IF EXISTS `disbursement_beneficiary`")
                    // Dropping this table also drops
                    // index_disbursement_beneficiary_transaction_cross_ref_transactionId for the
                    // same reason.
                    db.execSQL("DROP TABLE IF EXISTS `disbursement_beneficiary_transaction_cross_ref`")
                    db.execSQL("DROP TABLE IF EXISTS `disbursement_distribution`")
                    db.execSQL("DROP TABLE IF EXISTS `disbursement_final_check`")
                    db.execSQL("DROP TABLE IF EXISTS `disbursement_token_to_distribution_site_map`")
                    db.execSQL("DROP TABLE IF EXISTS `disbursement_default_basket`")
                    db.execSQL("DROP TABLE IF EXISTS `disbursement_already_distributed_event`")
                    // mCallbacks is nullable. When no callbacks were registered, the loop is
                    // skipped entirely and only the drops take effect.
                    if (this@PITDatabase_Impl.mCallbacks != null) {
                        // The size is read once before the loop, and callbacks are visited by
                        // index in registration order, the same pattern used by onCreate and
                        // onOpen below.
                        val _size: Int = this@PITDatabase_Impl.mCallbacks!!.size
                        for (_i in 0 until _size) {
                            // Each registered callback is told of the destructive migration.
                            this@PITDatabase_Impl.mCallbacks!![_i].onDestructiveMigration(db)
                        }
                    }
                }

                // Only forwards the create event. The tables already exist because RoomOpenHelper
                // runs createAllTables before this on a new file, so callbacks may insert seed
                // rows into them.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    if (this@PITDatabase_Impl.mCallbacks != null) {
                        // As in dropAllTables, a null callback list means nothing is notified, and
                        // the list's size is taken once before the loop.
                        val _size: Int = this@PITDatabase_Impl.mCallbacks!!.size
                        for (_i in 0 until _size) {
                            // Each registered callback receives the create event.
                            this@PITDatabase_Impl.mCallbacks!![_i].onCreate(db)
                        }
                    }
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    // Stores the open connection in the inherited field, replacing any earlier
                    // value each time the file is opened.
                    this@PITDatabase_Impl.mDatabase = db
                    db.execSQL("PRAGMA foreign_keys = ON")
                    // Prepares the tracker built by createInvalidationTracker on this connection,
                    // so later writes to the 27 listed tables can be reported to observers.
                    this@PITDatabase_Impl.internalInitInvalidationTracker(db)
                    val _db: SupportSQLiteDatabase = db
                    if (this@PITDatabase_Impl.mCallbacks != null) {
                        val _size: Int = this@PITDatabase_Impl.mCallbacks!!.size
                        for (_i in 0 until _size) {
                            this@PITDatabase_Impl.mCallbacks!![_i].onOpen(_db)
                        }
                    }
                }

                // Nothing runs after migrations. The FTS triggers removed in onPreMigrate are not
                // recreated here, and createAllTables declares no FTS tables, which matches the
                // empty shadow-table map in createInvalidationTracker.
                override fun onPostMigrate(db: SupportSQLiteDatabase) {
                }

                // Runs before any migration step. dropFtsSyncTriggers removes Room's FTS
                // content-sync triggers from the file, so they do not fire while migrations
                // rewrite tables.
                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(db)
                }

                // Checks the tables one at a time in a fixed order. For each table, an expected
                // TableInfo is built from its column map and its foreign-key and index sets, and
                // TableInfo.read loads what the file holds. Any difference returns a failed result
                // naming that table at once, so later tables are not examined. Only when all 27
                // match does the method reach the success result at the end.
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // Each TableInfo.Column takes the column name, the SQL type, whether it is NOT
                    // NULL, its 1-based position in the primary key (0 for columns outside the
                    // key) and a default value, null for every column in this method. The map's
                    // capacity of 23 equals the number of columns put into it.
                    val _columnsPaymentInstrument: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(23)
                    // id is expected as TEXT, NOT NULL and first key column, matching `TEXT NOT
                    // NULL` and `PRIMARY KEY(id)` in createAllTables. Every other column here has
                    // position 0.
                    _columnsPaymentInstrument.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsPaymentInstrument.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, 1))
                    _columnsPaymentInstrument.put("siteId", TableInfo.Column("siteId", "TEXT", true, 0, null, 1))
                    _columnsPaymentInstrument.put("scopecardNumber", TableInfo.Column("scopecardNumber", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("boxKey", TableInfo.Column("boxKey", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("boxTab", TableInfo.Column("boxTab", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("boxNumber", TableInfo.Column("boxNumber", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("boxOldNumber", TableInfo.Column("boxOldNumber", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("currentStatus", TableInfo.Column("currentStatus", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("subType", TableInfo.Column("subType", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("sequence", TableInfo.Column("sequence", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("lastNumberDigits", TableInfo.Column("lastNumberDigits", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("householdId", TableInfo.Column("householdId", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("householdName", TableInfo.Column("householdName", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("cardPhoneNumber", TableInfo.Column("cardPhoneNumber", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("custodianshipFromUserName", TableInfo.Column("custodianshipFromUserName", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("custodianshipFromOfficeId", TableInfo.Column("custodianshipFromOfficeId", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("custodianshipFromUserId", TableInfo.Column("custodianshipFromUserId", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("action", TableInfo.Column("action", "TEXT", false, 0, null, 1))
                    _columnsPaymentInstrument.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
                    // The empty sets state that payment_instrument has no foreign keys and no
                    // indices. An index or foreign key added to the file's table without being
                    // listed here would make the comparison fail.
                    val _foreignKeysPaymentInstrument: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesPaymentInstrument: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoPaymentInstrument: TableInfo = TableInfo("payment_instrument", _columnsPaymentInstrument, _foreignKeysPaymentInstrument, _indicesPaymentInstrument)
                    // TableInfo.read inspects the table as it exists in the open file. A table
                    // missing from the file yields no columns and therefore cannot match the
                    // expected description.
                    val _existingPaymentInstrument: TableInfo = TableInfo.read(db, "payment_instrument")
                    // Any difference in a column's type, nullability or key position, or in the
                    // foreign keys or indices, fails the check for this table.
                    if (!_infoPaymentInstrument.equals(_existingPaymentInstrument)) {
                        // The message gives the table name, then the entity class name in
                        // parentheses, then the expected and found descriptions on their own
                        // lines. For example, for witness it starts with
                        // "witness(pl.velvenix.wfppit.data.db.model.WitnessEntity).".
                        return RoomOpenHelper.ValidationResult(false, "payment_instrument(pl.velvenix.wfppit.data.db.model.PaymentInstrumentEntity).\n Expected:\n" + _infoPaymentInstrument + "\n Found:\n" + _existingPaymentInstrument)
                    }
                    // nestedPaymentInstrumentId carries key position 1 while paymentInstrumentId
                    // has 0, mirroring the single-column primary key in createAllTables. All six
                    // columns are expected NOT NULL.
                    val _columnsNestedPaymentInstrument: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                    _columnsNestedPaymentInstrument.put("paymentInstrumentId", TableInfo.Column("paymentInstrumentId", "TEXT", true, 0, null, 1))
                    _columnsNestedPaymentInstrument.put("nestedPaymentInstrumentId", TableInfo.Column("nestedPaymentInstrumentId", "TEXT", true, 1, null, 1))
                    _columnsNestedPaymentInstrument.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, 1))
                    _columnsNestedPaymentInstrument.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
                    _columnsNestedPaymentInstrument.put("siteId", TableInfo.Column("siteId", "TEXT", true, 0, null, 1))
                    _columnsNestedPaymentInstrument.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1))
                    val _foreignKeysNestedPaymentInstrument: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesNestedPaymentInstrument: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoNestedPaymentInstrument: TableInfo = TableInfo("nested_payment_instrument", _columnsNestedPaymentInstrument, _foreignKeysNestedPaymentInstrument, _indicesNestedPaymentInstrument)
                    val _existingNestedPaymentInstrument: TableInfo = TableInfo.read(db, "nested_payment_instrument")
                    if (!_infoNestedPaymentInstrument.equals(_existingNestedPaymentInstrument)) {
                        return RoomOpenHelper.ValidationResult(false, "nested_payment_instrument(pl.velvenix.wfppit.data.db.model.NestedPaymentInstrumentEntity).\n Expected:\n" + _infoNestedPaymentInstrument + "\n Found:\n" + _existingNestedPaymentInstrument)
                    }
                    // 17 columns. id is expected as INTEGER with notNull false and key position 1,
                    // because `INTEGER PRIMARY KEY AUTOINCREMENT` is declared without NOT NULL.
                    // Adding NOT NULL to that column in createAllTables alone would change what
                    // the file reports and fail this check.
                    val _columnsDistribution: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(17)
                    _columnsDistribution.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                    _columnsDistribution.put("householdId", TableInfo.Column("householdId", "TEXT", false, 0, null, 1))
                    _columnsDistribution.put("paymentInstrumentId", TableInfo.Column("paymentInstrumentId", "TEXT", true, 0, null, 1))
                    _columnsDistribution.put("beneficiaryId", TableInfo.Column("beneficiaryId", "TEXT", false, 0, null, 1))
                    _columnsDistribution.put("beneficiaryDocumentIdNumber", TableInfo.Column("beneficiaryDocumentIdNumber", "TEXT", false, 0, null, 1))
                    _columnsDistribution.put("beneficiaryDocumentIdType", TableInfo.Column("beneficiaryDocumentIdType", "TEXT", false, 0, null, 1))
                    _columnsDistribution.put("beneficiaryDocumentLogAction", TableInfo.Column("beneficiaryDocumentLogAction", "TEXT", false, 0, null, 1))
                    _columnsDistribution.put("idType", TableInfo.Column("idType", "TEXT", false, 0, null, 1))
                    _columnsDistribution.put("idNumber", TableInfo.Column("idNumber", "TEXT", false, 0, null, 1))
                    _columnsDistribution.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
                    _columnsDistribution.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, 1))
                    _columnsDistribution.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, 1))
                    // birthDate is expected as a nullable INTEGER, unlike beneficiary, where the
                    // same column name is TEXT. The two checks must each follow their own table's
                    // DDL.
                    _columnsDistribution.put("birthDate", TableInfo.Column("birthDate", "INTEGER", false, 0, null, 1))
                    _columnsDistribution.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1))
                    _columnsDistribution.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1))
                    _columnsDistribution.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, 1))
                    _columnsDistribution.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    val _foreignKeysDistribution: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDistribution: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoDistribution: TableInfo = TableInfo("distribution", _columnsDistribution, _foreignKeysDistribution, _indicesDistribution)
                    val _existingDistribution: TableInfo = TableInfo.read(db, "distribution")
                    if (!_infoDistribution.equals(_existingDistribution)) {
                        return RoomOpenHelper.ValidationResult(false, "distribution(pl.velvenix.wfppit.data.db.model.DistributionEntity).\n Expected:\n" + _infoDistribution + "\n Found:\n" + _existingDistribution)
                    }
                    // Seven required TEXT columns and the generated id, which is the only column
                    // with notNull false.
                    val _columnsNestedPiAction: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
                    _columnsNestedPiAction.put("paymentInstrumentId", TableInfo.Column("paymentInstrumentId", "TEXT", true, 0, null, 1))
                    _columnsNestedPiAction.put("nestedPaymentInstrumentId", TableInfo.Column("nestedPaymentInstrumentId", "TEXT", true, 0, null, 1))
                    _columnsNestedPiAction.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
                    _columnsNestedPiAction.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
                    _columnsNestedPiAction.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                    _columnsNestedPiAction.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
                    _columnsNestedPiAction.put("siteId", TableInfo.Column("siteId", "TEXT", true, 0, null, 1))
                    _columnsNestedPiAction.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    val _foreignKeysNestedPiAction: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesNestedPiAction: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoNestedPiAction: TableInfo = TableInfo("nested_pi_action", _columnsNestedPiAction, _foreignKeysNestedPiAction, _indicesNestedPiAction)
                    val _existingNestedPiAction: TableInfo = TableInfo.read(db, "nested_pi_action")
                    if (!_infoNestedPiAction.equals(_existingNestedPiAction)) {
                        return RoomOpenHelper.ValidationResult(false, "nested_pi_action(pl.velvenix.wfppit.data.db.model.NestedPIActionEntity).\n Expected:\n" + _infoNestedPiAction + "\n Found:\n" + _existingNestedPiAction)
                    }
                    // The four identity columns are required. witnessDistributionId is a nullable
                    // INTEGER, and the empty foreign-key set confirms that no reference is
                    // declared for it.
                    val _columnsWitness: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                    _columnsWitness.put("idNumber", TableInfo.Column("idNumber", "TEXT", true, 0, null, 1))
                    _columnsWitness.put("idType", TableInfo.Column("idType", "TEXT", true, 0, null, 1))
                    _columnsWitness.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null, 1))
                    _columnsWitness.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, 1))
                    _columnsWitness.put("witnessDistributionId", TableInfo.Column("witnessDistributionId", "INTEGER", false, 0, null, 1))
                    _columnsWitness.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    val _foreignKeysWitness: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesWitness: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoWitness: TableInfo = TableInfo("witness", _columnsWitness, _foreignKeysWitness, _indicesWitness)
                    val _existingWitness: TableInfo = TableInfo.read(db, "witness")
                    if (!_infoWitness.equals(_existingWitness)) {
                        return RoomOpenHelper.ValidationResult(false, "witness(pl.velvenix.wfppit.data.db.model.WitnessEntity).\n Expected:\n" + _infoWitness + "\n Found:\n" + _existingWitness)
                    }
                    // Four columns, with userId the only nullable payload column and date an
                    // INTEGER, matching the DDL.
                    val _columnsCancelledDistribution: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                    _columnsCancelledDistribution.put("paymentInstrumentId", TableInfo.Column("paymentInstrumentId", "TEXT", true, 0, null, 1))
                    _columnsCancelledDistribution.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, 1))
                    _columnsCancelledDistribution.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                    _columnsCancelledDistribution.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    val _foreignKeysCancelledDistribution: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesCancelledDistribution: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoCancelledDistribution: TableInfo = TableInfo("cancelled_distribution", _columnsCancelledDistribution, _foreignKeysCancelledDistribution, _indicesCancelledDistribution)
                    val _existingCancelledDistribution: TableInfo = TableInfo.read(db, "cancelled_distribution")
                    if (!_infoCancelledDistribution.equals(_existingCancelledDistribution)) {
                        return RoomOpenHelper.ValidationResult(false, "cancelled_distribution(pl.velvenix.wfppit.data.db.model.CancelledDistributionEntity).\n Expected:\n" + _infoCancelledDistribution + "\n Found:\n" + _existingCancelledDistribution)
                    }
                    // Seven columns. pinNumber, cardNumber and userId are nullable, while
                    // beneficiaryId, date and distributionSiteId are required.
                    val _columnsFinalCheck: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                    _columnsFinalCheck.put("pinNumber", TableInfo.Column("pinNumber", "TEXT", false, 0, null, 1))
                    _columnsFinalCheck.put("cardNumber", TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1))
                    _columnsFinalCheck.put("beneficiaryId", TableInfo.Column("beneficiaryId", "TEXT", true, 0, null, 1))
                    _columnsFinalCheck.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, 1))
                    _columnsFinalCheck.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                    _columnsFinalCheck.put("distributionSiteId", TableInfo.Column("distributionSiteId", "TEXT", true, 0, null, 1))
                    _columnsFinalCheck.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    val _foreignKeysFinalCheck: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesFinalCheck: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoFinalCheck: TableInfo = TableInfo("final_check", _columnsFinalCheck, _foreignKeysFinalCheck, _indicesFinalCheck)
                    val _existingFinalCheck: TableInfo = TableInfo.read(db, "final_check")
                    if (!_infoFinalCheck.equals(_existingFinalCheck)) {
                        return RoomOpenHelper.ValidationResult(false, "final_check(pl.velvenix.wfppit.data.db.model.FinalCheckEntity).\n Expected:\n" + _infoFinalCheck + "\n Found:\n" + _existingFinalCheck)
                    }
                    // 12 columns keyed by TEXT id. personalDocuments and isMainBeneficiary are the
                    // only required payload columns, and isMainBeneficiary is expected as INTEGER.
                    val _columnsBeneficiary: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
                    _columnsBeneficiary.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsBeneficiary.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
                    _columnsBeneficiary.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, 1))
                    _columnsBeneficiary.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, 1))
                    _columnsBeneficiary.put("birthDate", TableInfo.Column("birthDate", "TEXT", false, 0, null, 1))
                    _columnsBeneficiary.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1))
                    _columnsBeneficiary.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1))
                    _columnsBeneficiary.put("idType", TableInfo.Column("idType", "TEXT", false, 0, null, 1))
                    _columnsBeneficiary.put("idNumber", TableInfo.Column("idNumber", "TEXT", false, 0, null, 1))
                    _columnsBeneficiary.put("personalDocuments", TableInfo.Column("personalDocuments", "TEXT", true, 0, null, 1))
                    _columnsBeneficiary.put("lastDistributionDate", TableInfo.Column("lastDistributionDate", "TEXT", false, 0, null, 1))
                    _columnsBeneficiary.put("isMainBeneficiary", TableInfo.Column("isMainBeneficiary", "INTEGER", true, 0, null, 1))
                    // beneficiary declares no foreign keys itself. The link is declared on the
                    // child table and is checked with beneficiary_household_membership_cross_ref
                    // further down.
                    val _foreignKeysBeneficiary: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesBeneficiary: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoBeneficiary: TableInfo = TableInfo("beneficiary", _columnsBeneficiary, _foreignKeysBeneficiary, _indicesBeneficiary)
                    val _existingBeneficiary: TableInfo = TableInfo.read(db, "beneficiary")
                    if (!_infoBeneficiary.equals(_existingBeneficiary)) {
                        return RoomOpenHelper.ValidationResult(false, "beneficiary(pl.velvenix.wfppit.data.db.model.BeneficiaryEntity).\n Expected:\n" + _infoBeneficiary + "\n Found:\n" + _existingBeneficiary)
                    }
                    // Five columns with TEXT id as key. Only governorateId has notNull false.
                    val _columnsDistributionSite: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                    _columnsDistributionSite.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsDistributionSite.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    _columnsDistributionSite.put("distributionPointName", TableInfo.Column("distributionPointName", "TEXT", true, 0, null, 1))
                    _columnsDistributionSite.put("distributionId", TableInfo.Column("distributionId", "TEXT", true, 0, null, 1))
                    _columnsDistributionSite.put("governorateId", TableInfo.Column("governorateId", "TEXT", false, 0, null, 1))
                    val _foreignKeysDistributionSite: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDistributionSite: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoDistributionSite: TableInfo = TableInfo("distribution_site", _columnsDistributionSite, _foreignKeysDistributionSite, _indicesDistributionSite)
                    val _existingDistributionSite: TableInfo = TableInfo.read(db, "distribution_site")
                    if (!_infoDistributionSite.equals(_existingDistributionSite)) {
                        return RoomOpenHelper.ValidationResult(false, "distribution_site(pl.velvenix.wfppit.data.db.model.DistributionSiteEntity).\n Expected:\n" + _infoDistributionSite + "\n Found:\n" + _existingDistributionSite)
                    }
                    // barcodes, date and toOfficeId are required, userId is nullable, and id is
                    // the generated key.
                    val _columnsReturnItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                    _columnsReturnItem.put("barcodes", TableInfo.Column("barcodes", "TEXT", true, 0, null, 1))
                    _columnsReturnItem.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                    _columnsReturnItem.put("toOfficeId", TableInfo.Column("toOfficeId", "TEXT", true, 0, null, 1))
                    _columnsReturnItem.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, 1))
                    _columnsReturnItem.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    val _foreignKeysReturnItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesReturnItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoReturnItem: TableInfo = TableInfo("return_item", _columnsReturnItem, _foreignKeysReturnItem, _indicesReturnItem)
                    val _existingReturnItem: TableInfo = TableInfo.read(db, "return_item")
                    if (!_infoReturnItem.equals(_existingReturnItem)) {
                        return RoomOpenHelper.ValidationResult(false, "return_item(pl.velvenix.wfppit.data.db.model.ReturnItemEntity).\n Expected:\n" + _infoReturnItem + "\n Found:\n" + _existingReturnItem)
                    }
                    // All four payload columns are required, with date expected as TEXT.
                    val _columnsRedeemedPi: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                    _columnsRedeemedPi.put("paymentInstrumentId", TableInfo.Column("paymentInstrumentId", "TEXT", true, 0, null, 1))
                    _columnsRedeemedPi.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
                    _columnsRedeemedPi.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
                    _columnsRedeemedPi.put("siteId", TableInfo.Column("siteId", "TEXT", true, 0, null, 1))
                    _columnsRedeemedPi.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    val _foreignKeysRedeemedPi: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesRedeemedPi: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoRedeemedPi: TableInfo = TableInfo("redeemed_pi", _columnsRedeemedPi, _foreignKeysRedeemedPi, _indicesRedeemedPi)
                    val _existingRedeemedPi: TableInfo = TableInfo.read(db, "redeemed_pi")
                    if (!_infoRedeemedPi.equals(_existingRedeemedPi)) {
                        return RoomOpenHelper.ValidationResult(false, "redeemed_pi(pl.velvenix.wfppit.data.db.model.RedeemedPIEntity).\n Expected:\n" + _infoRedeemedPi + "\n Found:\n" + _existingRedeemedPi)
                    }
                    // Five columns. timestamp is expected as a required INTEGER alongside three
                    // required TEXT columns.
                    val _columnsSimCardUpdate: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                    _columnsSimCardUpdate.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
                    _columnsSimCardUpdate.put("serialNumber", TableInfo.Column("serialNumber", "TEXT", true, 0, null, 1))
                    _columnsSimCardUpdate.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1))
                    _columnsSimCardUpdate.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                    _columnsSimCardUpdate.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    val _foreignKeysSimCardUpdate: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesSimCardUpdate: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoSimCardUpdate: TableInfo = TableInfo("sim_card_update", _columnsSimCardUpdate, _foreignKeysSimCardUpdate, _indicesSimCardUpdate)
                    val _existingSimCardUpdate: TableInfo = TableInfo.read(db, "sim_card_update")
                    if (!_infoSimCardUpdate.equals(_existingSimCardUpdate)) {
                        return RoomOpenHelper.ValidationResult(false, "sim_card_update(pl.velvenix.wfppit.data.db.model.SimCardUpdateEntity).\n Expected:\n" + _infoSimCardUpdate + "\n Found:\n" + _existingSimCardUpdate)
                    }
                    // `key` holds key position 1, and id has position 0 even though it is NOT
                    // NULL, matching the DDL where id is not part of the primary key.
                    val _columnsBox: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
                    _columnsBox.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
                    _columnsBox.put("id", TableInfo.Column("id", "TEXT", true, 0, null, 1))
                    _columnsBox.put("number", TableInfo.Column("number", "TEXT", true, 0, null, 1))
                    _columnsBox.put("oldNumber", TableInfo.Column("oldNumber", "TEXT", false, 0, null, 1))
                    _columnsBox.put("boxTab", TableInfo.Column("boxTab", "TEXT", false, 0, null, 1))
                    _columnsBox.put("lastFromOfficeId", TableInfo.Column("lastFromOfficeId", "TEXT", false, 0, null, 1))
                    _columnsBox.put("lastToOfficeId", TableInfo.Column("lastToOfficeId", "TEXT", false, 0, null, 1))
                    _columnsBox.put("lastActionDate", TableInfo.Column("lastActionDate", "TEXT", false, 0, null, 1))
                    _columnsBox.put("subType", TableInfo.Column("subType", "TEXT", false, 0, null, 1))
                    val _foreignKeysBox: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesBox: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoBox: TableInfo = TableInfo("box", _columnsBox, _foreignKeysBox, _indicesBox)
                    val _existingBox: TableInfo = TableInfo.read(db, "box")
                    if (!_infoBox.equals(_existingBox)) {
                        return RoomOpenHelper.ValidationResult(false, "box(pl.velvenix.wfppit.data.db.model.BoxEntity).\n Expected:\n" + _infoBox + "\n Found:\n" + _existingBox)
                    }
                    // verificationId is the key. cardNumber, phoneNumber and piType are the
                    // nullable columns.
                    val _columnsVerificationData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                    _columnsVerificationData.put("verificationId", TableInfo.Column("verificationId", "TEXT", true, 1, null, 1))
                    _columnsVerificationData.put("idNumber", TableInfo.Column("idNumber", "TEXT", true, 0, null, 1))
                    _columnsVerificationData.put("cardNumber", TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1))
                    _columnsVerificationData.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1))
                    _columnsVerificationData.put("currentCycle", TableInfo.Column("currentCycle", "TEXT", true, 0, null, 1))
                    _columnsVerificationData.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
                    _columnsVerificationData.put("piType", TableInfo.Column("piType", "TEXT", false, 0, null, 1))
                    val _foreignKeysVerificationData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesVerificationData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoVerificationData: TableInfo = TableInfo("verification_data", _columnsVerificationData, _foreignKeysVerificationData, _indicesVerificationData)
                    val _existingVerificationData: TableInfo = TableInfo.read(db, "verification_data")
                    if (!_infoVerificationData.equals(_existingVerificationData)) {
                        return RoomOpenHelper.ValidationResult(false, "verification_data(pl.velvenix.wfppit.data.db.model.VerificationDataEntity).\n Expected:\n" + _infoVerificationData + "\n Found:\n" + _existingVerificationData)
                    }
                    // 14 columns. verificationId is nullable here, and no foreign key to
                    // verification_data is expected, matching the DDL.
                    val _columnsVerificationResult: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
                    _columnsVerificationResult.put("idNumber", TableInfo.Column("idNumber", "TEXT", true, 0, null, 1))
                    _columnsVerificationResult.put("cardNumber", TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1))
                    _columnsVerificationResult.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1))
                    _columnsVerificationResult.put("result", TableInfo.Column("result", "TEXT", true, 0, null, 1))
                    _columnsVerificationResult.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, 1))
                    _columnsVerificationResult.put("verificationId", TableInfo.Column("verificationId", "TEXT", false, 0, null, 1))
                    _columnsVerificationResult.put("verificationSiteId", TableInfo.Column("verificationSiteId", "TEXT", true, 0, null, 1))
                    _columnsVerificationResult.put("currentCycle", TableInfo.Column("currentCycle", "TEXT", true, 0, null, 1))
                    _columnsVerificationResult.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                    _columnsVerificationResult.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
                    _columnsVerificationResult.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null, 1))
                    _columnsVerificationResult.put("verifiedPerson", TableInfo.Column("verifiedPerson", "TEXT", false, 0, null, 1))
                    _columnsVerificationResult.put("piType", TableInfo.Column("piType", "TEXT", false, 0, null, 1))
                    _columnsVerificationResult.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    val _foreignKeysVerificationResult: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesVerificationResult: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoVerificationResult: TableInfo = TableInfo("verification_result", _columnsVerificationResult, _foreignKeysVerificationResult, _indicesVerificationResult)
                    val _existingVerificationResult: TableInfo = TableInfo.read(db, "verification_result")
                    if (!_infoVerificationResult.equals(_existingVerificationResult)) {
                        return RoomOpenHelper.ValidationResult(false, "verification_result(pl.velvenix.wfppit.data.db.model.VerificationResultEntity).\n Expected:\n" + _infoVerificationResult + "\n Found:\n" + _existingVerificationResult)
                    }
                    // Composite key example: barcode has position 1 and status position 2,
                    // matching `PRIMARY KEY(barcode, status)`. Declaring the key as (status,
                    // barcode) would swap these positions and fail the comparison even though the
                    // same two columns form the key.
                    val _columnsDeviceDailyCounter: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                    _columnsDeviceDailyCounter.put("barcode", TableInfo.Column("barcode", "TEXT", true, 1, null, 1))
                    _columnsDeviceDailyCounter.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
                    _columnsDeviceDailyCounter.put("subType", TableInfo.Column("subType", "TEXT", true, 0, null, 1))
                    _columnsDeviceDailyCounter.put("user", TableInfo.Column("user", "TEXT", true, 0, null, 1))
                    _columnsDeviceDailyCounter.put("siteId", TableInfo.Column("siteId", "TEXT", true, 0, null, 1))
                    _columnsDeviceDailyCounter.put("status", TableInfo.Column("status", "TEXT", true, 2, null, 1))
                    val _foreignKeysDeviceDailyCounter: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDeviceDailyCounter: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoDeviceDailyCounter: TableInfo = TableInfo("device_daily_counter", _columnsDeviceDailyCounter, _foreignKeysDeviceDailyCounter, _indicesDeviceDailyCounter)
                    val _existingDeviceDailyCounter: TableInfo = TableInfo.read(db, "device_daily_counter")
                    if (!_infoDeviceDailyCounter.equals(_existingDeviceDailyCounter)) {
                        return RoomOpenHelper.ValidationResult(false, "device_daily_counter(pl.velvenix.wfppit.data.db.model.DeviceDailyCounterEntity).\n Expected:\n" + _infoDeviceDailyCounter + "\n Found:\n" + _existingDeviceDailyCounter)
                    }
                    // Two required TEXT columns, with householdId as the sole key column.
                    val _columnsHouseholdMembership: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                    _columnsHouseholdMembership.put("householdId", TableInfo.Column("householdId", "TEXT", true, 1, null, 1))
                    _columnsHouseholdMembership.put("householdName", TableInfo.Column("householdName", "TEXT", true, 0, null, 1))
                    val _foreignKeysHouseholdMembership: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesHouseholdMembership: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoHouseholdMembership: TableInfo = TableInfo("household_membership", _columnsHouseholdMembership, _foreignKeysHouseholdMembership, _indicesHouseholdMembership)
                    val _existingHouseholdMembership: TableInfo = TableInfo.read(db, "household_membership")
                    if (!_infoHouseholdMembership.equals(_existingHouseholdMembership)) {
                        return RoomOpenHelper.ValidationResult(false, "household_membership(pl.velvenix.wfppit.data.db.model.HouseholdMembershipEntity).\n Expected:\n" + _infoHouseholdMembership + "\n Found:\n" + _existingHouseholdMembership)
                    }
                    // beneficiaryId and householdId hold key positions 1 and 2, in the order of
                    // the DDL's PRIMARY KEY clause.
                    val _columnsBeneficiaryHouseholdMembershipCrossRef: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                    _columnsBeneficiaryHouseholdMembershipCrossRef.put("beneficiaryId", TableInfo.Column("beneficiaryId", "TEXT", true, 1, null, 1))
                    _columnsBeneficiaryHouseholdMembershipCrossRef.put("householdId", TableInfo.Column("householdId", "TEXT", true, 2, null, 1))
                    val _foreignKeysBeneficiaryHouseholdMembershipCrossRef: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    // The ForeignKey arguments are the referenced table, the ON DELETE action, the
                    // ON UPDATE action, the child columns and the parent columns. Both actions are
                    // CASCADE, matching the DDL.
                    _foreignKeysBeneficiaryHouseholdMembershipCrossRef.add(TableInfo.ForeignKey("beneficiary", "CASCADE", "CASCADE", listOf("beneficiaryId"), listOf("id")))
                    val _indicesBeneficiaryHouseholdMembershipCrossRef: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    // The Index arguments are the index name, the unique flag (false here), the
                    // indexed columns and their sort orders. The name must equal the one in the
                    // CREATE INDEX statement.
                    _indicesBeneficiaryHouseholdMembershipCrossRef.add(TableInfo.Index("index_beneficiary_household_membership_cross_ref_householdId", false, listOf("householdId"), listOf("ASC")))
                    val _infoBeneficiaryHouseholdMembershipCrossRef: TableInfo = TableInfo("beneficiary_household_membership_cross_ref", _columnsBeneficiaryHouseholdMembershipCrossRef, _foreignKeysBeneficiaryHouseholdMembershipCrossRef, _indicesBeneficiaryHouseholdMembershipCrossRef)
                    val _existingBeneficiaryHouseholdMembershipCrossRef: TableInfo = TableInfo.read(db, "beneficiary_household_membership_cross_ref")
                    if (!_infoBeneficiaryHouseholdMembershipCrossRef.equals(_existingBeneficiaryHouseholdMembershipCrossRef)) {
                        return RoomOpenHelper.ValidationResult(false, "beneficiary_household_membership_cross_ref(pl.velvenix.wfppit.data.db.model.BeneficiaryHouseholdMembershipCrossRef).\n Expected:\n" + _infoBeneficiaryHouseholdMembershipCrossRef + "\n Found:\n" + _existingBeneficiaryHouseholdMembershipCrossRef)
                    }
                    // The file's table is sync_error_logs, with two required TEXT columns and the
                    // generated id.
                    val _columnsSyncErrorLog: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                    _columnsSyncErrorLog.put("syncAction", TableInfo.Column("syncAction", "TEXT", true, 0, null, 1))
                    _columnsSyncErrorLog.put("error", TableInfo.Column("error", "TEXT", true, 0, null, 1))
                    _columnsSyncErrorLog.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    val _foreignKeysSyncErrorLog: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesSyncErrorLog: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoSyncErrorLog: TableInfo = TableInfo("sync_error_logs", _columnsSyncErrorLog, _foreignKeysSyncErrorLog, _indicesSyncErrorLog)
                    val _existingSyncErrorLog: TableInfo = TableInfo.read(db, "sync_error_logs")
                    if (!_infoSyncErrorLog.equals(_existingSyncErrorLog)) {
                        return RoomOpenHelper.ValidationResult(false, "sync_error_logs(pl.velvenix.wfppit.data.db.model.SyncErrorLogEntity).\n Expected:\n" + _infoSyncErrorLog + "\n Found:\n" + _existingSyncErrorLog)
                    }
                    // Nine columns keyed by transactionId. householdSize and householdChildren are
                    // the nullable INTEGERs, and cyclePeriodFrom and cyclePeriodTo are required
                    // INTEGERs.
                    val _columnsDisbursementTransaction: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
                    _columnsDisbursementTransaction.put("transactionId", TableInfo.Column("transactionId", "TEXT", true, 1, null, 1))
                    _columnsDisbursementTransaction.put("tokenId", TableInfo.Column("tokenId", "TEXT", true, 0, null, 1))
                    _columnsDisbursementTransaction.put("variant", TableInfo.Column("variant", "TEXT", true, 0, null, 1))
                    _columnsDisbursementTransaction.put("allowances", TableInfo.Column("allowances", "TEXT", true, 0, null, 1))
                    _columnsDisbursementTransaction.put("householdSize", TableInfo.Column("householdSize", "INTEGER", false, 0, null, 1))
                    _columnsDisbursementTransaction.put("householdChildren", TableInfo.Column("householdChildren", "INTEGER", false, 0, null, 1))
                    _columnsDisbursementTransaction.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
                    _columnsDisbursementTransaction.put("cyclePeriodFrom", TableInfo.Column("cyclePeriodFrom", "INTEGER", true, 0, null, 1))
                    _columnsDisbursementTransaction.put("cyclePeriodTo", TableInfo.Column("cyclePeriodTo", "INTEGER", true, 0, null, 1))
                    val _foreignKeysDisbursementTransaction: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDisbursementTransaction: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoDisbursementTransaction: TableInfo = TableInfo("disbursement_transaction", _columnsDisbursementTransaction, _foreignKeysDisbursementTransaction, _indicesDisbursementTransaction)
                    val _existingDisbursementTransaction: TableInfo = TableInfo.read(db, "disbursement_transaction")
                    if (!_infoDisbursementTransaction.equals(_existingDisbursementTransaction)) {
                        return RoomOpenHelper.ValidationResult(false, "disbursement_transaction(pl.velvenix.wfppit.data.db.model.DisbursementTransactionEntity).\n Expected:\n" + _infoDisbursementTransaction + "\n Found:\n" + _existingDisbursementTransaction)
                    }
                    // Four columns. documentType is the only nullable one, and isMainBeneficiary
                    // is expected as a required INTEGER.
                    val _columnsDisbursementBeneficiary: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                    _columnsDisbursementBeneficiary.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsDisbursementBeneficiary.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    _columnsDisbursementBeneficiary.put("isMainBeneficiary", TableInfo.Column("isMainBeneficiary", "INTEGER", true, 0, null, 1))
                    _columnsDisbursementBeneficiary.put("documentType", TableInfo.Column("documentType", "TEXT", false, 0, null, 1))
                    val _foreignKeysDisbursementBeneficiary: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDisbursementBeneficiary: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoDisbursementBeneficiary: TableInfo = TableInfo("disbursement_beneficiary", _columnsDisbursementBeneficiary, _foreignKeysDisbursementBeneficiary, _indicesDisbursementBeneficiary)
                    val _existingDisbursementBeneficiary: TableInfo = TableInfo.read(db, "disbursement_beneficiary")
                    if (!_infoDisbursementBeneficiary.equals(_existingDisbursementBeneficiary)) {
                        return RoomOpenHelper.ValidationResult(false, "disbursement_beneficiary(pl.velvenix.wfppit.data.db.model.DisbursementBeneficiaryEntity).\n Expected:\n" + _infoDisbursementBeneficiary + "\n Found:\n" + _existingDisbursementBeneficiary)
                    }
                    // beneficiaryId and transactionId are key positions 1 and 2, in the order the
                    // DDL lists them.
                    val _columnsDisbursementBeneficiaryTransactionCrossRef: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                    _columnsDisbursementBeneficiaryTransactionCrossRef.put("beneficiaryId", TableInfo.Column("beneficiaryId", "TEXT", true, 1, null, 1))
                    _columnsDisbursementBeneficiaryTransactionCrossRef.put("transactionId", TableInfo.Column("transactionId", "TEXT", true, 2, null, 1))
                    val _foreignKeysDisbursementBeneficiaryTransactionCrossRef: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                    // A CASCADE foreign key from beneficiaryId to disbursement_beneficiary.id,
                    // with the same argument order as the household cross-reference.
                    _foreignKeysDisbursementBeneficiaryTransactionCrossRef.add(TableInfo.ForeignKey("disbursement_beneficiary", "CASCADE", "CASCADE", listOf("beneficiaryId"), listOf("id")))
                    val _indicesDisbursementBeneficiaryTransactionCrossRef: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                    // A non-unique ascending index on transactionId. It must exist in the file
                    // under exactly this name.
                    _indicesDisbursementBeneficiaryTransactionCrossRef.add(TableInfo.Index("index_disbursement_beneficiary_transaction_cross_ref_transactionId", false, listOf("transactionId"), listOf("ASC")))
                    val _infoDisbursementBeneficiaryTransactionCrossRef: TableInfo = TableInfo("disbursement_beneficiary_transaction_cross_ref", _columnsDisbursementBeneficiaryTransactionCrossRef, _foreignKeysDisbursementBeneficiaryTransactionCrossRef, _indicesDisbursementBeneficiaryTransactionCrossRef)
                    val _existingDisbursementBeneficiaryTransactionCrossRef: TableInfo = TableInfo.read(db, "disbursement_beneficiary_transaction_cross_ref")
                    if (!_infoDisbursementBeneficiaryTransactionCrossRef.equals(_existingDisbursementBeneficiaryTransactionCrossRef)) {
                        return RoomOpenHelper.ValidationResult(false, "disbursement_beneficiary_transaction_cross_ref(pl.velvenix.wfppit.data.db.model.DisbursementBeneficiaryTransactionCrossRef).\n Expected:\n" + _infoDisbursementBeneficiaryTransactionCrossRef + "\n Found:\n" + _existingDisbursementBeneficiaryTransactionCrossRef)
                    }
                    // 21 columns. The map has no order, so id being declared eighth in the DDL
                    // does not matter, and only names and attributes are compared.
                    val _columnsDisbursementDistribution: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(21)
                    _columnsDisbursementDistribution.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                    _columnsDisbursementDistribution.put("beneficiaryId", TableInfo.Column("beneficiaryId", "TEXT", true, 0, null, 1))
                    _columnsDisbursementDistribution.put("transactionId", TableInfo.Column("transactionId", "TEXT", true, 0, null, 1))
                    _columnsDisbursementDistribution.put("variant", TableInfo.Column("variant", "TEXT", true, 0, null, 1))
                    _columnsDisbursementDistribution.put("distributedItems", TableInfo.Column("distributedItems", "TEXT", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
                    _columnsDisbursementDistribution.put("distributionSiteId", TableInfo.Column("distributionSiteId", "TEXT", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    _columnsDisbursementDistribution.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("alternateName", TableInfo.Column("alternateName", "TEXT", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("householdName", TableInfo.Column("householdName", "TEXT", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("householdSize", TableInfo.Column("householdSize", "INTEGER", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("lns_beneficiary_name", TableInfo.Column("lns_beneficiary_name", "TEXT", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("lns_beneficiary_status", TableInfo.Column("lns_beneficiary_status", "TEXT", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("lns_beneficiary_childrenUnder5", TableInfo.Column("lns_beneficiary_childrenUnder5", "TEXT", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("lns_beneficiary_phone", TableInfo.Column("lns_beneficiary_phone", "TEXT", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("lns_beneficiary_householdName", TableInfo.Column("lns_beneficiary_householdName", "TEXT", false, 0, null, 1))
                    _columnsDisbursementDistribution.put("lns_beneficiary_headOfHouseholdOrAlternatesID", TableInfo.Column("lns_beneficiary_headOfHouseholdOrAlternatesID", "TEXT", false, 0, null, 1))
                    // inMesh is a required INTEGER, the last of the 21 columns.
                    _columnsDisbursementDistribution.put("inMesh", TableInfo.Column("inMesh", "INTEGER", true, 0, null, 1))
                    val _foreignKeysDisbursementDistribution: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDisbursementDistribution: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoDisbursementDistribution: TableInfo = TableInfo("disbursement_distribution", _columnsDisbursementDistribution, _foreignKeysDisbursementDistribution, _indicesDisbursementDistribution)
                    val _existingDisbursementDistribution: TableInfo = TableInfo.read(db, "disbursement_distribution")
                    if (!_infoDisbursementDistribution.equals(_existingDisbursementDistribution)) {
                        return RoomOpenHelper.ValidationResult(false, "disbursement_distribution(pl.velvenix.wfppit.data.db.model.DisbursementDistributionEntity).\n Expected:\n" + _infoDisbursementDistribution + "\n Found:\n" + _existingDisbursementDistribution)
                    }
                    // Five columns, all payload columns required, with the generated id as key.
                    val _columnsDisbursementFinalCheck: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                    _columnsDisbursementFinalCheck.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                    _columnsDisbursementFinalCheck.put("beneficiaryId", TableInfo.Column("beneficiaryId", "TEXT", true, 0, null, 1))
                    _columnsDisbursementFinalCheck.put("transactionId", TableInfo.Column("transactionId", "TEXT", true, 0, null, 1))
                    _columnsDisbursementFinalCheck.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
                    _columnsDisbursementFinalCheck.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    val _foreignKeysDisbursementFinalCheck: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDisbursementFinalCheck: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoDisbursementFinalCheck: TableInfo = TableInfo("disbursement_final_check", _columnsDisbursementFinalCheck, _foreignKeysDisbursementFinalCheck, _indicesDisbursementFinalCheck)
                    val _existingDisbursementFinalCheck: TableInfo = TableInfo.read(db, "disbursement_final_check")
                    if (!_infoDisbursementFinalCheck.equals(_existingDisbursementFinalCheck)) {
                        return RoomOpenHelper.ValidationResult(false, "disbursement_final_check(pl.velvenix.wfppit.data.db.model.DisbursementFinalCheckEntity).\n Expected:\n" + _infoDisbursementFinalCheck + "\n Found:\n" + _existingDisbursementFinalCheck)
                    }
                    // Two required TEXT columns, with tokenId as the single key column.
                    val _columnsDisbursementTokenToDistributionSiteMap: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                    _columnsDisbursementTokenToDistributionSiteMap.put("tokenId", TableInfo.Column("tokenId", "TEXT", true, 1, null, 1))
                    _columnsDisbursementTokenToDistributionSiteMap.put("distributionSiteId", TableInfo.Column("distributionSiteId", "TEXT", true, 0, null, 1))
                    val _foreignKeysDisbursementTokenToDistributionSiteMap: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDisbursementTokenToDistributionSiteMap: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoDisbursementTokenToDistributionSiteMap: TableInfo = TableInfo("disbursement_token_to_distribution_site_map", _columnsDisbursementTokenToDistributionSiteMap, _foreignKeysDisbursementTokenToDistributionSiteMap, _indicesDisbursementTokenToDistributionSiteMap)
                    val _existingDisbursementTokenToDistributionSiteMap: TableInfo = TableInfo.read(db, "disbursement_token_to_distribution_site_map")
                    if (!_infoDisbursementTokenToDistributionSiteMap.equals(_existingDisbursementTokenToDistributionSiteMap)) {
                        return RoomOpenHelper.ValidationResult(false, "disbursement_token_to_distribution_site_map(pl.velvenix.wfppit.data.db.model.DisbursementTokenToDistributionSiteMapEntity).\n Expected:\n" + _infoDisbursementTokenToDistributionSiteMap + "\n Found:\n" + _existingDisbursementTokenToDistributionSiteMap)
                    }
                    // amount is expected as REAL NOT NULL. The key id is the generated INTEGER,
                    // declared first here as in the DDL.
                    val _columnsDisbursementDefaultBasket: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                    _columnsDisbursementDefaultBasket.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    _columnsDisbursementDefaultBasket.put("variant", TableInfo.Column("variant", "TEXT", true, 0, null, 1))
                    _columnsDisbursementDefaultBasket.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    _columnsDisbursementDefaultBasket.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, 1))
                    _columnsDisbursementDefaultBasket.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, 1))
                    val _foreignKeysDisbursementDefaultBasket: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDisbursementDefaultBasket: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoDisbursementDefaultBasket: TableInfo = TableInfo("disbursement_default_basket", _columnsDisbursementDefaultBasket, _foreignKeysDisbursementDefaultBasket, _indicesDisbursementDefaultBasket)
                    val _existingDisbursementDefaultBasket: TableInfo = TableInfo.read(db, "disbursement_default_basket")
                    if (!_infoDisbursementDefaultBasket.equals(_existingDisbursementDefaultBasket)) {
                        // The entity named in this message is DisbursementAllowanceEntity, so a
                        // failure for disbursement_default_basket points at that class.
                        return RoomOpenHelper.ValidationResult(false, "disbursement_default_basket(pl.velvenix.wfppit.data.db.model.DisbursementAllowanceEntity).\n Expected:\n" + _infoDisbursementDefaultBasket + "\n Found:\n" + _existingDisbursementDefaultBasket)
                    }
                    // Five columns. transactionHash is the only nullable one, and
                    // lastDistributionDate is a required INTEGER.
                    val _columnsDisbursementAlreadyDistributed: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                    _columnsDisbursementAlreadyDistributed.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                    _columnsDisbursementAlreadyDistributed.put("householdName", TableInfo.Column("householdName", "TEXT", true, 0, null, 1))
                    _columnsDisbursementAlreadyDistributed.put("transactionHash", TableInfo.Column("transactionHash", "TEXT", false, 0, null, 1))
                    _columnsDisbursementAlreadyDistributed.put("variant", TableInfo.Column("variant", "TEXT", true, 0, null, 1))
                    _columnsDisbursementAlreadyDistributed.put("lastDistributionDate", TableInfo.Column("lastDistributionDate", "INTEGER", true, 0, null, 1))
                    val _foreignKeysDisbursementAlreadyDistributed: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDisbursementAlreadyDistributed: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoDisbursementAlreadyDistributed: TableInfo = TableInfo("disbursement_already_distributed_event", _columnsDisbursementAlreadyDistributed, _foreignKeysDisbursementAlreadyDistributed, _indicesDisbursementAlreadyDistributed)
                    val _existingDisbursementAlreadyDistributed: TableInfo = TableInfo.read(db, "disbursement_already_distributed_event")
                    if (!_infoDisbursementAlreadyDistributed.equals(_existingDisbursementAlreadyDistributed)) {
                        return RoomOpenHelper.ValidationResult(false, "disbursement_already_distributed_event(pl.velvenix.wfppit.data.db.model.DisbursementAlreadyDistributedEventEntity).\n Expected:\n" + _infoDisbursementAlreadyDistributed + "\n Found:\n" + _existingDisbursementAlreadyDistributed)
                    }
                    // Reached only after all 27 tables matched, so no message is attached.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            }, "ed683d86f7a71106e5f9ea409295afa1", "adafa250b04bcbf00d24957b9c4fcd1d")
        // The Context comes from the builder configuration and is handed to the open helper, which
        // needs it to locate the database file.
        val context: Context = configuration.context
        // configuration.name is the file name. SupportSQLiteOpenHelper treats a null name as an
        // in-memory database. The RoomOpenHelper built above becomes the callback that receives
        // create, upgrade and open events.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(context, configuration.name, delegate, false)
        // `!!` throws NullPointerException if the configuration carries no factory. The factory
        // decides which SQLite implementation actually opens the file.
        return configuration.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    }

    /**
     * Deletes every row from the 27 entity tables but keeps the tables and room_master_table, so
     * the schema and its identity hash stay valid. The true argument tells performClear that
     * foreign keys are present, which matters because both cross-reference tables reference
     * parents in this list.
     */
    override fun clearAllTables() {
        super.performClear(true, "payment_instrument", "nested_payment_instrument", "distribution", "nested_pi_action", "witness", "cancelled_distribution", "final_check", "beneficiary", "distribution_site", "return_item", "redeemed_pi", "sim_card_update", "box", "verification_data", "verification_result", "device_daily_counter", "household_membership", "beneficiary_household_membership_cross_ref", "sync_error_logs", "disbursement_transaction", "disbursement_beneficiary", "disbursement_beneficiary_transaction_cross_ref", "disbursement_distribution", "disbursement_final_check", "disbursement_token_to_distribution_site_map", "disbursement_default_basket", "disbursement_already_distributed_event")
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty: no FTS shadow tables and no views need to be mapped onto the
        // tracked tables.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // Observers can only be notified about the 27 names listed here. A table added to
        // createAllTables but not to this list would not trigger invalidation when written.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "payment_instrument", "nested_payment_instrument", "distribution", "nested_pi_action", "witness", "cancelled_distribution", "final_check", "beneficiary", "distribution_site", "return_item", "redeemed_pi", "sim_card_update", "box", "verification_data", "verification_result", "device_daily_counter", "household_membership", "beneficiary_household_membership_cross_ref", "sync_error_logs", "disbursement_transaction", "disbursement_beneficiary", "disbursement_beneficiary_transaction_cross_ref", "disbursement_distribution", "disbursement_final_check", "disbursement_token_to_distribution_site_map", "disbursement_default_basket", "disbursement_already_distributed_event")
    }

    /**
     * Maps each of the 22 DAO interfaces served by the accessors below to an empty list, declaring
     * that none of them needs a type converter supplied when the database is built.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // Entries are keyed by the interface class, not by the implementation the accessor
        // returns. For example, PaymentInstrumentDao stands for PaymentInstrumentDaoImpl.
        _typeConvertersMap.put(PaymentInstrumentDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(NestedPaymentInstrumentDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(DistributionDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(OfficeDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ItemDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(BeneficiaryDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(DistributionSiteEntityDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CancelledDistributionDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ReportDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(DeliveryDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ItemBatchDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(BoxDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(RecordCleanupDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(VerificationResultDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(DeviceDailyCounterDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SyncErrorLogDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(DisbursementTransactionDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(HouseholdDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(PendingRecordDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(VerificationLookupDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(RecordDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(DisbursementDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set, so no AutoMigrationSpec classes have to be provided to build this
     * database.
     */
    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns no migrations, so the map of spec instances is not used. This class adds nothing to
     * the path from an older schema version.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList<Migration>()
    }

    /**
     * Double-checked lazy initialisation. The unlocked read of the volatile field returns the
     * cached DeviceDailyCounterDaoImpl on every call after the first. Otherwise the lock on this
     * database is taken and the field is checked again, so two threads racing on the first call
     * still create only one instance. The object is returned as DeviceDailyCounterDao.
     */
    override fun beneficiaryDao2(): DeviceDailyCounterDao {
        if (deviceCounterDaoInstance != null) {
            return deviceCounterDaoInstance!!
        } else {
            synchronized(this) {
                // The second check inside the lock catches the case where another thread created
                // the instance between the unlocked read and acquiring the lock. Without it, a
                // second DeviceDailyCounterDaoImpl could replace the first.
                if(deviceCounterDaoInstance == null) {
                    deviceCounterDaoInstance = DeviceDailyCounterDaoImpl(this)
                }
                return deviceCounterDaoInstance!!
            }
        }
    }

    /**
     * Same pattern for SyncErrorLogDaoImpl, cached in syncErrorLogDaoInstance. Every accessor
     * locks the same database object, so a first call here can briefly wait on the first call of
     * any other accessor.
     */
    override fun syncErrorLogDao(): SyncErrorLogDao {
        if (syncErrorLogDaoInstance != null) {
            return syncErrorLogDaoInstance!!
        } else {
            synchronized(this) {
                if(syncErrorLogDaoInstance == null) {
                    syncErrorLogDaoInstance = SyncErrorLogDaoImpl(this)
                }
                return syncErrorLogDaoInstance!!
            }
        }
    }

    /**
     * Returns a VerificationDaoImpl cached in verificationDaoInstance, typed as RecordCleanupDao.
     * It is created under the shared lock on the first call and reused afterwards.
     */
    override fun recordCleanupDao(): RecordCleanupDao {
        if (verificationDaoInstance != null) {
            return verificationDaoInstance!!
        } else {
            synchronized(this) {
                if(verificationDaoInstance == null) {
                    verificationDaoInstance = VerificationDaoImpl(this)
                }
                return verificationDaoInstance!!
            }
        }
    }

    /**
     * Caches a BeneficiaryDaoImpl in beneficiaryDaoInstance. The implementation is constructed
     * with this database, so it works against the connection opened through createOpenHelper.
     */
    override fun beneficiaryDao(): BeneficiaryDao {
        if (beneficiaryDaoInstance != null) {
            return beneficiaryDaoInstance!!
        } else {
            synchronized(this) {
                if(beneficiaryDaoInstance == null) {
                    beneficiaryDaoInstance = BeneficiaryDaoImpl(this)
                }
                return beneficiaryDaoInstance!!
            }
        }
    }

    /**
     * Caches a CancelledDistributionDaoImpl in cancelledDistributionDaoInstance using the same
     * check, lock and re-check sequence.
     */
    override fun cancelledDistributionDao(): CancelledDistributionDao {
        if (cancelledDistributionDaoInstance != null) {
            return cancelledDistributionDaoInstance!!
        } else {
            synchronized(this) {
                if(cancelledDistributionDaoInstance == null) {
                    cancelledDistributionDaoInstance = CancelledDistributionDaoImpl(this)
                }
                return cancelledDistributionDaoInstance!!
            }
        }
    }

    /**
     * Returns a NestedPiActionDaoImpl cached in nestedPiActionDaoInstance, typed as OfficeDao. It
     * is created once under the shared lock.
     */
    override fun officeDao(): OfficeDao {
        if (nestedPiActionDaoInstance != null) {
            return nestedPiActionDaoInstance!!
        } else {
            synchronized(this) {
                if(nestedPiActionDaoInstance == null) {
                    nestedPiActionDaoInstance = NestedPiActionDaoImpl(this)
                }
                return nestedPiActionDaoInstance!!
            }
        }
    }

    /**
     * Returns one SimCardUpdateDaoImpl cached in deliveryDaoInstance, built on first call under the
     * shared lock.
     */
    override fun deliveryDao(): DeliveryDao {
        // The volatile field guarantees that this unlocked read sees a fully constructed object
        // once another thread has stored it inside the locked block.
        if (deliveryDaoInstance != null) {
            return deliveryDaoInstance!!
        } else {
            synchronized(this) {
                if(deliveryDaoInstance == null) {
                    deliveryDaoInstance = SimCardUpdateDaoImpl(this)
                }
                return deliveryDaoInstance!!
            }
        }
    }

    /**
     * Returns a RedeemedPiDaoImpl cached in redeemedPiDaoInstance, typed as ItemBatchDao. Later
     * calls return the same object without locking.
     */
    override fun itemBatchDao(): ItemBatchDao {
        if (redeemedPiDaoInstance != null) {
            return redeemedPiDaoInstance!!
        } else {
            synchronized(this) {
                if(redeemedPiDaoInstance == null) {
                    redeemedPiDaoInstance = RedeemedPiDaoImpl(this)
                }
                return redeemedPiDaoInstance!!
            }
        }
    }

    /**
     * Returns one FinalCheckDaoImpl cached in itemDaoInstance, built on first call under the shared
     * lock.
     */
    override fun itemDao(): ItemDao {
        // After the first successful call, this branch is taken and no lock is acquired.
        if (itemDaoInstance != null) {
            return itemDaoInstance!!
        } else {
            synchronized(this) {
                if(itemDaoInstance == null) {
                    itemDaoInstance = FinalCheckDaoImpl(this)
                }
                return itemDaoInstance!!
            }
        }
    }

    /**
     * Caches a NestedPaymentInstrumentDaoImpl in nestedPaymentInstrumentDaoInstance with the
     * shared double-checked pattern.
     */
    override fun nestedPaymentInstrumentDao(): NestedPaymentInstrumentDao {
        if (nestedPaymentInstrumentDaoInstance != null) {
            return nestedPaymentInstrumentDaoInstance!!
        } else {
            synchronized(this) {
                if(nestedPaymentInstrumentDaoInstance == null) {
                    nestedPaymentInstrumentDaoInstance = NestedPaymentInstrumentDaoImpl(this)
                }
                return nestedPaymentInstrumentDaoInstance!!
            }
        }
    }

    /**
     * Returns a ReturnItemDao_Impl cached in returnItemDaoInstance, typed as ReportDao. It is
     * created on the first call under the database lock.
     */
    override fun reportDao(): ReportDao {
        if (returnItemDaoInstance != null) {
            return returnItemDaoInstance!!
        } else {
            synchronized(this) {
                if(returnItemDaoInstance == null) {
                    returnItemDaoInstance = ReturnItemDao_Impl(this)
                }
                return returnItemDaoInstance!!
            }
        }
    }

    /**
     * Caches a PaymentInstrumentDaoImpl in paymentInstrumentDaoInstance. Once set, the field is
     * never cleared by this class, so every later call gets the same instance.
     */
    override fun paymentInstrumentDao(): PaymentInstrumentDao {
        if (paymentInstrumentDaoInstance != null) {
            return paymentInstrumentDaoInstance!!
        } else {
            synchronized(this) {
                if(paymentInstrumentDaoInstance == null) {
                    paymentInstrumentDaoInstance = PaymentInstrumentDaoImpl(this)
                }
                return paymentInstrumentDaoInstance!!
            }
        }
    }

    /**
     * Caches a DistributionDaoImpl in distributionDaoInstance using the same lock as all other
     * accessors.
     */
    override fun distributionDao(): DistributionDao {
        if (distributionDaoInstance != null) {
            return distributionDaoInstance!!
        } else {
            synchronized(this) {
                if(distributionDaoInstance == null) {
                    distributionDaoInstance = DistributionDaoImpl(this)
                }
                return distributionDaoInstance!!
            }
        }
    }

    /**
     * Returns one DisbursementBasketDaoImpl cached in recordDaoInstance, built on first call under the shared
     * lock.
     */
    override fun recordDao(): RecordDao {
        // Once the locked block has stored the DisbursementBasketDaoImpl, later calls return it
        // from here without locking.
        if (recordDaoInstance != null) {
            return recordDaoInstance!!
        } else {
            synchronized(this) {
                if(recordDaoInstance == null) {
                    recordDaoInstance = DisbursementBasketDaoImpl(this)
                }
                return recordDaoInstance!!
            }
        }
    }

    /**
     * Returns a DisbursementDistributionDaoImpl cached in disbursementDistributionDaoInstance,
     * typed as HouseholdDao. It is created once under the shared lock.
     */
    override fun householdDao(): HouseholdDao {
        if (disbursementDistributionDaoInstance != null) {
            return disbursementDistributionDaoInstance!!
        } else {
            synchronized(this) {
                if(disbursementDistributionDaoInstance == null) {
                    disbursementDistributionDaoInstance = DisbursementDistributionDaoImpl(this)
                }
                return disbursementDistributionDaoInstance!!
            }
        }
    }

    /**
     * Returns a DisbursementFinalCheckDao instance, constructed with this database and cached in
     * disbursementFinalCheckDaoInstance, typed as PendingRecordDao.
     */
    override fun pendingRecordDao(): PendingRecordDao {
        if (disbursementFinalCheckDaoInstance != null) {
            return disbursementFinalCheckDaoInstance!!
        } else {
            synchronized(this) {
                if(disbursementFinalCheckDaoInstance == null) {
                    disbursementFinalCheckDaoInstance = DisbursementFinalCheckDao(this)
                }
                return disbursementFinalCheckDaoInstance!!
            }
        }
    }

    /**
     * Returns a DisbursementTokenSiteMapDaoImpl cached in tokenSiteMapDaoInstance, typed as
     * VerificationLookupDao. It is created on the first call and reused afterwards.
     */
    override fun verificationLookupDao(): VerificationLookupDao {
        if (tokenSiteMapDaoInstance != null) {
            return tokenSiteMapDaoInstance!!
        } else {
            synchronized(this) {
                if(tokenSiteMapDaoInstance == null) {
                    tokenSiteMapDaoInstance = DisbursementTokenSiteMapDaoImpl(this)
                }
                return tokenSiteMapDaoInstance!!
            }
        }
    }

    /**
     * Caches a VerificationResultDaoImpl in verificationResultDaoInstance with the usual check,
     * lock and re-check.
     */
    override fun verificationResultDao(): VerificationResultDao {
        if (verificationResultDaoInstance != null) {
            return verificationResultDaoInstance!!
        } else {
            synchronized(this) {
                if(verificationResultDaoInstance == null) {
                    verificationResultDaoInstance = VerificationResultDaoImpl(this)
                }
                return verificationResultDaoInstance!!
            }
        }
    }

    /**
     * Returns one DistributionSiteDaoImpl cached in recordDao2Instance, built on first call under the
     * shared lock.
     */
    override fun recordDao2(): DistributionSiteEntityDao {
        // On the first call the field is still null, so execution falls through to the locked
        // creation below.
        if (recordDao2Instance != null) {
            return recordDao2Instance!!
        } else {
            synchronized(this) {
                if(recordDao2Instance == null) {
                    recordDao2Instance = DistributionSiteDaoImpl(this)
                }
                return recordDao2Instance!!
            }
        }
    }

    /**
     * Caches a BoxDaoImpl in boxDaoInstance. As with every accessor here, the instance lives as
     * long as this database object.
     */
    override fun boxDao(): BoxDao {
        if (boxDaoInstance != null) {
            return boxDaoInstance!!
        } else {
            synchronized(this) {
                if(boxDaoInstance == null) {
                    boxDaoInstance = BoxDaoImpl(this)
                }
                return boxDaoInstance!!
            }
        }
    }

    /**
     * Caches a DisbursementTransactionDaoImpl in disbursementTransactionDaoInstance using the
     * shared lock.
     */
    override fun disbursementTransactionDao(): DisbursementTransactionDao {
        if (disbursementTransactionDaoInstance != null) {
            return disbursementTransactionDaoInstance!!
        } else {
            synchronized(this) {
                if(disbursementTransactionDaoInstance == null) {
                    disbursementTransactionDaoInstance = DisbursementTransactionDaoImpl(this)
                }
                return disbursementTransactionDaoInstance!!
            }
        }
    }

    /**
     * Caches a DisbursementDaoImpl in disbursementDaoInstance, the last of the 22 accessors, which
     * all follow the same pattern.
     */
    override fun disbursementDao(): DisbursementDao {
        if (disbursementDaoInstance != null) {
            return disbursementDaoInstance!!
        } else {
            synchronized(this) {
                if(disbursementDaoInstance == null) {
                    disbursementDaoInstance = DisbursementDaoImpl(this)
                }
                return disbursementDaoInstance!!
            }
        }
    }

    @Volatile
    @JvmField
    var paymentInstrumentDaoInstance: PaymentInstrumentDaoImpl? = null

    /**
     * Holds the NestedPaymentInstrumentDaoImpl created by nestedPaymentInstrumentDao. It is null
     * until that first call.
     */
    @Volatile
    @JvmField
    var nestedPaymentInstrumentDaoInstance: NestedPaymentInstrumentDaoImpl? = null

    /**
     * Holds the DistributionDaoImpl created by distributionDao.
     */
    @Volatile
    @JvmField
    var distributionDaoInstance: DistributionDaoImpl? = null

    /**
     * Holds the NestedPiActionDaoImpl that officeDao creates and returns.
     */
    @Volatile
    @JvmField
    var nestedPiActionDaoInstance: NestedPiActionDaoImpl? = null

    /**
     * Holds the FinalCheckDaoImpl that itemDao creates and returns.
     */
    @Volatile
    @JvmField
    var itemDaoInstance: FinalCheckDaoImpl? = null

    /**
     * Holds the BeneficiaryDaoImpl created by beneficiaryDao.
     */
    @Volatile
    @JvmField
    var beneficiaryDaoInstance: BeneficiaryDaoImpl? = null

    /**
     * Holds the DisbursementDistributionDaoImpl that householdDao creates and returns.
     */
    @Volatile
    @JvmField
    var disbursementDistributionDaoInstance: DisbursementDistributionDaoImpl? = null

    /**
     * Holds the CancelledDistributionDaoImpl created by cancelledDistributionDao.
     */
    @Volatile
    @JvmField
    var cancelledDistributionDaoInstance: CancelledDistributionDaoImpl? = null

    /**
     * Holds the ReturnItemDao_Impl that reportDao creates and returns.
     */
    @Volatile
    @JvmField
    var returnItemDaoInstance: ReturnItemDao_Impl? = null

    /**
     * Holds the VerificationDaoImpl that recordCleanupDao creates and returns.
     */
    @Volatile
    @JvmField
    var verificationDaoInstance: VerificationDaoImpl? = null

    /**
     * Holds the RedeemedPiDaoImpl that itemBatchDao creates and returns.
     */
    @Volatile
    @JvmField
    var redeemedPiDaoInstance: RedeemedPiDaoImpl? = null

    /**
     * Holds the BoxDaoImpl created by boxDao.
     */
    @Volatile
    @JvmField
    var boxDaoInstance: BoxDaoImpl? = null

    /**
     * Holds the DistributionSiteDaoImpl that recordDao2 creates and returns.
     */
    @Volatile
    @JvmField
    var recordDao2Instance: DistributionSiteDaoImpl? = null

    /**
     * Holds the VerificationResultDaoImpl created by verificationResultDao.
     */
    @Volatile
    @JvmField
    var verificationResultDaoInstance: VerificationResultDaoImpl? = null

    /**
     * Holds the DeviceDailyCounterDaoImpl that beneficiaryDao2 creates and returns.
     */
    @Volatile
    @JvmField
    var deviceCounterDaoInstance: DeviceDailyCounterDaoImpl? = null

    /**
     * Holds the SyncErrorLogDaoImpl created by syncErrorLogDao.
     */
    @Volatile
    @JvmField
    var syncErrorLogDaoInstance: SyncErrorLogDaoImpl? = null

    /**
     * Holds the DisbursementTransactionDaoImpl created by disbursementTransactionDao.
     */
    @Volatile
    @JvmField
    var disbursementTransactionDaoInstance: DisbursementTransactionDaoImpl? = null

    /**
     * Holds the SimCardUpdateDaoImpl that deliveryDao creates and returns.
     */
    @Volatile
    @JvmField
    var deliveryDaoInstance: SimCardUpdateDaoImpl? = null

    /**
     * Holds the DisbursementFinalCheckDao instance that pendingRecordDao creates and returns.
     */
    @Volatile
    @JvmField
    var disbursementFinalCheckDaoInstance: DisbursementFinalCheckDao? = null

    /**
     * Holds the DisbursementTokenSiteMapDaoImpl that verificationLookupDao creates and returns.
     */
    @Volatile
    @JvmField
    var tokenSiteMapDaoInstance: DisbursementTokenSiteMapDaoImpl? = null

    /**
     * Holds the DisbursementBasketDaoImpl that recordDao creates and returns.
     */
    @Volatile
    @JvmField
    var recordDaoInstance: DisbursementBasketDaoImpl? = null

    /**
     * Holds the DisbursementDaoImpl created by disbursementDao. Like the other 21 fields, it is
     * written only inside its accessor's locked block.
     */
    @Volatile
    @JvmField
    var disbursementDaoInstance: DisbursementDaoImpl? = null
}
