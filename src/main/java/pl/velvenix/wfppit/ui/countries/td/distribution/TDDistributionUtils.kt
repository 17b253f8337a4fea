/*
 * An empty class with only an empty companion object; no behaviour.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

class TDDistributionUtils {
    companion object
}
