package errors

import pl.velvenix.wfppit.mvvm.LabelSink

/** Shows a failure's [label] as an error label. */
fun LabelSink.failure(label: LabelSink.LabelProvider) = showLabel(label, isError = true)
