package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

/**
 * Confirmed leave dialog of the PIN distribution screen: back to the distribute screen with the
 * form cleared.
 */
class DistributePinsLeaveCallback(private val screen: DistributePinsBeneficiaryScreen) : () -> Unit {
    override fun invoke() {
        screen.distributeSharedVm.returnToDistributeScreen()
    }
}
