package pl.velvenix.wfppit.ui.common.customviews

/**
 * What a daily counter counts. TodaysDistributionsInfoView picks its labels by ordinal: the first
 * three keep the distribution wording, switch to the redemption wording and hide the site and sync
 * labels of food distribution.
 */
enum class DailyCountersType {
    DISTRIBUTION,
    REDEMPTION,
    FOOD_DISTRIBUTION,
    LNS;

    /** The names the undo of the daily counters (DeviceDailyCountersRepository) gives the two types it can cancel. */
    companion object {
        val DISTRIBUTION_ONLY = DISTRIBUTION
        val REDEMPTION_ONLY = REDEMPTION
    }
}
