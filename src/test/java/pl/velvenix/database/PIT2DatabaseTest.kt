package pl.velvenix.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.entities.DeviceDailyCounterEntity
import kotlinx.coroutines.runBlocking
import net.sqlcipher.database.SupportFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvenix.database.types.ItemTypeEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PIT2DatabaseTest {

    @Test
    fun countsTodaysItemsOfOneTypeAtOneSite() = runBlocking {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PIT2Database::class.java, "pit2-test")
            .openHelperFactory(SupportFactory(byteArrayOf(0), null, false))
            .build()
        val counters = db.syncDao()
        counters.insertAll(
            listOf(
                DeviceDailyCounterEntity("C1", "2026-12-14", ItemTypeEntity.SCOPECARD, "site-1"),
                DeviceDailyCounterEntity("C2", "2026-12-14", ItemTypeEntity.SCOPECARD, "site-2"),
                DeviceDailyCounterEntity("C3", "2026-12-13", ItemTypeEntity.SCOPECARD, "site-1"),
            )
        )
        assertEquals(1, counters.countByTypeAndSite("2026-12-14", ItemTypeEntity.SCOPECARD, "site-1"))
        counters.deleteOutsideDate("2026-12-14")
        assertEquals(listOf("C1"), counters.getByTypeAndSite(ItemTypeEntity.SCOPECARD, "site-1").map { it.code })
        db.close()
    }
}
