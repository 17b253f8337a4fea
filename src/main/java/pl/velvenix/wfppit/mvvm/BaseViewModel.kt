package pl.velvenix.wfppit.mvvm

import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import pl.velvenix.wfppit.utils.recordHandledError

abstract class BaseViewModel : ViewModel(), CoroutineExceptionHandlerOwner {

    private val logger = f5.a_2.z(javaClass)
    /**
     * Both are vars so they can be replaced. The defaults only collect events in memory.
     */
    var errorSink: LabelSink = LabelSinkImpl()
    var navigator: NavigationController = NavigationControllerImpl()

    override val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler()

    /**
     * This handles uncaught coroutine failures: it logs the failure, shows it through errorSink
     * and records it as handled.
     */
    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.c(context, exception)
            errorSink.showError(exception, null)
            exception.recordHandledError()
        }
    }
}
