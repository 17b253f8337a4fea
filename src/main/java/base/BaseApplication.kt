package base

import android.app.Application

/** The application class App builds on. */
abstract class BaseApplication : Application()
