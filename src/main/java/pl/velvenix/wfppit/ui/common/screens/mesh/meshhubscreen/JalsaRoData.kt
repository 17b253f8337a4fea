/*
 * Holds the hub screen's loading flag; withLoading returns a copy with only that flag changed.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen

import pl.velvenix.wfppit.mvvm.LoadingState

data class JalsaRoData(override val isLoading: Boolean = false) : LoadingState<JalsaRoData> {
    override fun withLoading(loading: Boolean): JalsaRoData {
        return copy(isLoading = loading)
    }
}
