package util

import app.payment.DistributionSite

/**
 * The text a site is shown and filtered by in the site pickers: its name.
 */
fun DistributionSite.displayName(): String = name
