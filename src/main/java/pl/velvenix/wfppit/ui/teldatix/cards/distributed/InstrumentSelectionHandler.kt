package pl.velvenix.wfppit.ui.teldatix.cards.distributed

import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.domain.model.PaymentInstrument

internal class InstrumentSelectionHandler(
    private val screen: DistributedScreen
) : (PaymentInstrument) -> Unit {

    /**
     * Selecting a distributed instrument opens the distribute screen for it through the view
     * model's navigator.
     */
    override fun invoke(instrument: PaymentInstrument) {
        val direction = GlobalNavigationDirections.showDistributeScreen()

        screen.vm.navigator.navigate(direction)
    }
}
