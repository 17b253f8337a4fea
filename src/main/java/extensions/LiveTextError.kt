package extensions

import androidx.annotation.StringRes
import pl.velvenix.wfppit.mvvm.LabelSink

/** Shows a string resource, formatted with [formatArgs], as an error label; [digitLimit] is the label's id. */
fun LabelSink.liveTextError(@StringRes messageId: Int, vararg formatArgs: Any?, digitLimit: Int?) {
    showLabel(LabelSink.ErrorMessage(messageId, formatArgs.filterNotNull()), isError = true, id = digitLimit)
}
