package factories

import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.utils.Permission

object ActivityContextFactory {
    /** The payment subtypes the user's permissions cover, each once, in the permissions' order. */
    fun getPaymentSubTypes(permissions: List<CodifiedEnum<Permission, String>>): List<PaymentInstrumentSubType> =
        permissions.mapNotNull { (it as? CodifiedEnum.Known)?.value?.supportedSubTypes }.distinct()
}
