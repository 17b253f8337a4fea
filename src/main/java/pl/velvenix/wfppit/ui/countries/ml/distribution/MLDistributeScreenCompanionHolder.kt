/*
 * Holds an empty companion object and declares no members of its own.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

class MLDistributeScreenCompanionHolder {
    companion object
}
