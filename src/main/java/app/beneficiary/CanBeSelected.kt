package app.beneficiary

import extensions.showMessage
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.mvvm.LabelSink

/**
 * A pending collector is verified by the id document on record, so one without an id type and
 * number cannot be picked; the sink then says that the collector has no id.
 */
fun Beneficiary.canBeSelected(errorSink: LabelSink): Boolean {
    if (idType.isNullOrBlank() || idNumber.isNullOrBlank()) {
        errorSink.showMessage(R.string.no_id_message)
        return false
    }
    return true
}
