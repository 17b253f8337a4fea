package pl.velvenix.wfppit.utils

import pl.velvenix.wfppit.domain.model.PaymentInstrument

class CustodianshipChecks {
    companion object {
        fun isDamagedAndAccepted(instrument: PaymentInstrument?): Boolean {
            // A null instrument or custodianship gives false; both strings must match exactly.
            return instrument?.custodianship?.status == "DAMAGED" && instrument.custodianship?.decision == "ACCEPT"
        }
    }
}
