package errorhandling

import extensions.showErrorMessage
import pl.velvenix.wfppit.mvvm.LabelSink

/** Shows [exception] through [errorSink] as an error label whose id is this number (the NG view model passes its digit limit). */
fun Int.handleException(exception: Throwable, errorSink: LabelSink) {
    errorSink.showErrorMessage(exception, this)
}
