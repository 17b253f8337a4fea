/*
 * Declares an internal class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

internal class SRFAddCardsCompanionHost {
    companion object {}
}
