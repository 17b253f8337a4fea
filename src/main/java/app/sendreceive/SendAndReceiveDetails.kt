/*
 * Holds an item, a box, both or neither, since each defaults to null.
 */
package app.sendreceive

data class SendAndReceiveDetails(val boxedItem: SendAndReceiveDetailsItem? = null,
                                 val box: SendAndReceiveDetailsBox? = null)
