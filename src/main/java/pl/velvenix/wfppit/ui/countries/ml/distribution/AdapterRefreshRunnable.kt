package pl.velvenix.wfppit.ui.countries.ml.distribution

// Redraws the witnesses list once a submitted list has been applied
class AdapterRefreshRunnable(
    private val screen: MLWitnessesListScreen
) : Runnable {
    /**
     * Does nothing once the screen no longer holds an adapter.
     */
    override fun run() {
        screen.witnessesAdapter?.notifyDataSetChanged()
    }
}
