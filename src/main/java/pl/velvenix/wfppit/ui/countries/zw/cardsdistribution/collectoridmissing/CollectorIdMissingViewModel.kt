/*
 * Holds the view state for the missing collector ID view, starting from defaults, and flow data
 * that must be assigned before anything reads it.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

class CollectorIdMissingViewModel : BaseViewModelData<ZWCollectorIdMissingViewState>(ZWCollectorIdMissingViewState()) {
    lateinit var flowData: ZWCardsTeldaTixData
}
