/*
 * Looks up one box that is ready for distribution by its number and returns null when nothing
 * matches. When the country configuration enables the new send-and-receive endpoints, it builds
 * the box from the item repository's for-distribution items. Otherwise it asks the box repository
 * for the box in the for-distribution tab and falls back to the return-denied tab. It then
 * attaches the instruments stored under whichever tab matched.
 */
package pl.velvenix.wfppit.domain.interactors.box

import app.session.PaymentSubTypeProvider
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab as DTab
import pl.velvenix.wfppit.data.BoxRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.domain.common.distribution.ItemsRepository

class GetForDistributionBoxByNumber(
    private val boxRepository: BoxRepository,
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val itemsRepository: ItemsRepository,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val configuration: CountrySessionConfig
) {

    suspend operator fun invoke(boxNumber: String): Box? {
        // Fetched on both paths but used only by the older one.
        val subTypes = getSupportedSubTypes.getSubTypes()
        return if (configuration.configuration.useNewSendAndReceiveEndpoints) {
            val tab = DTab.FOR_DISTRIBUTION
            val items = itemsRepository.getItemsByBoxNumber(tab, boxNumber)
            if (items.isNotEmpty()) {
                // The last item supplies both the box's date and its subtype: with items A then B,
                // both values come from B, and the counter is the item count, 2.
                val cardTransitionDate = items.last().lastActionDate
                val type = PaymentInstrumentSubType.fromItemSubType(items.last().subType)
                Box(
                    id = "",
                    number = boxNumber,
                    paymentInstruments = items.map { PaymentInstrument(it) },
                    lastActionDate = cardTransitionDate,
                    paymentInstrumentsCounter = items.size,
                    subType = type
                )
            } else {
                // An empty item list for that number means no box.
                null
            }
        } else {
            val tab = DistributionBoxTab.FOR_DISTRIBUTION
            // A box in the for-distribution tab takes priority; the return-denied tab is tried
            // only when this lookup gives null.
            val forDistributionBox = boxRepository.getBoxesByTab(boxNumber, subTypes, tab) as Box?
            val boxToReturn = forDistributionBox
                ?: boxRepository.getBoxesByTab(
                    boxNumber,
                    subTypes,
                    DistributionBoxTab.RETURN_DENIED
                ) as Box?

            // Instruments are read from the tab in which the box was found.
            val paymentInstruments = paymentInstrumentsRepository.getByBoxNumberAndTab(
                boxNumber,
                if (forDistributionBox != null) tab else DistributionBoxTab.RETURN_DENIED
            )
            // Null when neither tab holds the box; the instrument list is still fetched in that
            // case and then discarded.
            boxToReturn?.copy(
                paymentInstruments = paymentInstruments
            )
        }
    }
}
