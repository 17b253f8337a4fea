/*
 * Gives each view model a label sink for errors, a navigation controller, and a coroutine
 * exception handler that uses both. A failure in a coroutine running under [exceptionHandler] is
 * logged with its context, shown as an error label, and sent to the crash reporter.
 */
package pl.velvenix.wfppit.mvvm

import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.utils.CrashReporter

abstract class BaseViewModel : ViewModel(), CoroutineExceptionHandlerOwner {

    private val logger = LoggerFactory.getLogger(javaClass)
    /**
     * Replaceable. The handler reads this property only when a failure arrives, so a sink assigned
     * later still receives the error.
     */
    var errorSink: LabelSink = LabelSinkImpl()
    var navigator: NavigationController = NavigationControllerImpl()
    /** Other names the view models use for [errorSink]. */
    val messenger: LabelSink get() = errorSink
    val messages: LabelSink get() = errorSink

    override val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler()

    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.error(context.toString(), exception)
            errorSink.showError(exception, null)
            CrashReporter.recordError(exception)
        }
    }
}
