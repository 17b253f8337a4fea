package dialog

import androidx.annotation.StringRes
import extensions.showMessage
import pl.velvenix.wfppit.mvvm.LabelSink
import extensions.showErrorDialog as showFailure

/** Shows a use case's message resource to the user. */
fun LabelSink.showDialog(@StringRes messageResId: Int) = showMessage(messageResId)

/** Shows a failure as an error label; [id] is the label's id. */
fun LabelSink.showErrorDialog(error: Throwable, id: Int?) = showFailure(error, id)
