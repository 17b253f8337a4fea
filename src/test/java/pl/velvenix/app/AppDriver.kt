package pl.velvenix.app

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.work.impl.WorkManagerImpl
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Filterable
import android.widget.GridView
import android.widget.TextView
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.injection.AppInjectorFactory
import injection.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.StreamConfigurationMapBuilder
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.db.PITDatabase
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreen
import pl.velvenix.wfppit.ui.common.screens.home.HomeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.StubServer

/**
 * The app tests' user: starts the app as Android would and goes through its screens against the stub [server].
 * With [camera], the device has a back camera that the user has let the app use (the scanners ask for it on every resume).
 */
class AppDriver(val server: StubServer, camera: Boolean = false) {
    val context: Context = ApplicationProvider.getApplicationContext()

    /** The app's object graph built again: its database and repositories. */
    val component: AppComponent by lazy { buildAppComponent() }

    /** The app's database, as the app opens it. */
    val database: PITDatabase by lazy { component.pitDatabaseProvider.get() }

    // The device's speaker: the feedback sounds (res/raw) open as media the host can play.
    init {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // WorkManager is a process singleton that outlives a Robolectric test: dropped here, it starts again from this
        // test's App (its worker factory builds the workers, the mesh hub's advertising worker among them, on this test's graph).
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        // The app keeps its one sync-required dialog in a static field, which outlives a test too: each test starts with none.
        DialogUtils.currentDialog = null
        if (camera) {
            shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
            backCamera()
        }
    }

    /** The login screen's server setting, as saved before the app builds its HTTP clients. */
    fun pointAppAtServer() {
        EncryptedSharedPreferences.create("pit_encrypted_preferences", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            .edit().putString("custom_url_key", server.url).commit()
    }

    /** The device's back camera, which the scanning screens bind (CameraX on Camera2, over Robolectric's camera service). */
    fun backCamera() {
        ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig())
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        // The map takes the camera HAL's formats: YCbCr 420 (0x23), implementation-defined (0x22) and blob (0x21).
        val map = StreamConfigurationMapBuilder.newBuilder()
        for (format in listOf(0x23, 0x22, 0x21)) for (size in listOf(Size(1920, 1080), Size(640, 480), Size(320, 240))) map.addOutputSize(format, size)
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build())
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    /** After a test: the stub server stops and CameraX lets the camera go, so that the next test configures it anew. */
    fun stop() {
        server.stop()
        ProcessCameraProvider.shutdown().get()
    }

    /** Runs the main looper until [until] holds (background work and the stub server answer meanwhile), 10 s at most. */
    fun idle(until: () -> Boolean = { false }) = waitFor(until)

    /** The first column of the rows that [sql] selects in the app's database. */
    fun query(sql: String, vararg args: Any?): List<String> =
        database.openHelper.readableDatabase.query(sql, args).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    fun logIn(password: String, email: String = "field@example.org"): LoginActivity {
        pointAppAtServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login).setText(email)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<View>(R.id.loginButton).performClick()
        idle { shadowOf(login).peekNextStartedActivity() != null }
        return login
    }

    fun openMain(email: String = "field@example.org"): MainActivity {
        val intent = shadowOf(logIn("test1234", email)).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The system ends [main] in the background and brings it back from its saved state. */
    fun restore(main: MainActivity): MainActivity {
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, it) }
        return Robolectric.buildActivity(MainActivity::class.java, main.intent).setup(state).get().also { idle() }
    }

    /** Job 2: the user picks a type on the type choice, which opens the home grid. */
    fun openHome(type: PaymentInstrumentSubType, email: String = "field@example.org"): MainActivity {
        val main = openMain(email)
        val types = (main.screen() as ChooseTypeScreen).configuration.paymentSubTypes
        main.findViewById<RecyclerView>(R.id.typesRecyclerView)
            .findViewHolderForAdapterPosition(types.indexOf(type))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * The dropdown's pick (its Compose list has no view to click here) confirmed by the dialog's own button; the home
     * screen behind it switches the flow (a sync may run first) and opens its first screen, or shows why it could not.
     */
    fun pickSite(main: MainActivity, dialog: ChooseSiteDialog, siteId: String) {
        idle { dialog.uiState?.isLoading == false }
        dialog.selectedSite = siteId
        dialog.dialog!!.findViewById<View>(R.id.chooseSiteConfirmBtn).performClick()
        idle {
            val at = main.navController.currentDestination!!.id
            at != R.id.chooseSiteDialog && (at != R.id.homeScreen || (main.screen() as? HomeScreen)?.vm?.value?.isLoading == false)
        }
    }

    /** Jobs 2 and 3: the home tile [tileId] of [type], then the site [siteId]: the flow's first screen shows. */
    fun openFlow(type: PaymentInstrumentSubType, tileId: Int, siteId: String, email: String = "field@example.org"): MainActivity =
        openHome(type, email).also { openTile(it, tileId, siteId) }

    /** Job 3: the home tile [tileId] of [main], then the site [siteId]: the flow's first screen shows. */
    fun openTile(main: MainActivity, tileId: Int, siteId: String) {
        main.findViewById<View>(tileId).performClick()
        idle { main.screen() is ChooseSiteDialog }
        pickSite(main, main.screen() as ChooseSiteDialog, siteId)
    }
}

