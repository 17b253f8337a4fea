/*
 * Declares a suspending call that returns the send-and-receive counts.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import app.sendreceive.SendAndReceiveCounts

interface ReceiveMessagesUseCase {
    suspend fun receiveMessages(): SendAndReceiveCounts
}
