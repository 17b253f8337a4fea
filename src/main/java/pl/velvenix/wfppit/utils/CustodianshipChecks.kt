package pl.velvenix.wfppit.utils

import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Custodianship

class CustodianshipChecks {
    companion object {
        fun isDamagedAndAccepted(instrument: PaymentInstrument?): Boolean {
            // A null instrument or custodianship gives false; both strings must match exactly.
            return instrument?.custodianship?.status == "DAMAGED" && instrument.custodianship?.decision == "ACCEPT"
        }
    }
}

/** The decision taken on a handed-over custodianship is its action (ACCEPT, DENY, ...). */
private val Custodianship.decision: String get() = action
