package app.session

import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader

class PaymentSubTypeProvider(
    private val configuration: CountrySessionConfig,
    private val sessionReader: UserSessionReader
) {
    /**
     * Returns the configured subtypes that the current session's permissions cover, keeping
     * configuration order and any duplicates.
     */
    fun getSubTypes(): List<PaymentInstrumentSubType> {
        val available = configuration.configuration.availablePISubTypes
        // A set keeps each membership test constant-time.
        val sessionIds = sessionReader.currentSession().paymentInstrumentSubTypes().toSet()
        return available.filter { it in sessionIds }.toList()
    }

    /**
     * The callers that hold this provider as a use case call it directly.
     */
    operator fun invoke(): List<PaymentInstrumentSubType> = getSubTypes()

    /** The same subtypes, as the NG distribution view model reads them (its JVM getter name is taken by getSubTypes). */
    @get:JvmName("subTypes")
    val subTypes: List<PaymentInstrumentSubType> get() = getSubTypes()
}
