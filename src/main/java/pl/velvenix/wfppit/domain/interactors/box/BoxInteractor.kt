/*
 * Exposes a box repository to callers and passes through the subtype list from the injected
 * provider; the method shares its name with that constructor parameter.
 */
package pl.velvenix.wfppit.domain.interactors.box

import pl.velvenix.wfppit.data.BoxRepository
import app.session.PaymentSubTypeProvider
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

class BoxInteractor(
        val boxRepository: BoxRepository,
        private val getSupportedSubTypes: PaymentSubTypeProvider
) {

    /** The payment instrument subtypes the signed-in user may handle. */
    fun getSupportedSubTypes(): List<PaymentInstrumentSubType> = getSupportedSubTypes.getSubTypes()
}
