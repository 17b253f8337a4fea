package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

/**
 * Confirmed leave dialog of the final-check screen: back to the distribute screen with the form
 * cleared.
 */
class FinalCheckLeaveCallback(private val screen: FinalCheckBeneficiaryScreen) : () -> Unit {
    override fun invoke() {
        screen.distributeSharedVm.returnToDistributeScreen()
    }
}
