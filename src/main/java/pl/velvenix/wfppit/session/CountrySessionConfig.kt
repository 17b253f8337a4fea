/*
 * Picks one configuration model at construction, from the signed-in user's country code and the
 * session's selected payment subtype, and takes the payment subtypes from the session's
 * permissions. With no user or no country code it posts a CONFIG_CHANGED logout action and leaves
 * the configuration unset. An unmapped country code falls back to ScopeCardNfcConfiguration and
 * posts COUNTRY_NOT_SUPPORTED. The chosen model's endpoint flag is then passed back into the
 * session through setSupportsCountry. Every other member reads the stored model when called,
 * either returning it under another name or answering a question about its payment instrument
 * subtypes or flags.
 */
package pl.velvenix.wfppit.session

import app.enums.EnumLookup
import factories.ActivityContextFactory
import app.session.presets.*
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.User

/**
 * sessionReader stays readable as a property, while logoutHelper is used only during construction
 * to post logout actions.
 */
class CountrySessionConfig(val sessionReader: UserSessionReader, logoutHelper: LogoutHelper) {

    /**
     * Set only inside init when a country is found; when that path is skipped it stays unset, and
     * reading it through any getter below throws UninitializedPropertyAccessException.
     */
    lateinit var configuration: ConfigurationModel
    /**
     * Fixed at construction from the permissions held then, so later changes to the session's
     * permissions do not update it.
     */
    val paymentSubTypes: List<PaymentInstrumentSubType>

