/*
 * Declares an empty ScreenState class whose only member is an unnamed companion object.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

class ScreenState {
    companion object

}
