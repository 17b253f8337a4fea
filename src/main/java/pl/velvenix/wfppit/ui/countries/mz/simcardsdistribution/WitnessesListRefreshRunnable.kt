/*
 * Tells the witness list's adapter, when one is present, that its whole data set changed.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

class WitnessesListRefreshRunnable(val screen: MZSimCardsWitnessesListScreen) : Runnable {
    override fun run() {
        screen.adapter?.notifyDataSetChanged()
    }
}
