/*
 * Starts the confirmation state from all-null defaults and exposes the session reader, so the
 * screen can read the current user's name.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.distributionconfirmation

import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.session.UserSessionReader

class BFCardsDistributionConfirmationViewModel @Inject constructor(
    val sessionReader: UserSessionReader
) : BaseViewModelData<BFCardsDistributionConfirmationViewState>(
    initialValue = BFCardsDistributionConfirmationViewState(),
)
