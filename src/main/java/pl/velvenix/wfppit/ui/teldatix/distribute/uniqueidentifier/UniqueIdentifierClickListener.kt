package pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

/**
 * The unique-identifier screen's clicks, under the kinds the shared dispatchers give them (they stay out of the build
 * until every screen they name compiles): 28, the toolbar's up arrow, goes back; 20, proceed once every identifier
 * is filled, goes on to the flow's beneficiary screen.
 */
class UniqueIdentifierClickListener(private val kind: Int, private val screen: UniqueIdentifierScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            28 -> screen.onBackPressed()
            20 -> screen.distributeSharedVm.goToNextStep()
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}

/** A row of the unique identifiers (kind 5 of the shared adapter dispatcher): its document is scanned next. */
class UniqueIdentifierRowClickListener(
    private val kind: Int,
    private val adapter: UniqueIdentifiersAdapter,
    private val document: Document
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> adapter.onIdentifierClick(document)
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
