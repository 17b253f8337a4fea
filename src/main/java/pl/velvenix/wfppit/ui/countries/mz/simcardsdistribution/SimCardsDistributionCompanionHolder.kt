/*
 * Declares a class with no members except an empty companion object.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

class SimCardsDistributionCompanionHolder {
    companion object
}
