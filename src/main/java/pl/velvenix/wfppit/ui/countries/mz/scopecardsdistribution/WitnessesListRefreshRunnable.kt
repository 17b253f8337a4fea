/*
 * Tells the witnesses adapter its data changed, and does nothing when the adapter is null.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

class WitnessesListRefreshRunnable(val screen: MZScopecardsWitnessesListScreen) : Runnable {
  override fun run() {
    screen.witnessesAdapter?.notifyDataSetChanged()
  }
}
