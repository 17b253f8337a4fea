/*
 * Declares an empty directions holder with an empty companion object.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

class MLDistributionDirections {
    companion object {}
}
