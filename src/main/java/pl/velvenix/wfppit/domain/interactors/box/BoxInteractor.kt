package pl.velvenix.wfppit.domain.interactors.box

import pl.velvenix.wfppit.data.BoxRepository
import app.session.PaymentSubTypeProvider

class BoxInteractor(
        private val boxRepository: BoxRepository,
        private val getSupportedSubTypes: PaymentSubTypeProvider
) {

}
