/*
 * Tells the witnesses list screen's adapter, if any, that its data changed.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

internal class WitnessesListRefreshRunnable(
    private val screen: TDWitnessesListScreen,
) : Runnable {
    override fun run() {
        screen.witnessesAdapter?.notifyDataSetChanged()
    }
}
