/*
 * Resets scanning on the given screen's distribute view model each time the action is invoked.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

class ScreenClickAction(private val screen: TDDistributeCardsBeneficiaryScreen) : () -> Unit {
    override fun invoke() {
        screen.distributeViewModel.clear()
    }
}
