/*
 * Keeps the collector-ID-missing flow data next to a default view state; the screen assigns it
 * before reading it.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

class BFCollectorIdMissingViewModel :
    BaseViewModelData<BFCollectorIdMissingViewState>(BFCollectorIdMissingViewState()) {

    lateinit var flowData: BFCardsTeldaTixData
}
