/*
 * Clears the label chip selection each time the event fires; needs a bound view.
 */
package pl.velvenix.wfppit.ui.verificationflow

internal class VerificationEventObserver(
    private val screen: VerificationScreen
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        screen.binding!!.labelsLayout.chipGroup.clearCheck()

    }
}
