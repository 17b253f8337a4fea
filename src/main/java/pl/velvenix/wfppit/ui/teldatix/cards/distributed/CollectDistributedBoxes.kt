/*
 * Passes each paging data emission to the adapter; collectLatest drops an unfinished submit once
 * newer data arrives.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DistributedScreen.collectDistributedBoxes() {
    vm.distributedBoxes.collectLatest {
        itemsAdapter?.submitData(it)
    }
}
