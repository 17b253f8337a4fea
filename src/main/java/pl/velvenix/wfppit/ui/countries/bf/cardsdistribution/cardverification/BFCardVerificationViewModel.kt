/*
 * Holds the verification screen's state, starting from an all-default state, together with the
 * flow data the screen passes on.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification

import pl.velvenix.wfppit.mvvm.BaseViewModelData

class BFCardVerificationViewModel : BaseViewModelData<BFCardVerificationViewState>(BFCardVerificationViewState()) {
    /**
     * Must be set before it is read; the screen assigns it in onViewCreated, and an earlier read
     * throws.
     */
    lateinit var flowData: pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
}
