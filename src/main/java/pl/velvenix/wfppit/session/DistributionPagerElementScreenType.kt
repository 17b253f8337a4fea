package pl.velvenix.wfppit.session

/** The tabs the cards screen's pager shows, as the country configuration lists them. */
enum class DistributionPagerElementScreenType {
    FOR_DISTRIBUTION,
    DISTRIBUTED,
    RETURN
}
