/*
 * Ties a timeout to a socket. When AsyncTimeout signals expiry, timedOut closes the socket so that
 * blocked reads and writes on it fail. newTimeoutException builds the SocketTimeoutException for
 * the caller and chains the cause when one is given.
 */
package streams

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

import pl.velvenix.wfppit.data.network.NetworkUtils

internal class SocketAsyncTimeout(
        private val socket: Socket
) : AsyncTimeout() {

    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) ioe.initCause(cause)
        return ioe
    }

    override fun timedOut() {
        val socket = socket
        try {
            socket.close()
        } catch (e: Exception) {
            AppComponent.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            if (NetworkUtils.isSocketClosedError(e)) {
                AppComponent.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
