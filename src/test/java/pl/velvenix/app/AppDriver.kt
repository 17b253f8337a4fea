package pl.velvenix.app

import android.content.Context
import androidx.work.impl.WorkManagerImpl
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.StreamConfigurationMapBuilder
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreen
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity
import server.StubServer

/** The app tests' user: starts the app as Android would and goes through its screens against the stub [server]. */
class AppDriver(val server: StubServer) {
    val context: Context = ApplicationProvider.getApplicationContext()

    // The device's speaker: the feedback sounds (res/raw) open as media the host can play.
    init {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // WorkManager is a process singleton that outlives a Robolectric test: dropped here, it starts again from this
        // test's App (its worker factory builds the workers, the mesh hub's advertising worker among them, on this test's graph).
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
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
    fun idle(until: () -> Boolean = { false }) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(25)
        }
    }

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

    /** Job 2: the user picks a type on the type choice, which opens the home grid. */
    fun openHome(type: PaymentInstrumentSubType, email: String = "field@example.org"): MainActivity {
        val main = openMain(email)
        val types = (main.screen() as ChooseTypeScreen).configuration.paymentSubTypes
        main.findViewById<RecyclerView>(R.id.typesRecyclerView)
            .findViewHolderForAdapterPosition(types.indexOf(type))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The dropdown's pick (its Compose list has no view to click here) confirmed by the dialog's own button. */
    fun pickSite(main: MainActivity, dialog: ChooseSiteDialog, siteId: String) {
        idle { dialog.uiState?.isLoading == false }
        dialog.selectedSite = siteId
        dialog.dialog!!.findViewById<View>(R.id.chooseSiteConfirmBtn).performClick()
        idle { main.navController.currentDestination!!.id != R.id.chooseSiteDialog }
    }

    /** Jobs 2 and 3: the home tile [tileId] of [type], then the site [siteId]: the flow's first screen shows. */
    fun openFlow(type: PaymentInstrumentSubType, tileId: Int, siteId: String, email: String = "field@example.org"): MainActivity {
        val main = openHome(type, email)
        main.findViewById<View>(tileId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pickSite(main, main.screen() as ChooseSiteDialog, siteId)
        return main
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
