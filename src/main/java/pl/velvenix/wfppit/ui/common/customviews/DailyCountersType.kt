package pl.velvenix.wfppit.ui.common.customviews

/**
 * What the daily counters of the device count.
 */
enum class DailyCountersType {
    DISTRIBUTION,
    REDEMPTION,
    FOOD_DISTRIBUTION,
    LNS,
}
