/*
 * Declares an empty ModifyClickEvent class holding only an unnamed companion object.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

class ModifyClickEvent {
    companion object

}
