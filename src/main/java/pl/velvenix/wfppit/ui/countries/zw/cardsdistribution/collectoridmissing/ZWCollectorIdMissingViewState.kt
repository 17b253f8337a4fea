package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing

import pl.velvenix.wfppit.mvvm.LoadingState

/**
 * This class is a main source of truth for the collector ID missing view.
 */
data class ZWCollectorIdMissingViewState(
    override val isLoading: Boolean = false, val beneficiaryFullName: String? = null
) : LoadingState<ZWCollectorIdMissingViewState> {
    /**
     * Returns a copy, so beneficiaryFullName keeps its value when loading changes.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
