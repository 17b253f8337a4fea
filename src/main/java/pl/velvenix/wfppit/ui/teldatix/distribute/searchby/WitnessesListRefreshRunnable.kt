/*
 * Redraws the witnesses list, and does nothing while the adapter is null.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

class WitnessesListRefreshRunnable(val screen: WitnessesListScreen) : Runnable {
  override fun run() {
    screen.apply {
      witnessesAdapter?.notifyDataSetChanged()
    }
  }
}
