/*
 * Turns a report type into the custodianship action to send and shows the matching success
 * message. The view model starts from an empty, not-loading SrfReportScreenData.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.ChangeCustodianshipAction
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink

class SrfReportViewModel(val changeCustodianship : ChangeCustodianship)  :
    BaseViewModelData<SrfReportScreenData> (SrfReportScreenData()) {

    /**
     * Used as an expression with no else branch, so this when must cover every ReportType value;
     * adding a value means adding its action here.
     */
    fun actionFor(type: ReportType) = when (type) {
        ReportType.LOST -> ChangeCustodianshipAction.FLAG_AS_LOST
        ReportType.DAMAGED -> ChangeCustodianshipAction.FLAG_AS_DAMAGED
        ReportType.DESTROYED -> ChangeCustodianshipAction.DESTROY
    }

    /**
     * Success is reported through errorSink, and label is passed as the only format argument of
     * the chosen string.
     */
    fun showSuccessMessage(type: ReportType, label: String) {
        when (type) {
            ReportType.LOST -> errorSink.showLabel(LabelSink.ErrorMessage(R.string.an_item_was_successfully_reported_as_lost, listOf(label)))
            ReportType.DAMAGED -> errorSink.showLabel(LabelSink.ErrorMessage(R.string.an_item_was_successfully_reported_as_damaged, listOf(label)))
            ReportType.DESTROYED -> errorSink.showLabel(LabelSink.ErrorMessage(R.string.an_item_was_successfully_destroyed, listOf(label)))
        }
    }

}
