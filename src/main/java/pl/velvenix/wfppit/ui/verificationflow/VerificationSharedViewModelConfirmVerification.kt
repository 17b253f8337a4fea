/*
 * Finishes a verification. Unless it already succeeded, it sends the document, card, phone, cycle,
 * match results and verification id from the current state, then resets the state either way.
 */
package pl.velvenix.wfppit.ui.verificationflow

suspend fun VerificationSharedViewModel.confirmVerification() {
    if (!(value as VerificationSharedData).isAlreadySuccessfulVerification) {
        // A missing cycle is sent as empty text.
        sendVerificationResult(
            (value as VerificationSharedData).idNumber,
            (value as VerificationSharedData).cardNumber,
            (value as VerificationSharedData).phoneNumber,
            (value as VerificationSharedData).currentCycle
                ?: "",
            (value as VerificationSharedData).isDocumentMatched,
            (value as VerificationSharedData).isCardMatched,
            (value as VerificationSharedData).isPhotoMatched,
            (value as VerificationSharedData).verificationData?.verificationId
        )
    }

    reset()
}