    init {
        // The LiveData is untyped, so its current value is cast; a null value leaves the user, and
        // with it the country, null.
        val user = sessionReader.userLiveData.value as User?
        val countryCode = user?.countryCode
        val country = countryCode?.let { EnumLookup.lookup(Country::class.java, it) }
        // A missing user or country code lands here, which posts CONFIG_CHANGED and skips choosing
        // a configuration.
        if (country == null) {
            logoutHelper.logoutAction.value = LogoutHelper.Action.CONFIG_CHANGED
        } else {
            // Read before the country branches so the subtype can pick between a country's
            // variants.
            val selectedSubType = this.sessionReader.selectedSubType

            // Cases 1 to 5 stand for the subtype ordinals 4, 5, 14, 13 and 6
            val subTypeCase = when (selectedSubType?.ordinal) {
                4 -> 1
                5 -> 2
                14 -> 3
                13 -> 4
                6 -> 5
                else -> 0
            }
            // A subTypeCase of 0 means no subtype or an unlisted one, so each country takes its
            // default. For example, country ordinal 4 with subtype ordinal 5 gives case 2, which
            // is FrenchDistributionConfiguration. A code that CodifiedEnum cannot map gives null.
            val countryConfiguration: ConfigurationModel? = when (country) {
                // Branches are keyed by the country's ordinal
                is CodifiedEnum.Known -> when (country.value.ordinal) {
                    0 -> ScopeCardNfcConfiguration.configuration
                    1 -> SimCardConfiguration.configuration
                    2 -> {
                        when (subTypeCase) {
                            1 -> ScopeCardNfcViewConfiguration.configuration
                            else -> ScopeCardLightConfiguration.configuration
                        }
                    }

                    3 -> HouseholdIdConfiguration.configuration
                    4 -> {
                        when (subTypeCase) {
                            1 -> FullEnglishFrenchConfig.configuration
                            2 -> FrenchDistributionConfiguration.CONFIGURATION
                            3 -> DisbursementConfig.getDefaultModel()
                            else -> FullEnglishFrenchConfig.configuration
                        }
                    }

                    5 -> {
                        when (subTypeCase) {
                            1 -> MultiLanguageScopeCardConfig.getDefaultModel()
                            else -> MultiLanguageScopeCardConfig.getDefaultModel()
                        }
                    }

                    // For example, subtype ordinal 13 gives case 4 and so TigrignaTokenConfig,
                    // while subtype ordinal 4 gives case 1, matches nothing here and falls to the
                    // household model.
                    6 -> {
                        when (subTypeCase) {
                            2 -> TigrignaScopecardLightConfig.configuration
                            4 -> TigrignaTokenConfig.configuration
                            else -> TigrignaHouseholdConfig.configuration
                        }
                    }

                    7 -> MinimalEnglishConfig.configuration
                    8 -> DisbursementConfig.getDefaultModel()
                    9 -> HouseholdIdSessionConfig.defaultConfiguration
                    10 -> ScopeCardNoPreAssignedConfiguration.configuration
                    // Cases 1 and 2 select the NFC and light scope card models; any other case,
                    // including 0, gets the English SIM card model.
                    11 -> {
                        when (subTypeCase) {
                            1 -> NfcScopecardSessionConfig.defaultConfiguration
                            2 -> ScopecardLightSessionConfig.defaultConfiguration
                            else -> EnglishSimCardSessionConfig.defaultConfiguration
                        }
                    }

                    12 -> EnglishFrenchSessionConfig.defaultConfiguration
                    13 -> {
                        when (subTypeCase) {
                            1 -> ScopecardDistributionConfiguration.CONFIGURATION
                            else -> BankCardDistributionConfiguration.CONFIGURATION
                        }
                    }

                    14 -> ArabicIdmDistributionConfiguration.CONFIGURATION
                    // Case 3, from subtype ordinal 14, is the only one that leaves the e-voucher
                    // model, giving DefaultConfiguration.
                    15 -> {
                        when (subTypeCase) {
                            3 -> DefaultConfiguration.defaultConfiguration
                            else -> EVoucherDistributionConfiguration.CONFIGURATION
                        }
                    }

                    16 -> SodexoCardConfiguration.configuration
                    17 -> ScopeCardNfcConfiguration.configuration
                    18 -> ScopeCardNfcConfiguration.configuration
                    19 -> ScopeCardNfcConfiguration.configuration
                    20 -> {
                        when (subTypeCase) {
                            2 -> ScopeCardLightConfig.getDefaultModel()
                            else -> EnglishScopeCardConfig.getDefaultModel()
                        }
                    }

                    21 -> {
                        when (subTypeCase) {
                            1 -> ScopeCardDefaultConfiguration.configuration
                            5 -> BankCardPinConfig.getDefaultModel()
                            else -> BankCardPinConfig.getDefaultModel()
                        }
                    }

                    22 -> TODO("Ukraine will be removed")
                    23 -> EnglishArabicSessionConfig.defaultConfiguration
                    24 -> ScopecardEnglishConfig.configuration
                    else -> throw NoWhenBranchMatchedException()
                }

                is CodifiedEnum.Unknown -> null
            }
            // The fallback still initialises configuration for an unmapped code, so later reads
            // succeed, and the logout action is posted alongside.
            if (countryConfiguration != null) {
                configuration = countryConfiguration
            } else {
                configuration = ScopeCardNfcConfiguration.configuration
                logoutHelper.logoutAction.value = LogoutHelper.Action.COUNTRY_NOT_SUPPORTED
            }
            // Runs on both branches above, passing the chosen model's
            // useNewSendAndReceiveEndpoints flag into the session.
            sessionReader.setSupportsCountry(configuration.useNewSendAndReceiveEndpoints)
        }

        // Sits outside the country branch so it runs on every path, as the val requires before
        // init ends.
        paymentSubTypes = ActivityContextFactory.getPaymentSubTypes(sessionReader.permissions)
    }

    /**
     * Checks the subtypes' parent types in fixed priority, CARD, PIN, VOUCHER, TOKEN,
     * DISBURSEMENT, then VERIFICATION, and returns the first found. For example, subtypes with
     * parents VOUCHER and PIN give PIN. An empty list, or one with none of these parents, throws
     * UnsupportedOperationException.
     */
    fun getPaymentInstrumentType(): PaymentInstrumentType {
        if (this.configuration.availablePISubTypes.any { it.parentType == PaymentInstrumentType.CARD }) {
            return PaymentInstrumentType.CARD
        }
        if (this.configuration.availablePISubTypes.any { it.parentType == PaymentInstrumentType.PIN }) {
            return PaymentInstrumentType.PIN
        }
        if (this.configuration.availablePISubTypes.any { it.parentType == PaymentInstrumentType.VOUCHER }) {
            return PaymentInstrumentType.VOUCHER
        }
        if (this.configuration.availablePISubTypes.any { it.parentType == PaymentInstrumentType.TOKEN }) {
            return PaymentInstrumentType.TOKEN
        }
        if (this.configuration.availablePISubTypes.any { it.parentType == PaymentInstrumentType.DISBURSEMENT }) {
            return PaymentInstrumentType.DISBURSEMENT
        }

        if (this.configuration.availablePISubTypes.any { it.parentType == PaymentInstrumentType.VERIFICATION }) {
            return PaymentInstrumentType.VERIFICATION
        }

        throw UnsupportedOperationException("Unsupported payment instrument type")
    }

