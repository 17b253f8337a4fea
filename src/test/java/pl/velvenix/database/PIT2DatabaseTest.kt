/*
 * Checks that the PIT2Database the app's component provides stores daily counters and filters them
 * by day, item type and site. It also checks that a file set back to version 11, with the counter
 * table dropped, is migrated when it is opened again. Each test opens the database through
 * openFromApp, which builds a fresh component.
 */
package pl.velvenix.database

import app.data.entities.DeviceDailyCounterEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.buildAppComponent
import pl.velvenix.database.types.ItemTypeEntity

/** PIT2Database as the app opens it: AppComponent's pit2DatabaseProvider (BoxInteractorsFactory case 6). */
@RunWith(RobolectricTestRunner::class)
class PIT2DatabaseTest {
    /**
     * Runs in the constructor, and JUnit builds a new instance for each test method, so this is
     * installed before any component is built.
     */
    init { AndroidKeyStoreStandIn.install() }

    /**
     * Each call builds a new component and opens the database again, so a second call after
     * close() reopens the same file.
     */
    private fun openFromApp(): PIT2Database = buildAppComponent().pit2DatabaseProvider.get()

    @Test
    fun countsTodaysItemsOfOneTypeAtOneSite() = runBlocking {
        val counters = openFromApp().syncDao()
        counters.insertAll(
            listOf(
                DeviceDailyCounterEntity("C1", "2026-12-14", ItemTypeEntity.SCOPECARD, "site-1"),
                DeviceDailyCounterEntity("C2", "2026-12-14", ItemTypeEntity.SCOPECARD, "site-2"),
                DeviceDailyCounterEntity("C3", "2026-12-13", ItemTypeEntity.SCOPECARD, "site-1"),
            )
        )
        assertEquals(1, counters.countByTypeAndSite("2026-12-14", ItemTypeEntity.SCOPECARD, "site-1"))
        // Only rows of the given day are kept, so C3 goes. getByTypeAndSite takes no day, and
        // after the delete it returns C1 alone.
        counters.deleteOutsideDate("2026-12-14")
        assertEquals(listOf("C1"), counters.getByTypeAndSite(ItemTypeEntity.SCOPECARD, "site-1").map { it.code })
    }

    /** A file at version 11 (the current schema without 11 -> 12's table) is migrated when the app opens it. */
    @Test
    fun migratesADatabaseFromVersion11() = runBlocking {
        val old = openFromApp()
        // Dropping the table and lowering the user version makes the file look like version 11.
        // Closing it lets the next open run the 11 -> 12 migration.
        old.openHelper.writableDatabase.apply {
            execSQL("DROP TABLE device_daily_counter")
            version = 11
        }
        old.close()
        val counters = openFromApp().syncDao()
        // These calls succeed only if the migration recreated device_daily_counter.
        counters.insertAll(listOf(DeviceDailyCounterEntity("C1", "2026-12-14", ItemTypeEntity.SCOPECARD, "site-1")))
        assertEquals(1, counters.countByTypeAndSite("2026-12-14", ItemTypeEntity.SCOPECARD, "site-1"))
    }
}
