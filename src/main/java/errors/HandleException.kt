package errors

import errorhandling.handleException as showWithId
import pl.velvenix.wfppit.mvvm.LabelSink

/** Shows [exception] on [errorSink] as an error label for [duration] (the configured error message duration). */
fun handleException(errorSink: LabelSink, exception: Throwable, duration: Int) = duration.showWithId(exception, errorSink)