    /**
     * True when either the full or the light scope card subtype is offered; isCameraAvailable
     * reads this.
     */
    fun hasScopeCard(): Boolean {
        return this.configuration.availablePISubTypes.contains(PaymentInstrumentSubType.SCOPECARD) ||
                this.configuration.availablePISubTypes.contains(
                    PaymentInstrumentSubType.SCOPECARD_LIGHT
                )
    }
    /**
     * True when either voucher subtype, RTE or hot meal, is offered.
     */
    fun hasVoucher(): Boolean {
        return this.configuration.availablePISubTypes.contains(
            PaymentInstrumentSubType.RTE_VOUCHER
        ) ||
                this.configuration.availablePISubTypes.contains(
                    PaymentInstrumentSubType.HOT_MEAL_VOUCHER
                )
    }

    /**
     * Like every alias below, this reads the property at call time, so reassigning the public
     * configuration changes what they all return.
     */
    fun getCurrentConfiguration() = configuration

    /** The form most screens read the configuration in; the same model as getCurrentConfiguration. */
    @JvmName("configurationModel")
    fun getConfiguration(): ConfigurationModel = configuration

    // The other names the screens read the same model under.
    fun current(): ConfigurationModel = configuration
    fun currentConfig(): ConfigurationModel = configuration
    fun currentModel(): ConfigurationModel = configuration
    fun countryConfiguration(): ConfigurationModel = configuration
    fun getCountryConfig(): ConfigurationModel = configuration
    fun getCurrentConfig(): ConfigurationModel = configuration
    fun countrySettings(): ConfigurationModel = configuration
    fun settings(): ConfigurationModel = configuration
    fun flow(): ConfigurationModel = configuration
    fun featureFlags(): ConfigurationModel = configuration
    fun getCollectorSettings(): ConfigurationModel = configuration
    fun currentCollector(): ConfigurationModel = configuration
    val model: ConfigurationModel get() = configuration
    val configurationModel: ConfigurationModel get() = configuration
    val configurations: ConfigurationModel get() = configuration
    /**
     * The getter is renamed because its default JVM name, getCountryConfig, would clash with the
     * function of that name above.
     */
    @get:JvmName("countryConfigModel")
    val countryConfig: ConfigurationModel get() = configuration
    val settings: ConfigurationModel get() = configuration
    val value: ConfigurationModel get() = configuration
    val config: ConfigurationModel get() = configuration
    val state: ConfigurationModel get() = configuration
    /**
     * Unlike the aliases, these two return sections of the model rather than the whole model.
     */
    val distribution: DistributionSettingsView get() = configuration.distribution
    val features: DistributionSettingsView get() = configuration.features

    /**
     * Renamed for the JVM because its default getter name would clash with
     * getPaymentInstrumentType; it runs that function on each read, so it can throw the same way.
     */
    @get:JvmName("paymentInstrumentTypeValue")
    val paymentInstrumentType: PaymentInstrumentType get() = getPaymentInstrumentType()

    /** The camera scans card barcodes where the configuration offers a scope card. */
    val isCameraAvailable: Boolean get() = hasScopeCard()

    /** The payment instrument pre-assigned to the household is looked up and checked. */
    fun isPaymentTypeEnabled(): Boolean = configuration.verifyPreAssignedPI.verifyPreAssignedPI

    /** Without adding a collector, the beneficiary collects alone. */
    fun isSingleCollector(): Boolean = !configuration.identifyPICollector.addCollector

    fun shouldReplaceScannedCode(): Boolean = configuration.customScannedIDCodeProcessing
}
