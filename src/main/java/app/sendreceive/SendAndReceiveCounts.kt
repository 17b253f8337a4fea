/*
 * Holds two integer tallies, one handed over and one received.
 */
package app.sendreceive

data class SendAndReceiveCounts(val handedOver: Int, val received: Int)
