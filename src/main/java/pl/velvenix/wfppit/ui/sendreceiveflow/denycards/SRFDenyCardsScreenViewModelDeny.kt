/*
 * Denies the payment instruments of one box, choosing the request by a configuration flag, and on
 * success shows a confirmation and calls showCardsScreen.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.denycards

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.ChangeCustodianshipAction
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

internal fun SRFDenyCardsScreenViewModel.deny(box: Box, reason: String?) {
    launchLoadingSingular {
        // The new endpoints take only the box number, so the reason is not sent on this path.
        if (configuration.configuration.useNewSendAndReceiveEndpoints) {
            try {
                denyHandoverUseCase.execute(box.number)
            } catch (e: Exception) {
                errorSink.handleError(e, null)
                // Returning here means a failed deny shows no success message; this path reports
                // through handleError, the older one through reportError.
                return@launchLoadingSingular
            }

            try {
                errorSink.showInfoAndErrorLog(R.string.payment_instruments_denied_successfully)
                showCardsScreen()
            } catch (e: Exception) {
                errorSink.handleError(e, null)
            }
            return@launchLoadingSingular
        }

        try {
            // The older endpoint gets a one-element id list with the DENY action, and the reason,
            // null when left blank, as its description.
            changeCustodianship(
                ChangeCustodianshipRequest(
                    ids = listOf(box.number),
                    action = ChangeCustodianshipAction.DENY,
                    description = reason
                )
            )
        } catch (e: Exception) {
            errorSink.reportError(e, null)
            return@launchLoadingSingular
        }

        try {
            errorSink.showInfoAndErrorLog(R.string.payment_instruments_denied_successfully)
            showCardsScreen()
        } catch (e: Exception) {
            errorSink.reportError(e, null)
        }
    }
}
