package pl.velvenix.wfppit.ui.common.customviews

/**
 * What a daily counter counts. TodaysDistributionsInfoView picks its labels by ordinal: the first
 * three keep the distribution wording, switch to the redemption wording and hide the site and sync
 * labels of food distribution. The ONLY types tell the undo of a distribution from that of a
 * redemption.
 */
enum class DailyCountersType {
    DISTRIBUTION,
    REDEMPTION,
    FOOD_DISTRIBUTION,
    LNS,
    DISTRIBUTION_ONLY,
    REDEMPTION_ONLY,
}
