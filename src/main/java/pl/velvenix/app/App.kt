/*
 * Sets up the application process in a fixed order: the injector fills the lateinit fields, a
 * Joda-Time zone provider and a time zone change receiver are installed once per process, the
 * lifecycle listener joins the process lifecycle, and java.util.logging is rerouted to a handler
 * that formats records as thread plus message. WorkManager reads its configuration from this
 * class, and the lifecycle and WorkManager steps rely on fields that only inject sets.
 */
package pl.velvenix.app

import android.content.IntentFilter
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkerFactory
import base.BaseApplication
import dagger.android.DispatchingAndroidInjector
import app.injection.AppInjectorFactory
import app.injection.AndroidInjectorProvider
import logsetup.DefaultLogHandler
import logsetup.LogSetup
import org.joda.time.DateTimeZone
import org.joda.time.JodaTimePermission
import org.slf4j.LoggerFactory
import pl.velvenix.slf4android.LogLevel
import pl.velvenix.wfppit.utils.AppLifecycleListener
import pl.velvenix.wfppit.utils.CrashlyticsLogHandler
import timezone.AppZoneProvider
import timezone.ZoneChangeReceiver
import java.io.IOException
import java.util.Arrays
import java.util.logging.LogManager
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class App : BaseApplication(), AndroidInjectorProvider, Configuration.Provider {

    /**
     * Set by appInjector.inject in onCreate; reading any of these three before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var workerFactory: WorkerFactory
    lateinit var appLifecycleListener: AppLifecycleListener
    private val logger = LoggerFactory.getLogger(App::class.java)

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Built anew on each read from the injected worker factory, so WorkManager must not read it
     * before onCreate has run inject.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()

    override fun onCreate() {
        super.onCreate()
        val appInjector = AppInjectorFactory().create(this)

        appInjector.inject(this)

        // Installs the time zone data provider once per process and follows system time zone changes
        if (!zoneProviderInstalled) {
            // The flag is raised before installing, so even an install that throws is not
            // attempted again in this process.
            zoneProviderInstalled = true
            try {
                val zoneProvider = AppZoneProvider(this)
                val securityManager = System.getSecurityManager()
                // When a security manager is present, a denied permission throws
                // SecurityException, which the IOException catch below does not handle.
                securityManager?.checkPermission(JodaTimePermission("DateTimeZone.setProvider"))
                DateTimeZone.setProvider(zoneProvider)
            } catch (e: IOException) {
                throw RuntimeException("Could not read ZoneInfoMap. You are probably using Proguard wrong.", e)
            }
            applicationContext
                    .registerReceiver(ZoneChangeReceiver(), IntentFilter("android.intent.action.TIMEZONE_CHANGED"))
        }

        val processLifecycleOwner = ProcessLifecycleOwner.get().lifecycle
        processLifecycleOwner.addObserver(appLifecycleListener)

        val level = LogLevel.DEBUG
        // Locking on the LogSetup class makes the check and the init one step, so init runs at
        // most once even if several threads reach here.
        synchronized(LogSetup::class.java) {
            if (!LogSetup.initialized) {
                LogSetup.initialized = true
                LogSetup.init()
            }
        }
        val logSetup = LogSetup.instance
        // Replaces the default handlers of the root logger with the app's handler
        val rootLogger = LogManager.getLogManager().getLogger("")
        for (handler in Arrays.asList(*rootLogger.handlers)) {
            // Only handlers of type DefaultLogHandler or a subclass are removed; any other handler
            // stays on the root logger.
            if (DefaultLogHandler::class.java.isAssignableFrom(handler.javaClass)) {
                rootLogger.removeHandler(handler)
            }
        }
        val logHandler = CrashlyticsLogHandler(logSetup.patterns.compile("[%thread] %message"))
        val appRootLogger = Logger.getLogger("")
        appRootLogger.addHandler(logHandler)
        // Records below level.julLevel are dropped at the root logger before reaching any of its
        // handlers.
        appRootLogger.level = level.julLevel

        // The inner coroutine is dispatched to the main thread, which is busy running onCreate, so
        // the log line runs only after onCreate returns.
        GlobalScope.launch(Dispatchers.Default) {
            launch(Dispatchers.Main) {
                logger.info("Avoided thread blocking")
            }
        }
    }

    companion object {
        /** Set once the zone provider and receiver are installed in this process. */
        private var zoneProviderInstalled = false
    }
}
