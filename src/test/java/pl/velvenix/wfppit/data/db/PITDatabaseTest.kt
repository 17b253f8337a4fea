/*
 * Checks that the PITDatabase from the app's component reads back a sync error log it stored. It
 * also checks that a file taken back to version 59, by dropping documentType, is migrated to 60 on
 * the next open. The migration must keep the existing rows and leave the new column null in them.
 */
package pl.velvenix.wfppit.data.db

import app.data.entity.SyncErrorLogEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.buildAppComponent

/** PITDatabase as the app opens it: AppComponent's pitDatabaseProvider, built by App's AppInjectorFactory. */
@RunWith(RobolectricTestRunner::class)
class PITDatabaseTest {
    init { AndroidKeyStoreStandIn.install() }

    private fun openFromApp(): PITDatabase = buildAppComponent().pitDatabaseProvider.get()

    @Test
    fun opensFromTheAppsProviderAndReadsBackWhatItWrote() = runBlocking {
        val dao = openFromApp().syncErrorLogDao()
        dao.insertList(arrayListOf(SyncErrorLogEntity("distribution", "{\"id\":\"d-1\"}", null)))
        // The error field comes back as the same JSON text that was inserted.
        assertEquals(listOf("{\"id\":\"d-1\"}"), dao.getAll().map { it.error })
    }

    /** A file at version 59 (the current schema without 59 -> 60's column) is migrated when the app opens it. */
    @Test
    fun migratesADatabaseFromVersion59() {
        val old = openFromApp()
        old.openHelper.writableDatabase.apply {
            execSQL("ALTER TABLE disbursement_beneficiary DROP COLUMN documentType")
            // The row is written before the downgrade, so the later query shows that the migration
            // keeps old rows. The column is re-added as null rather than the table being rebuilt
            // empty.
            execSQL("INSERT INTO disbursement_beneficiary (id, name, isMainBeneficiary) VALUES (?, ?, ?)", arrayOf<Any>("b-1", "Ana", 1))
            version = 59
        }
        old.close()
        val db = openFromApp().openHelper.readableDatabase
        // The migration must raise the file to 60 on open, not merely add the column.
        assertEquals(60, db.version)
        db.query("SELECT name, documentType FROM disbursement_beneficiary WHERE id = ?", arrayOf("b-1")).use {
            assertTrue(it.moveToFirst())
            assertEquals("Ana", it.getString(0))
            assertTrue(it.isNull(1))
        }
    }
}
