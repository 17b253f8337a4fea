package extensions

import androidx.annotation.StringRes
import pl.velvenix.wfppit.mvvm.LabelSink

/** Shows a string resource as a short label. */
fun LabelSink.showSnackbar(@StringRes messageResId: Int) {
    showLabel(LabelSink.ErrorMessage(messageResId))
}
