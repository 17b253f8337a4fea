/*
 * Routes a view click to one of several adapters, screens or callbacks, picked by an integer
 * action code fixed at construction. The owner and payload are stored as Any and are only cast
 * inside onClick, to the types that code's branch expects. A caller must therefore pair each code
 * with matching objects, or the cast throws ClassCastException when the click happens. Codes 0 to
 * 9 each have a branch, and any other code falls to the dialog callback branch.
 */
package ui.adapters

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import pl.velvenix.app.ReportNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.NestedPaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.ui.common.adapters.StandaloneCardAdapter
import pl.velvenix.wfppit.ui.common.adapters.StandalonePagingCardAdapter
import pl.velvenix.wfppit.ui.common.adapters.StandalonePagingNestedPIAdapter
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeAdapter
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenDirections
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionAdapter
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifiersAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SrfReportScreenData
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen

/**
 * action selects the branch in onClick, and owner and payload are read only there. For example,
 * action 3 needs a ChooseTypeAdapter as owner and a PaymentInstrumentSubType as payload.
 */
internal class ActionClickListener(
    private val action: Int,
    private val owner: Any,
    private val payload: Any
) : View.OnClickListener {

    /**
     * Fixes action 1 and reorders the arguments into the owner, payload order that branch 1 casts
     * them back from.
     */
    constructor(
        payload: PaymentInstrument,
        owner: StandalonePagingCardAdapter
    ) : this(
        1, owner, payload
    )

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val adapter = owner as StandaloneCardAdapter
                val item = payload as PaymentInstrument
                adapter.onCardClick(item)
            }
            1 -> {
                // The instrument is cast as nullable, and the null check below turns a null into a
                // click that does nothing.
                val paymentInstrument = payload as PaymentInstrument?
                val adapter = owner as StandalonePagingCardAdapter

                if (paymentInstrument != null) {
                    adapter.onCardClick(paymentInstrument)
                }
            }
            2 -> {
                // Here the roles are swapped: owner holds the nested instrument and payload holds
                // the adapter, so callers must pass them in that order.
                val instrument = owner as NestedPaymentInstrument?
                val adapter = payload as StandalonePagingNestedPIAdapter
                if (instrument != null) {
                    adapter.onCardClick(instrument)
                }
            }
            3 -> {
                val adapter = owner as ChooseTypeAdapter
                val requireType = payload as PaymentInstrumentSubType
                adapter.onTypeSelected(requireType)
            }
            4 -> {
                val adapter = owner as ForDistributionAdapter
                val box = payload as Box
                // This branch calls no adapter method. It navigates through the adapter's view
                // model navigator to the box details screen for this box.
                adapter.viewModel.navigator.navigateDirections(
                    CardsScreenDirections.showForDistributionBoxDetailsScreen(box)
                )
            }
            5 -> {
                val adapter = owner as UniqueIdentifiersAdapter
                val document = payload as Document
                adapter.onIdentifierClick(document)
            }
            6 -> {
                val adapter = owner as SRFCardsHeldAdapter
                val box = payload as Box
                // v is asserted non-null because onCardAction receives the clicked view. An unset
                // onCardAction makes the click a no-op.
                adapter.onCardAction?.invoke(v!!, box)
            }
            7 -> {
                // submitReport is called on the screen type, with the screen instance passed in as
                // its first argument.
                SRFReportBoxScreen.submitReport(
                    owner as SRFReportBoxScreen,
                    payload as SrfReportScreenData
                )
            }
            8 -> {
                val srfHandedOverDetailsScreen = owner as SRFHandedOverDetailsScreen
                val box = payload as Box

                // The report screen gets this destination id along with the box, ReportType.LOST
                // and false.
                val actionId = R.id.srfCardsScreen
                srfHandedOverDetailsScreen.vm.navigator.navigateDirections(
                    ReportNavigationDirections.showReportBoxScreen(
                        box, ReportType.LOST, actionId, false
                    )
                )
            }
            9 -> {
                val context = owner as Context
                // The url string is parsed and wrapped in an ACTION_VIEW intent, so the system
                // picks an app that handles that URI.
                val url = payload as String?

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // No launch options are passed, and the owner context is what starts the activity.
                ContextCompat.startActivity(context, intent, null)
            }
            else -> {
                // This branch serves every code outside 0 to 9. The cast only checks that owner is
                // a one-argument function, because its AlertDialog parameter type is erased at
                // runtime.
                val onOkClick = owner as (AlertDialog) -> Unit
                val dialog = payload as AlertDialog
                onOkClick(dialog)
            }
        }
    }
}
