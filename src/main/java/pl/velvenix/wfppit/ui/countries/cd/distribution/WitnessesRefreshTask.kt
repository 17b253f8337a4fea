package pl.velvenix.wfppit.ui.countries.cd.distribution

/**
 * Consolidated Runnable. Refreshes the witnesses adapter.
 */
class WitnessesRefreshTask(
    val screen: CDWitnessesListScreen
) : Runnable {

    override fun run() {
        // Does nothing while the adapter is null; otherwise redraws the whole list.
        screen.witnessesAdapter?.notifyDataSetChanged()
    }

}
