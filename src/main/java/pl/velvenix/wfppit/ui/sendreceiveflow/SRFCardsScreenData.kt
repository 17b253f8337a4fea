/*
 * Immutable screen state of a loading flag and optional denied and received counts; withLoading
 * copies it, changing only isLoading.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import pl.velvenix.wfppit.mvvm.LoadingState

data class SRFCardsScreenData(
    override val isLoading: Boolean = false,
    val deniedBoxesCount: Int? = null,
    val receivedBoxesCount: Int? = null
) : LoadingState<SRFCardsScreenData> {
    override fun withLoading(loading: Boolean): SRFCardsScreenData {
        return this.copy(isLoading = loading)
    }
}
