package pl.velvenix.wfppit.session

/**
 * The flow the user picked on the home screen, stored in the session by name. Callers spell the
 * flows two ways (CARDS_DISTRIBUTION in the session and screens, CardDistribution in the flow
 * mappers); the second spelling names the same values.
 */
enum class FlowType {
    // The distribute screen picks its title by ordinal: 1 to 5 are these five flows, in this order.
    NOT_SELECTED,
    ELIGIBILITY_CHECK,
    CARDS_DISTRIBUTION,
    PINS_DISTRIBUTION,
    FINAL_CHECK,
    REPORT_AS_LOST,
    NO_ACCESS,
    PHONE_MODIFICATION,
    VERIFICATION,
    REDEMPTION,
    DISBURSEMENT_DISTRIBUTION,
    DISBURSEMENT_FINAL_CHECK,
    SEND_AND_RECEIVE,
    ADD,
    GENERIC_DISTRIBUTION,
    GENERIC_FINAL_CHECK;

    companion object {
        @JvmField val ChoiceOfAction = NOT_SELECTED
        @JvmField val NoAccess = NO_ACCESS
        @JvmField val CardDistribution = CARDS_DISTRIBUTION
        // The flow mappers' names of the three flows that start, as card distribution does, on the distribute screen.
        @JvmField val ChoiceOfInstrument = ELIGIBILITY_CHECK
        @JvmField val CashDistribution = FINAL_CHECK
        @JvmField val VideoCall = REPORT_AS_LOST
        @JvmField val PinDistribution = PINS_DISTRIBUTION
        @JvmField val PhoneNumberModification = PHONE_MODIFICATION
        @JvmField val PHONE_NUMBER_UPDATE = PHONE_MODIFICATION
        @JvmField val Verification = VERIFICATION
        @JvmField val Redemption = REDEMPTION
        @JvmField val VOUCHERS_REDEMPTION = REDEMPTION
        @JvmField val REPORT_PI_AS_LOST = REPORT_AS_LOST
        @JvmField val DisbursementDistribution = DISBURSEMENT_DISTRIBUTION
        @JvmField val DisbursementFinalCheck = DISBURSEMENT_FINAL_CHECK
        @JvmField val SRF = SEND_AND_RECEIVE
        @JvmField val SrfDistribution = SEND_AND_RECEIVE
        // The home grid's tile labels send and receive under this name.
        @JvmField val GENERIC_ELIGIBILITY = SEND_AND_RECEIVE

        /** Flows whose payment instruments and local device distributions are not resynced. */
        @JvmField val disbursementFlowTypes = listOf(DISBURSEMENT_DISTRIBUTION, DISBURSEMENT_FINAL_CHECK)

        /** Flows that need no beneficiary or payment instrument sync: none is picked or allowed. */
        @JvmField val noSyncFlows = listOf(NOT_SELECTED, NO_ACCESS)
        @JvmField val skippedFlows = noSyncFlows
        @JvmField val skipSyncFlows = noSyncFlows
        @JvmField val excludedTypes = noSyncFlows

        /** Flows that sync on every entry, even at the same site. */
        @JvmField val alwaysSyncTypes = listOf(FINAL_CHECK, ELIGIBILITY_CHECK)
    }
}
