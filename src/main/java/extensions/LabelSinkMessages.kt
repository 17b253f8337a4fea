package extensions

import androidx.annotation.StringRes
import pl.velvenix.wfppit.mvvm.LabelSink

/** Shows a string resource, formatted with [args], as a label; [errorResId] is the label's id. */
fun LabelSink.showMessage(@StringRes messageResId: Int, vararg args: Any?, errorResId: Int? = null) {
    showLabel(LabelSink.ErrorMessage(messageResId, args.filterNotNull()), id = errorResId)
}

