/*
 * Declares an empty class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits

class EnterDigitsCompanionHolder {

    companion object
}
