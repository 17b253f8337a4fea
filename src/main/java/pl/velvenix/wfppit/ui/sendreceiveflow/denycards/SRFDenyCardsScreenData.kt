/*
 * Immutable state of the deny screen, whose defaults give an idle state with no offices and no
 * box.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.denycards

import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.mvvm.LoadingState

data class SRFDenyCardsScreenData(
    override val isLoading: Boolean = false,
    val offices: List<Office> = emptyList(),
    val selectedBox: Box? = null,
) : LoadingState<SRFDenyCardsScreenData> {
    /**
     * Copies with only isLoading changed, keeping offices and selectedBox.
     */
    override fun withLoading(loading: Boolean): SRFDenyCardsScreenData {
        return copy(isLoading = loading)
    }
}
