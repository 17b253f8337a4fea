/*
 * A sealed set of card states, each holding an optional text in the base class. Because the
 * hierarchy is sealed, a when over CardStatus can cover every subclass without an else branch.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

sealed class CardStatus(val text: String? = null){
    class Distributed(text: String? = null): CardStatus(text = text) {
        /** The distribution time the status carries as its text. */
        val distributedAt: String? get() = text
    }
    class NotDistributed(text: String? = null): CardStatus(text = text)
    class InstrumentNotFound(text: String? = null): CardStatus(text = text)
    class NoConnection(text: String? = null): CardStatus(text = text)
}
