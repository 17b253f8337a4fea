/*
 * Declares an empty class whose only member is an unnamed companion object.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details

class DetailsHolder {
    companion object
}
