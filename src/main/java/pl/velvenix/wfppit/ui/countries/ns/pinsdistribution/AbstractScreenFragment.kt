package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

/** The NW Syria PINs screens' base, under the name the screens extend. */
typealias AbstractScreenFragment = BaseNSPinsDistributionFragment
