/*
 * Declares an empty class whose only member is an unnamed companion object.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

class CDDistributeCompanionHolder {
    companion object
}
