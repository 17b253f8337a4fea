/*
 * Holds the confirmation screen's state, starting from defaults, and exposes the session reader
 * the screen uses for the distributor's name.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.distributionconfirmation

import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.session.UserSessionReader

class ZWCardsDistributionConfirmationViewModel(val sessionReader: UserSessionReader) :
    BaseViewModelData<ZWCardsDistributionConfirmationViewState>(ZWCardsDistributionConfirmationViewState())
