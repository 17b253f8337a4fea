/*
 * Carries only the cards-held screen's loading flag, which withLoading replaces by copy.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import pl.velvenix.wfppit.mvvm.LoadingState

data class SRFCardsHeldScreenData(
    override val isLoading: Boolean = false,
) : LoadingState<SRFCardsHeldScreenData> {

    override fun withLoading(isLoading: Boolean): SRFCardsHeldScreenData = copy(isLoading = isLoading)
}
