/*
 * View model seeded with CardDetailsData through BaseViewModelData, whose session reader is
 * assigned after construction.
 */
package pl.velvenix.wfppit.ui.common.screens.carddetails

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.session.UserSessionReader

class CardDetailsViewModel(loadingState: CardDetailsData) :
    BaseViewModelData<CardDetailsData>(loadingState) {

        lateinit var session: UserSessionReader

}
