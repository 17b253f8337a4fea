package messages

import androidx.annotation.StringRes
import extensions.showMessage as showLabel
import pl.velvenix.wfppit.mvvm.LabelSink

/** Shows the formatted message as an error label for [limit] (the configured error message duration). */
fun LabelSink.showMessage(@StringRes messageResId: Int, vararg args: Any?, limit: Int) =
    showLabel(messageResId, *args, errorResId = limit)
