/*
 * Defines the concrete Room database over ten tables. It creates the tables in a new file and
 * drops them during a destructive migration. After creation or migration it checks that the live
 * columns, keys and indices match the expected shape, and it hands out DAO objects. Room calls
 * createOpenHelper with a DatabaseConfiguration, and the returned helper drives the anonymous
 * delegate's createAllTables, onCreate, migration hooks, onValidateSchema and onOpen. The same ten
 * table names appear in the invalidation tracker, clearAllTables, createAllTables, dropAllTables
 * and onValidateSchema, so a table added in one of them must be added in all of them.
 */
package pl.velvenix.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import pl.velvenix.database.dao.AnalyticsDaoImpl
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.database.dao.BeneficiaryHouseholdDao
import pl.velvenix.database.dao.BeneficiaryOperations
import pl.velvenix.database.dao.ItemDao
import pl.velvenix.database.dao.CanceledDistributionDaoImpl
import pl.velvenix.database.dao.DeviceDailyCounterDao
import pl.velvenix.database.dao.DeviceDailyCounterDaoImpl
import pl.velvenix.database.dao.WholeDistributionDao
import pl.velvenix.database.dao.DistributionDaoImpl
import pl.velvenix.database.dao.ItemDaoImpl
import pl.velvenix.database.dao.ListDao

/**
 * Fills in the abstract members of PIT2Database; every DAO receives this database as `this`, so
 * all of them work through the same connection that the base class opens.
 */
@Suppress("ktlint", "DEPRECATION_ERROR")
class PIT2Database_Impl : PIT2Database() {
    /**
     * Kotlin's lazy builds the DAO on its first read and returns that same object afterwards; the
     * default lazy mode is synchronized, so two threads asking at once still share one instance.
     * The five fields below follow the same pattern.
     */
    private val itemDaoImpl by lazy {
        ItemDaoImpl(this)
    }
    /**
     * Built here and handed out by householdDao() typed as BeneficiaryDao.
     */
    private val beneficiaryHouseholdDaoImpl by lazy {
        BeneficiaryHouseholdDao(this)
    }
    /**
     * Handed out by userDao() typed as WholeDistributionDao.
     */
    private val distributionDaoImpl by lazy {
        DistributionDaoImpl(this)
    }
    /**
     * Handed out by countryDao() typed as ListDao.
     */
    private val analyticsDaoImpl by lazy {
        AnalyticsDaoImpl(this)
    }
    /**
     * Handed out by settingsDao() typed as BeneficiaryOperations.
     */
    private val canceledDistributionDaoImpl by lazy {
        CanceledDistributionDaoImpl(this)
    }
    /**
     * Handed out by syncDao() typed as DeviceDailyCounterDao.
     */
    private val deviceDailyCounterDaoImpl by lazy {
        DeviceDailyCounterDaoImpl(this)
    }

    /**
     * The tracker watches these ten tables, and a write to one of them notifies the observers
     * registered for that table, such as observable queries, so they run again. The two empty maps
     * mean there are no shadow tables or views to map onto base tables. A table left out of this
     * list can still be written, but observers of it would never fire.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
        mapOf(),
        mapOf(),
        "item",
        "beneficiary",
        "distribution",
        "witness",
        "household_membership",
        "beneficiary_household_membership_cross_ref",
        "analytics",
        "canceled_distribution",
        "beneficiary_document",
        "device_daily_counter")

    /**
     * Deletes every row from all ten tables and keeps the schema. The true argument tells the base
     * class that the schema has a foreign key, from the cross-reference table to beneficiary. The
     * base class then defers foreign-key checks until the clearing transaction ends, so the order
     * of the deletes does not matter.
     */
    override fun clearAllTables() {
        super.performClear(true, "item", "beneficiary", "distribution", "witness", "household_membership", "beneficiary_household_membership_cross_ref", "analytics", "canceled_distribution", "beneficiary_document", "device_daily_counter")
    }

