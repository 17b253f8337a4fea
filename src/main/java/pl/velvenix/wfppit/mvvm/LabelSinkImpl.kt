/*
 * Keeps each shown label in an in-memory list, in call order, and does not keep isError or id.
 */
package pl.velvenix.wfppit.mvvm

class LabelSinkImpl : LabelSink {

    private var labels: List<LabelSink.LabelProvider> = emptyList()

    override fun showResource(message: LabelSink.ErrorMessage) {
    }

    override fun showLabel(label: LabelSink.LabelProvider, isError: Boolean, id: Int?) {
        labels = labels + label
    }
}
