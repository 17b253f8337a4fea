/*
 * An empty class whose companion object declares no members here.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

class ConfirmationNavigation {
    companion object
}
