package errorhandling

import pl.velvenix.wfppit.mvvm.LabelSink

/** Shows [error] on [errorSink] for [duration] (the configured error message duration). */
fun reportError(errorSink: LabelSink, error: Throwable, duration: Int) = duration.handleException(error, errorSink)
