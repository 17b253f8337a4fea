package extensions

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.mvvm.BaseViewModel

/** The view model's logger, named after its class, for the extension functions that log for it. */
val BaseViewModel.logger: Logger get() = LoggerFactory.getLogger(javaClass)

/** Logs an error with its throwable, the short form the distribution view models use. */
fun Logger.e(message: String, throwable: Throwable) = error(message, throwable)