    /**
     * Builds the SQLite helper through which Room opens the file. The delegate declares schema
     * version 12. RoomOpenHelper compares that version and the stored identity hash with the file.
     * It calls createAllTables and onCreate for a new file, or the migration hooks for an older
     * version. In both cases it then checks the result with onValidateSchema.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The first string after the delegate is the identity hash that createAllTables stores and
        // that later opens compare against. The second is another hash that the identity check
        // also accepts.
        val _openHelperCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
            object : RoomOpenHelper.Delegate(12) {
                // Runs when a new file is created, and again after dropAllTables during a
                // destructive migration; IF NOT EXISTS lets each statement run without failing on
                // a table that is already there.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // item is keyed by its text id, so a second row with the same id conflicts
                    // with the first; every other column is NOT NULL, so each field must be
                    // supplied on insert.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `item` (`id` TEXT NOT NULL, `boxTab` TEXT NOT NULL, `barcode` TEXT NOT NULL, `scopecardNumber` TEXT NOT NULL, `boxNumber` TEXT NOT NULL, `subType` TEXT NOT NULL, `householdId` TEXT NOT NULL, `lastActionDate` TEXT NOT NULL, `phase` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    // firstName, realHouseholdId, idNumber and idType are the only nullable
                    // columns; onValidateSchema expects exactly this nullability, with false for
                    // those four and true for the rest.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT NOT NULL, `householdId` TEXT NOT NULL, `householdName` TEXT NOT NULL, `realHouseholdId` TEXT, `idNumber` TEXT, `idType` TEXT, PRIMARY KEY(`id`))")
                    // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. Inserting null
                    // makes SQLite assign the next id, and AUTOINCREMENT never reuses the id of a
                    // deleted row: after rows 1 to 5 exist and row 5 is deleted, the next insert
                    // still gets 6. witness, analytics, canceled_distribution and
                    // beneficiary_document use the same id pattern.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `distribution` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `barcode` TEXT NOT NULL, `beneficiaryId` TEXT NOT NULL, `householdId` TEXT NOT NULL, `date` TEXT NOT NULL, `userId` TEXT NOT NULL, `distributionSiteId` TEXT NOT NULL)")
                    // witnessDistributionId is a nullable INTEGER with no foreign key, so SQLite
                    // does not check that it names an existing distribution row.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `witness` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idNumber` TEXT NOT NULL, `idType` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `witnessDistributionId` INTEGER)")
                    // Exactly one row per householdId; inserting a second row with the same
                    // householdId conflicts.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `household_membership` (`householdId` TEXT NOT NULL, `householdName` TEXT NOT NULL, `realHouseholdId` TEXT, PRIMARY KEY(`householdId`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_household_membership_cross_ref` (`beneficiaryId` TEXT NOT NULL, `householdId` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `householdId`), FOREIGN KEY(`beneficiaryId`) REFERENCES `beneficiary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // The primary-key index starts with beneficiaryId, so it cannot serve lookups
                    // by householdId alone; this second index covers those, and its name must
                    // match the one onValidateSchema expects.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_beneficiary_household_membership_cross_ref_householdId` ON `beneficiary_household_membership_cross_ref` (`householdId`)")
                    // Each event is kept as a single text value in eventData under an
                    // auto-assigned id.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `eventData` TEXT NOT NULL)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `canceled_distribution` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `barcode` TEXT NOT NULL, `date` TEXT NOT NULL, `userId` TEXT NOT NULL, `distributionSiteId` TEXT NOT NULL)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idNumber` TEXT NOT NULL, `idType` TEXT NOT NULL, `operationType` TEXT NOT NULL, `documentDistributionId` INTEGER)")
                    // The key is (code, type), not the date or site. Storing code "A" with type
                    // "T" for a new date conflicts with the existing ("A", "T") row, so a new
                    // day's value has to update or replace that row rather than add a second one.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `device_daily_counter` (`code` TEXT NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `siteId` TEXT NOT NULL, PRIMARY KEY(`code`, `type`))")
                    // room_master_table holds the single row whose identity_hash RoomOpenHelper
                    // reads on later opens; INSERT OR REPLACE overwrites that row if it exists, so
                    // recreating the tables leaves exactly one current hash.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9db21ce53d59f09b5ae2b8132c900cc')")
                }

                // Runs when Room discards the old schema. It drops all ten tables, losing their
                // data, and IF EXISTS keeps a missing table from failing the drop. Afterwards each
                // registered callback is told through onDestructiveMigration.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `item`")
                    db.execSQL("DROP TABLE IF EXISTS `beneficiary`")
                    db.execSQL("DROP TABLE IF EXISTS `distribution`")
                    db.execSQL("DROP TABLE IF EXISTS `witness`")
                    db.execSQL("DROP TABLE IF EXISTS `household_membership`")
                    db.execSQL("DROP TABLE IF EXISTS `beneficiary_household_membership_cross_ref`")
                    db.execSQL("DROP TABLE IF EXISTS `analytics`")
                    db.execSQL("DROP TABLE IF EXISTS `canceled_distribution`")
                    db.execSQL("DROP TABLE IF EXISTS `beneficiary_document`")
                    db.execSQL("DROP TABLE IF EXISTS `device_daily_counter`")
                    // mCallbacks is null when no callbacks were added; copying it into a local
                    // before the null check lets Kotlin smart-cast it for the loop.
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_i in _callbacks.indices) {
                            _callbacks[_i].onDestructiveMigration(db)
                        }
                    }
                }

                // Runs after createAllTables on a new file and only forwards the event to each
                // registered callback, in list order.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_i in _callbacks.indices) {
                            _callbacks[_i].onCreate(db)
                        }
                    }
                }

                // The order matters. mDatabase is stored first so the base class can use this
                // connection. Foreign keys are then enabled and the invalidation tracker is set
                // up. Only after that do the registered callbacks see the database.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    mDatabase = db
                    db.execSQL("PRAGMA foreign_keys = ON")
                    // Sets up the tracker's bookkeeping on this connection so writes to the tables
                    // listed in createInvalidationTracker are noticed.
                    internalInitInvalidationTracker(db)
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_i in _callbacks.indices) {
                            _callbacks[_i].onOpen(db)
                        }
                    }
                }

                // Before migrations run, drops the triggers Room uses to keep full-text-search
                // tables in sync, so a migration that alters tables is not tied to them.
                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(db)
                }

                override fun onPostMigrate(db: SupportSQLiteDatabase) {
                }

                // Builds the expected shape of each table and compares it with what the file
                // holds, one table at a time in a fixed order. At the first mismatch it returns a
                // failure naming the table, its entity class and both shapes, and later tables go
                // unchecked. It returns a valid result only when all ten match.
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    val _columnsItem: HashMap<String, TableInfo.Column> = HashMap(9)
                    // The arguments are column name, declared type, not-null flag, position in the
                    // primary key (0 for none, 1 for the first key column), default value and
                    // origin; id is the whole key here, so only it has 1.
                    _columnsItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsItem.put("boxTab", TableInfo.Column("boxTab", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsItem.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsItem.put("scopecardNumber", TableInfo.Column("scopecardNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsItem.put("boxNumber", TableInfo.Column("boxNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsItem.put("subType", TableInfo.Column("subType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsItem.put("householdId", TableInfo.Column("householdId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsItem.put("lastActionDate", TableInfo.Column("lastActionDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsItem.put("phase", TableInfo.Column("phase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesItem: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoItem: TableInfo = TableInfo("item", _columnsItem, _foreignKeysItem,
                            _indicesItem)
                    // TableInfo.read loads the live columns, foreign keys and indices of item from
                    // the file. equals compares them with the expected TableInfo, so a renamed
                    // column, a changed type or a changed nullability fails validation.
                    val _existingItem: TableInfo = TableInfo.read(db, "item")
                    if (!_infoItem.equals(_existingItem)) {
                        return RoomOpenHelper.ValidationResult(false, "item(pl.velvenix.database.model.ItemEntity).\n Expected:\n" +
                            _infoItem + "\n Found:\n" + _existingItem)
                    }
                    val _columnsBeneficiary: HashMap<String, TableInfo.Column> = HashMap(8)
                    _columnsBeneficiary.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsBeneficiary.put("firstName", TableInfo.Column("firstName", "TEXT",
                            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsBeneficiary.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsBeneficiary.put("householdId", TableInfo.Column("householdId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsBeneficiary.put("householdName", TableInfo.Column("householdName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsBeneficiary.put("realHouseholdId", TableInfo.Column("realHouseholdId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsBeneficiary.put("idNumber", TableInfo.Column("idNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsBeneficiary.put("idType", TableInfo.Column("idType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysBeneficiary: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesBeneficiary: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoBeneficiary: TableInfo = TableInfo("beneficiary",
                            _columnsBeneficiary, _foreignKeysBeneficiary, _indicesBeneficiary)
                    val _existingBeneficiary: TableInfo = TableInfo.read(db, "beneficiary")
                    if (!_infoBeneficiary.equals(_existingBeneficiary)) {
                        return RoomOpenHelper.ValidationResult(false, "beneficiary(pl.velvenix.database.model.BeneficiaryEntity).\n Expected:\n" +
                            _infoBeneficiary + "\n Found:\n" + _existingBeneficiary)
                    }
                    val _columnsDistribution: HashMap<String, TableInfo.Column> = HashMap(7)
                    // notNull is false for the autoincrement id because its CREATE TABLE line
                    // omits NOT NULL; true here would not match what TableInfo.read finds in the
                    // file.
                    _columnsDistribution.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDistribution.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDistribution.put("beneficiaryId", TableInfo.Column("beneficiaryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDistribution.put("householdId", TableInfo.Column("householdId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDistribution.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDistribution.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDistribution.put("distributionSiteId", TableInfo.Column("distributionSiteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysDistribution: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesDistribution: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoDistribution: TableInfo = TableInfo("distribution", _columnsDistribution,
                            _foreignKeysDistribution, _indicesDistribution)
                    val _existingDistribution: TableInfo = TableInfo.read(db, "distribution")
                    if (!_infoDistribution.equals(_existingDistribution)) {
                        return RoomOpenHelper.ValidationResult(false, "distribution(pl.velvenix.database.model.DistributionEntity).\n Expected:\n" +
                            _infoDistribution + "\n Found:\n" + _existingDistribution)
                    }
                    val _columnsWitness: HashMap<String, TableInfo.Column> = HashMap(6)
                    _columnsWitness.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsWitness.put("idNumber", TableInfo.Column("idNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsWitness.put("idType", TableInfo.Column("idType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsWitness.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsWitness.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsWitness.put("witnessDistributionId", TableInfo.Column("witnessDistributionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysWitness: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesWitness: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoWitness: TableInfo = TableInfo("witness", _columnsWitness,
                            _foreignKeysWitness, _indicesWitness)
                    val _existingWitness: TableInfo = TableInfo.read(db, "witness")
                    if (!_infoWitness.equals(_existingWitness)) {
                        return RoomOpenHelper.ValidationResult(false, "witness(pl.velvenix.database.model.WitnessEntity).\n Expected:\n" +
                            _infoWitness + "\n Found:\n" + _existingWitness)
                    }
                    val _columnsHouseholdMembership: HashMap<String, TableInfo.Column> = HashMap(3)
                    _columnsHouseholdMembership.put("householdId", TableInfo.Column("householdId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHouseholdMembership.put("householdName", TableInfo.Column("householdName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHouseholdMembership.put("realHouseholdId", TableInfo.Column("realHouseholdId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysHouseholdMembership: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesHouseholdMembership: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoHouseholdMembership: TableInfo = TableInfo("household_membership",
                            _columnsHouseholdMembership, _foreignKeysHouseholdMembership,
                            _indicesHouseholdMembership)
                    val _existingHouseholdMembership: TableInfo = TableInfo.read(db,
                            "household_membership")
                    if (!_infoHouseholdMembership.equals(_existingHouseholdMembership)) {
                        return RoomOpenHelper.ValidationResult(false, "household_membership(pl.velvenix.database.model.HouseholdMembershipEntity).\n Expected:\n" +
                            _infoHouseholdMembership + "\n Found:\n" + _existingHouseholdMembership)
                    }
                    val _columnsBeneficiaryHouseholdMembershipCrossRef: HashMap<String, TableInfo.Column> = HashMap(2)
                    // Key positions 1 and 2 follow PRIMARY KEY(`beneficiaryId`, `householdId`):
                    // beneficiaryId comes first and householdId second.
                    _columnsBeneficiaryHouseholdMembershipCrossRef.put("beneficiaryId", TableInfo.Column("beneficiaryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsBeneficiaryHouseholdMembershipCrossRef.put("householdId", TableInfo.Column("householdId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysBeneficiaryHouseholdMembershipCrossRef: HashSet<TableInfo.ForeignKey> = HashSet(1)
                    // The expected foreign key lists the referenced table, the ON DELETE action,
                    // the ON UPDATE action, the local columns and the referenced columns; all of
                    // them must match the CREATE TABLE line.
                    _foreignKeysBeneficiaryHouseholdMembershipCrossRef.add(TableInfo.ForeignKey("beneficiary",
                            "CASCADE", "CASCADE", listOf("beneficiaryId"), listOf("id")))
                    val _indicesBeneficiaryHouseholdMembershipCrossRef: HashSet<TableInfo.Index> = HashSet(1)
                    // The expected index is non-unique, on householdId, ascending, under the same
                    // name used by CREATE INDEX.
                    _indicesBeneficiaryHouseholdMembershipCrossRef.add(TableInfo.Index("index_beneficiary_household_membership_cross_ref_householdId",
                            false, listOf("householdId"), listOf("ASC")))
                    val _infoBeneficiaryHouseholdMembershipCrossRef: TableInfo = TableInfo("beneficiary_household_membership_cross_ref",
                            _columnsBeneficiaryHouseholdMembershipCrossRef,
                            _foreignKeysBeneficiaryHouseholdMembershipCrossRef,
                            _indicesBeneficiaryHouseholdMembershipCrossRef)
                    val _existingBeneficiaryHouseholdMembershipCrossRef: TableInfo = TableInfo.read(db,
                            "beneficiary_household_membership_cross_ref")
                    if (!_infoBeneficiaryHouseholdMembershipCrossRef.equals(_existingBeneficiaryHouseholdMembershipCrossRef)) {
                        return RoomOpenHelper.ValidationResult(false, "beneficiary_household_membership_cross_ref(pl.velvenix.database.model.BeneficiaryHouseholdMembershipCrossRef).\n Expected:\n" +
                            _infoBeneficiaryHouseholdMembershipCrossRef + "\n Found:\n" + _existingBeneficiaryHouseholdMembershipCrossRef)
                    }
                    val _columnsAnalytics: HashMap<String, TableInfo.Column> = HashMap(2)
                    _columnsAnalytics.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAnalytics.put("eventData", TableInfo.Column("eventData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysAnalytics: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesAnalytics: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoAnalytics: TableInfo = TableInfo("analytics", _columnsAnalytics,
                            _foreignKeysAnalytics, _indicesAnalytics)
                    val _existingAnalytics: TableInfo = TableInfo.read(db, "analytics")
                    if (!_infoAnalytics.equals(_existingAnalytics)) {
                        return RoomOpenHelper.ValidationResult(false, "analytics(pl.velvenix.database.model.AnalyticsEventEntity).\n Expected:\n" +
                            _infoAnalytics + "\n Found:\n" + _existingAnalytics)
                    }
                    val _columnsCanceledDistribution: HashMap<String, TableInfo.Column> = HashMap(5)
                    _columnsCanceledDistribution.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCanceledDistribution.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCanceledDistribution.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCanceledDistribution.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCanceledDistribution.put("distributionSiteId", TableInfo.Column("distributionSiteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysCanceledDistribution: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesCanceledDistribution: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoCanceledDistribution: TableInfo = TableInfo("canceled_distribution",
                            _columnsCanceledDistribution, _foreignKeysCanceledDistribution,
                            _indicesCanceledDistribution)
                    val _existingCanceledDistribution: TableInfo = TableInfo.read(db,
                            "canceled_distribution")
                    if (!_infoCanceledDistribution.equals(_existingCanceledDistribution)) {
                        return RoomOpenHelper.ValidationResult(false, "canceled_distribution(pl.velvenix.database.model.CanceledDistributionEntity).\n Expected:\n" +
                            _infoCanceledDistribution + "\n Found:\n" + _existingCanceledDistribution)
                    }
                    val _columnsBeneficiaryDocument: HashMap<String, TableInfo.Column> = HashMap(5)
                    _columnsBeneficiaryDocument.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsBeneficiaryDocument.put("idNumber", TableInfo.Column("idNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsBeneficiaryDocument.put("idType", TableInfo.Column("idType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsBeneficiaryDocument.put("operationType", TableInfo.Column("operationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsBeneficiaryDocument.put("documentDistributionId", TableInfo.Column("documentDistributionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysBeneficiaryDocument: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesBeneficiaryDocument: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoBeneficiaryDocument: TableInfo = TableInfo("beneficiary_document",
                            _columnsBeneficiaryDocument, _foreignKeysBeneficiaryDocument,
                            _indicesBeneficiaryDocument)
                    val _existingBeneficiaryDocument: TableInfo = TableInfo.read(db,
                            "beneficiary_document")
                    if (!_infoBeneficiaryDocument.equals(_existingBeneficiaryDocument)) {
                        return RoomOpenHelper.ValidationResult(false, "beneficiary_document(pl.velvenix.database.model.BeneficiaryDocumentEntity).\n Expected:\n" +
                            _infoBeneficiaryDocument + "\n Found:\n" + _existingBeneficiaryDocument)
                    }
                    val _columnsDeviceDailyCounter: HashMap<String, TableInfo.Column> = HashMap(4)
                    // code and type carry key positions 1 and 2, in the same order as PRIMARY
                    // KEY(`code`, `type`); date and siteId carry 0.
                    _columnsDeviceDailyCounter.put("code", TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDeviceDailyCounter.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDeviceDailyCounter.put("type", TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDeviceDailyCounter.put("siteId", TableInfo.Column("siteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysDeviceDailyCounter: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesDeviceDailyCounter: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoDeviceDailyCounter: TableInfo = TableInfo("device_daily_counter",
                            _columnsDeviceDailyCounter, _foreignKeysDeviceDailyCounter,
                            _indicesDeviceDailyCounter)
                    val _existingDeviceDailyCounter: TableInfo = TableInfo.read(db,
                            "device_daily_counter")
                    if (!_infoDeviceDailyCounter.equals(_existingDeviceDailyCounter)) {
                        return RoomOpenHelper.ValidationResult(false, "device_daily_counter(pl.velvenix.database.model.DeviceDailyCounterEntity).\n Expected:\n" +
                            _infoDeviceDailyCounter + "\n Found:\n" + _existingDeviceDailyCounter)
                    }
                    // Reached only when all ten comparisons matched.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            }, "b9db21ce53d59f09b5ae2b8132c900cc", "3d10ab656c84041e8f4f82c67a98e768")
        // The helper configuration combines the Android context, the file name from the Room
        // configuration and the callback above; the factory then builds the actual helper from it.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelperCallback).build()
        // The !! throws a NullPointerException if the configuration carries no helper factory, so
        // opening fails at this point.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    /**
     * No automatic migrations are declared, so moving a file from an older version depends on
     * migrations supplied to the Room builder or on destructive fallback.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

    /**
     * The matching empty set means no AutoMigrationSpec classes have to be supplied.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = hashSetOf()

    /**
     * Maps each of the six DAO interfaces to the converter classes it needs; every list is empty,
     * so none of them asks the builder for a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(ItemDao::class.java, emptyList())
        _typeConvertersMap.put(BeneficiaryDao::class.java, emptyList())
        _typeConvertersMap.put(WholeDistributionDao::class.java, emptyList())
        _typeConvertersMap.put(ListDao::class.java, emptyList())
        _typeConvertersMap.put(BeneficiaryOperations::class.java, emptyList())
        _typeConvertersMap.put(DeviceDailyCounterDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns the lazily built AnalyticsDaoImpl typed as ListDao; repeated calls give the same
     * object.
     */
    override fun countryDao(): ListDao = analyticsDaoImpl

    /**
     * Returns the lazily built BeneficiaryHouseholdDao typed as BeneficiaryDao.
     */
    override fun householdDao(): BeneficiaryDao = beneficiaryHouseholdDaoImpl

    /**
     * Returns the lazily built CanceledDistributionDaoImpl typed as BeneficiaryOperations.
     */
    override fun settingsDao(): BeneficiaryOperations = canceledDistributionDaoImpl

    /**
     * Returns the lazily built DeviceDailyCounterDaoImpl.
     */
    override fun syncDao(): DeviceDailyCounterDao = deviceDailyCounterDaoImpl

    /**
     * Returns the lazily built DistributionDaoImpl typed as WholeDistributionDao.
     */
    override fun userDao(): WholeDistributionDao = distributionDaoImpl

    /**
     * Returns the lazily built ItemDaoImpl.
     */
    override fun itemDao(): ItemDao = itemDaoImpl
}
