/*
 * Refreshes the witness list by telling the screen's adapter that its data changed, doing nothing
 * while the adapter is null.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

class NESearchByWitnessesListRefreshRunnable(screen: NESearchByWitnessesListScreen) : Runnable {
    private val screen: NESearchByWitnessesListScreen

    init {
        this.screen = screen
    }

    override fun run() {
        screen.adapter?.notifyDataSetChanged()
    }
}
