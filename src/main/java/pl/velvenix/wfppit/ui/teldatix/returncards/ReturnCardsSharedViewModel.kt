/*
 * Holds ReturnCardsSharedData, starting not loading with no instruments, beside the ReturnItems
 * interactor.
 */
package pl.velvenix.wfppit.ui.teldatix.returncards

import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItems
import pl.velvenix.wfppit.mvvm.BaseViewModelData

class ReturnCardsSharedViewModel(
    val returnItems: ReturnItems,
) : BaseViewModelData<ReturnCardsSharedData>(ReturnCardsSharedData())
