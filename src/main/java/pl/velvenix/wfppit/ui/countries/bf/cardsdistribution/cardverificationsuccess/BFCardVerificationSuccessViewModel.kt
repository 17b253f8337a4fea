/*
 * View model for the card verification success step: it starts from a default view state and keeps
 * the injected distribute-card interactor and the flow data.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.DistributeCardInteractor

class BFCardVerificationSuccessViewModel(
    val distributeCardInteractor: DistributeCardInteractor,
) : BaseViewModelData<BFCardVerificationSuccessViewState>(BFCardVerificationSuccessViewState()) {

    /**
     * Lateinit, so reading it before any assignment throws.
     */
    lateinit var flowData: BFCardsTeldaTixData
}
