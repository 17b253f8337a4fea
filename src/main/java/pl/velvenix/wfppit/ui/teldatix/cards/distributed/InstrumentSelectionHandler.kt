package pl.velvenix.wfppit.ui.teldatix.cards.distributed

import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.domain.model.PaymentInstrument

internal class InstrumentSelectionHandler(
    private val screen: DistributedScreen
) : (PaymentInstrument) -> Unit {

    /**
     * Selecting a distributed instrument opens its card details screen through the view
     * model's navigator.
     */
    override fun invoke(instrument: PaymentInstrument) {
        val direction = GlobalNavigationDirections.showDistributeScreen(instrument)

        screen.vm.navigator.navigate(direction)
    }
}
