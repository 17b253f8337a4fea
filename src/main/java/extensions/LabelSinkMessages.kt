package extensions

import androidx.annotation.StringRes
import pl.velvenix.wfppit.mvvm.LabelSink

/** Shows a string resource, formatted with [args], as a label; [errorResId] is the label's id. */
fun LabelSink.showMessage(@StringRes messageResId: Int, vararg args: Any?, errorResId: Int? = null) {
    showLabel(LabelSink.ErrorMessage(messageResId, args.filterNotNull()), id = errorResId)
}


/** Shows a failure as an error label; the view's messenger keeps an error label up until it is dismissed. */
fun LabelSink.showErrorDialog(error: Throwable, id: Int?) {
    showError(error, id)
}

/** Shows a failure as an error label. */
fun LabelSink.showErrorMessage(error: Throwable, id: Int?) {
    showError(error, id)
}

/** Shows a string resource, formatted with [args], as an error label; [requestCode] is the label's id. */
fun LabelSink.showErrorMessage(@StringRes messageResId: Int, vararg args: Any?, requestCode: Int? = null) {
    showLabel(LabelSink.ErrorMessage(messageResId, args.filterNotNull()), isError = true, id = requestCode)
}

/** Shows a string resource as a label; [limit] is passed as the label's id (the view's messenger reads it as the duration). */
fun LabelSink.postMessage(@StringRes messageResId: Int, limit: Int? = null) {
    showLabel(LabelSink.ErrorMessage(messageResId), id = limit)
}

/** Shows a string resource as an information label. */
fun LabelSink.showInfo(@StringRes stringRes: Int, vararg args: Any?) {
    showLabel(LabelSink.ErrorMessage(stringRes, args.filterNotNull()))
}

/** Reports a failure to this sink as an error label. */
fun LabelSink.errorSink(error: Throwable, id: Int?) {
    showError(error, id)
}

/** Shows a string resource, formatted with [args], as a label; [count] is passed as the label's id (the view's messenger reads it as the duration). */
fun LabelSink.showToast(@StringRes messageResId: Int, vararg args: Any?, count: Int? = null) {
    showLabel(LabelSink.ErrorMessage(messageResId, args.filterNotNull()), id = count)
}

/** Shows a string resource on [sink] as a label. */
fun showToast(sink: LabelSink, @StringRes messageResId: Int) = sink.showToast(messageResId)

/** Shows a string resource as an error label. */
fun LabelSink.showError(@StringRes messageResId: Int) {
    showLabel(LabelSink.ErrorMessage(messageResId), isError = true)
}

/** Shows a failure on [sink] as an error label. */
fun showError(sink: LabelSink, error: Throwable) = sink.showError(error)

/** Shows a string resource as a label. */
fun LabelSink.showLabel(@StringRes messageResId: Int) {
    showLabel(LabelSink.ErrorMessage(messageResId))
}
