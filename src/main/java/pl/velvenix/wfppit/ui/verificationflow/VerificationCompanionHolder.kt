/*
 * Declares a class that holds only an empty companion object.
 */
package pl.velvenix.wfppit.ui.verificationflow

class VerificationCompanionHolder {
    companion object {
    }
}
