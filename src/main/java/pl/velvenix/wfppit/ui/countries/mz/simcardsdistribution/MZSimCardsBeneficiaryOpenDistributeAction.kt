/*
 * Opens the distribute screen through the beneficiary screen's shared view model when invoked.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

internal class MZSimCardsBeneficiaryOpenDistributeAction(
    private val screen: MZSimCardsBeneficiaryScreen,
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.openDistributeScreen()
    }
}
