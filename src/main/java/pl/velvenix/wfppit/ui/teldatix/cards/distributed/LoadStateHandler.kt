/*
 * Reacts to the paging load states of the distributed list.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import pl.velvenix.wfppit.ui.common.adapters.StandalonePagingCardAdapter

internal class LoadStateHandler(
    private val screen: DistributedScreen,
    private val adapter: StandalonePagingCardAdapter
) : (CombinedLoadStates) -> Unit {

    override fun invoke(state: CombinedLoadStates) {
        screen.binding!!.apply {
            val progressBar = screen.binding!!.progressBar
            // The central progress bar appears only for a refresh load that pull-to-refresh did
            // not start. For example, while swipeRefresh.isRefreshing is true, isLoading is false
            // and only the swipe spinner shows.
            val isLoading = state.refresh is LoadState.Loading && !swipeRefresh.isRefreshing

            progressBar.isVisible = isLoading


            // The empty message is only updated once the source has finished loading all pages
            if (state.source.refresh is LoadState.NotLoading &&
                    state.append.endOfPaginationReached) {
                // itemCount < 1 means the list is empty. While earlier pages are still loading,
                // this check is skipped and the message keeps its last visibility.
                emptyListMessage.isVisible = adapter.itemCount < 1
            }
        }
    }
}