/** The app's object graph built again as App builds it, over the same files and settings as the app's own. */
fun buildAppComponent(): AppComponent = AppInjectorFactory().create(ApplicationProvider.getApplicationContext<App>()) as AppComponent

/** Runs the main looper until [until] holds (background work and the stub server answer meanwhile), 10 s at most. */
internal fun waitFor(until: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (until()) return
        Thread.sleep(25)
    }
}

/** The screen MainActivity's nav host shows now. */
fun MainActivity.screen(): Fragment =
    supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

/** The texts shown in [view]'s tree (hints in brackets; a snackbar joins the activity's content view). */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()?.let { "($it)" })
    else -> emptyList()
}

/** Waits until [destination] is the current one and its screen has its view. */
fun MainActivity.at(destination: Int) = waitFor { navController.currentDestination?.id == destination && screen().view != null }

/** Waits for [destination] as [at] does, and fails (naming the texts shown) when another one shows. */
fun MainActivity.shows(destination: Int) {
    at(destination)
    assertEquals(texts(window.decorView).toString(), resources.getResourceEntryName(destination), resources.getResourceEntryName(navController.currentDestination!!.id))
}

/** Waits until [destination] shows done loading (its progress bar hidden), and fails (naming the texts shown) when another one shows. */
fun MainActivity.showsLoaded(destination: Int) {
    waitFor { navController.currentDestination?.id == destination && screen().view?.let { it.findViewById<View>(R.id.progressBar)?.isShown != true } == true }
    assertEquals(texts(window.decorView).toString(), resources.getResourceName(destination), resources.getResourceName(navController.currentDestination!!.id))
}

/** The view [id] of the screen shown. */
fun MainActivity.view(id: Int): View = screen().requireView().findViewById(id)

/** The one view shown on the screen whose word (an input's hint) is [word]. */
fun MainActivity.worded(word: String): TextView {
    val found = mutableListOf<TextView>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        else if (view is TextView && (if (view is EditText) view.hint else view.text)?.toString() == word) found += view
    }
    walk(screen().requireView())
    assertEquals("\"$word\" in ${texts(screen().requireView())}", 1, found.size)
    return found[0]
}

/** Taps the view [id] of the screen shown. */
fun MainActivity.click(id: Int) {
    view(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types [text] into the field [id] of the screen shown. */
fun MainActivity.type(id: Int, text: String) = (view(id) as EditText).setText(text)

/**
 * [text] typed into this search field, whose suggestions are filtered again until [until] holds: the filter runs on its own
 * thread, over a list that the screen may still be loading.
 */
fun AutoCompleteTextView.search(text: String, until: () -> Boolean = { true }) {
    setText(text)
    waitFor {
        var filtered = false
        (adapter as Filterable).filter.filter(text) { filtered = true }
        waitFor { filtered }
        until()
    }
}

/** Types [digits] into the four digit fields under this view (a card's last digits, a one-time code). */
fun View.typeDigits(digits: String) = listOf(R.id.firstDigit, R.id.secondDigit, R.id.thirdDigit, R.id.fourthDigit).forEachIndexed { i, id ->
    findViewById<EditText>(id).setText(digits[i].toString())
}

/** On the scanner shown, [code] is typed into its code field and confirmed. */
fun MainActivity.type(code: String) {
    type(R.id.codeInput, code)
    click(R.id.okBtn)
}

/** The scanner [scanner] reads [code]: it closes on a code it accepts, or offers to resume after one it refuses. */
fun MainActivity.scanOn(scanner: Int, code: String) {
    at(scanner)
    ScannerDevice.scanBarcode(code)
    waitFor { navController.currentDestination?.id != scanner || findViewById<View>(R.id.resumeScanBtn)?.isShown == true }
}

/** On [scanner], each code of [refusals] is refused with its message, and the scanner is resumed for the next one. */
fun MainActivity.refusesOn(scanner: Int, vararg refusals: Pair<String, Int>) {
    for ((code, message) in refusals) {
        scanOn(scanner, code)
        waitFor { getString(message) in texts(window.decorView) }
        assertTrue(code, getString(message) in texts(window.decorView))
        findViewById<View>(R.id.resumeScanBtn).performClick()
    }
}

/** On a flow's first screen, taps the document grid's tile for the identification method [type], once the grid is filled. */
fun MainActivity.pickMethod(type: String) {
    waitFor { screen().view?.findViewById<GridView>(R.id.gridView)?.childCount ?: 0 > 0 }
    val methods = view(R.id.gridView) as GridView
    (0 until methods.childCount).map { methods.getChildAt(it) as DocumentGridItemView }
        .first { it.document?.type == type }.performClick()
}
