/*
 * Shows one handed-over box and its payment instruments, driven by the shared handed-over view
 * model. onCreateView inflates the layout. onViewCreated builds the view model, sets up the
 * toolbar and list adapter, and observes the screen data. onResume then feeds a box passed in the
 * arguments into the view model. Each observed emission redraws the box header, its status
 * (pending, accepted, denied or none) and the expiry-sorted instrument list. The last selected box
 * is kept in a field so the cancel dialog works on the box shown when it is clicked.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.lifecycle.ViewModelProvider
import pl.velvenix.wfppit.cbt.databinding.BoxDetailsScreenBinding as d7_2
import com.google.android.material.button.MaterialButton
import app.ui.binding.RecyclerFabBinding
import databinding.ToolbarBinding
import app.listeners.HandedOverDetailsActionClickListener as ActionClickListener
import app.injection.ViewModelFactory
import javax.inject.Inject
import listeners.BoxClickListener
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.adapters.CardItemAdapter
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreenData
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverSharedViewModel
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.setSubTypeText

class SRFHandedOverDetailsScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFHandedOverSharedViewModel>

    @Inject
    lateinit var configuration: CountrySessionConfig

    /**
     * The binding is non-null only between onCreateView and onDestroyView; every binding!! below
     * relies on running inside that window.
     */
    private var binding: d7_2? = null
    private var customRecyclerViewBinding: RecyclerFabBinding? = null
    lateinit var vm: SRFHandedOverSharedViewModel

    /**
     * Written on each emission and read later by showCancelHandOverDialog, so the dialog acts on
     * the latest box rather than one captured when the listener was set.
     */
    private var box: Box? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = d7_2.c(inflater, container)
        // Binds a second binding onto the same root view, so both bindings address the same
        // inflated hierarchy.
        customRecyclerViewBinding = RecyclerFabBinding.bind(binding!!.a())
        return binding!!.a()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped so the fragment holds no views after they are destroyed; any
        // later !! access would throw.
        customRecyclerViewBinding = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val arguments = this.arguments
        if (arguments != null) {
            // The argument is consumed once and then cleared. Later resumes, such as returning
            // from the instrument screen, keep the view model's current selection instead of
            // reselecting the box from the arguments.
            val any = arguments.getSerializable("box_details_key")
            if (any != null) {
                vm.selectBox(any as Box)
            }
            arguments.clear()
        }
        // If neither the arguments nor earlier state gave a selection, the view model is asked to
        // show the cards screen instead.
        if (vm.value.selectedBox == null) {
            vm.showCardsScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // vm is assigned here, and onResume runs after onViewCreated in the fragment lifecycle, so
        // vm is set before onResume reads it.
        vm = createViewModel(
            ViewModelProvider(this, vmFactory),
            SRFHandedOverSharedViewModel::class.java,
            navController,
            this.view
        )
        binding!!.apply {
            // Ties the toolbar to the nav controller. The more button and g start hidden; g
            // becomes visible only for the "CREATE" action.
            NavigationUI.setupWithNavController(
                (l as ToolbarBinding).root as Toolbar,
                this@SRFHandedOverDetailsScreen.findNavController(),
                appBarConfiguration
            )
            ((l as ToolbarBinding).moreBtn as ImageButton).visibility = View.GONE
            (g as ImageButton).visibility = View.GONE
        }

        // Tapping a card navigates to the instrument screen with that instrument as the argument.
        val paymentInstrumentAdapter =
            CardItemAdapter(onItemClick = { paymentInstrument: PaymentInstrument ->
                findNavController().navigate(
                    GlobalNavigationDirections.showInstrumentScreen(
                        paymentInstrument
                    )
                )
            })

        this.customRecyclerViewBinding!!.itemsRecyclerView.adapter = paymentInstrumentAdapter

        // Every emission rebuilds the whole screen from screenData, so each view state is set
        // again here rather than carried over.
        observeData(vm.liveData) { screenData: SRFHandedOverScreenData ->
            val selectedBox = screenData.selectedBox
            box = selectedBox

            binding!!.apply {
                val isLoading = screenData.isLoading
                (j as ProgressBar).visibility = if (isLoading) View.VISIBLE else View.GONE

                // While loading, the list is only shown when the box already has items
                customRecyclerViewBinding!!.itemsRecyclerView.visibility =
                    if (isLoading && selectedBox?.paymentInstruments.isNullOrEmpty()) View.GONE else View.VISIBLE

                (f as BoxDetailsView).bindBox(selectedBox, "")

                // Header text comes from selectedBox even when resultBox was replaced below, so
                // forcePending changes only the status area.
                setSubTypeText(
                    (l as ToolbarBinding).cardType,
                    selectedBox?.subType,
                    selectedBox?.paymentInstrumentsCounter
                )
                ((l as ToolbarBinding).detailView as TextView).text =
                    NetworkUtils.countText(selectedBox?.paymentInstrumentsCounter)

                var resultBox = selectedBox

                // With forcePending on, a copy of the box gets action "CREATE". For example, a box
                // with action "ACCEPT" then shows as pending with the cancel button. The copy
                // leaves selectedBox and its list untouched.
                if (configuration.getConfiguration().forcePending) {
                    resultBox = selectedBox?.copy(action = "CREATE")
                }

                // Colours and drawables are looked up again on every emission.
                val buttonGreen = requireContext().getColor(R.color.buttonGreen)
                val buttonRed = requireContext().getColor(R.color.buttonRed)
                val buttonOrange = requireContext().getColor(R.color.buttonOrange)
                val ctx = requireContext()
                val acceptedDr = ctx.getDrawable(R.drawable.ic_accepted)
                val pendingDr = ctx.getDrawable(R.drawable.ic_pending)
                val deniedDr = ctx.getDrawable(R.drawable.ic_denied)

                (g as ImageButton).visibility = View.GONE
                (c as MaterialButton).visibility = View.GONE
                (k as TextView).visibility = View.GONE
                (d as ImageView).setImageDrawable(null)
                // g, c, k and d are reset just above because each branch only turns on what it
                // needs. Without the reset, going from "REJECT" to "ACCEPT" would leave c visible.
                // A null box or any other action string falls into else: empty status text and a
                // gray background.
                when (resultBox?.action) {
                    "CREATE" -> {
                        (g as ImageButton).visibility = View.VISIBLE
                        (d as ImageView).setImageDrawable(pendingDr)
                        (e as TextView).setTextColor(buttonOrange)
                        (e as TextView).text = ctx.getString(R.string.pending)
                        tintBoxDetailsBackground(R.color.buttonOrange)
                        (g as ImageButton).setOnClickListener {
                            // Only the screen is passed in; the box is read from the field when
                            // the button is clicked.
                            showCancelHandOverDialog(
                                this@SRFHandedOverDetailsScreen
                            )
                        }
                    }

                    "ACCEPT" -> {
                        (d as ImageView).setImageDrawable(acceptedDr)
                        (e as TextView).setTextColor(buttonGreen)
                        (e as TextView).text = ctx.getString(R.string.accepted)
                        tintBoxDetailsBackground(R.color.buttonGreen)
                    }

                    "REJECT" -> {
                        (c as MaterialButton).visibility = View.VISIBLE
                        ((l as ToolbarBinding).reportAsLostBtn as MaterialButton).visibility = View.GONE
                        (k as TextView).visibility = View.VISIBLE

                        // The reason comes from the first instrument's custodianship. An empty
                        // list or a null link gives null, which leaves the TextView empty.
                        val reason =
                            resultBox!!.paymentInstruments.firstOrNull()?.custodianship?.reason
                        (k as TextView).text = reason
                        (d as ImageView).setImageDrawable(deniedDr)
                        (e as TextView).setTextColor(buttonRed)
                        (e as TextView).text = ctx.getString(R.string.denied)
                        // The same resultBox is handed to both click listeners, so they act on the
                        // box as displayed, including any forced action.
                        tintBoxDetailsBackground(R.color.buttonRed)
                        ((l as ToolbarBinding).reportAsLostBtn as MaterialButton).setOnClickListener(
                            ActionClickListener(
                                8,
                                this@SRFHandedOverDetailsScreen,
                                resultBox
                            )
                        )
                        (c as MaterialButton).setOnClickListener(
                            BoxClickListener(
                                12,
                                this@SRFHandedOverDetailsScreen,
                                resultBox
                            )
                        )
                    }

                    else -> {
                        (e as TextView).text = ""
                        tintBoxDetailsBackground(R.color.backgroundGray)
                    }
                }
                val itemComparator = PaymentInstrumentComparator()
                // A null box gives an empty list, which clears the adapter. sortedWith is stable,
                // so instruments with equal expiry dates keep their original order.
                val paymentInstruments: List<PaymentInstrument> =
                    selectedBox?.paymentInstruments?.sortedWith(itemComparator) ?: emptyList()
                paymentInstrumentAdapter.submitList(paymentInstruments)
                (h as CustomRecyclerView).setupWithPaymentInstruments(paymentInstruments)
            }
        }
    }

    /**
     * Assumes the background of f is a LayerDrawable; any other drawable makes the cast throw.
     */
    private fun tintBoxDetailsBackground(colorId: Int) {
        val layerDrawable = (binding!!.f as BoxDetailsView).background as LayerDrawable
        NetworkUtils.setLayerColor(layerDrawable, requireContext(), colorId)
    }

    companion object {
        /**
         * Kept in the companion, it gets the fragment explicitly. Nothing is shown when no box is
         * selected. Confirming cancels the handover for that box number with true as the second
         * argument.
         */
        private fun showCancelHandOverDialog(
            screen: SRFHandedOverDetailsScreen
        ) {
            val selectedBox = screen.box
            if (selectedBox != null) {
                val context = screen.requireContext()
                val message = screen.requireContext().getString(
                    R.string.are_you_sure_you_want_to_cancel_the_handover,
                    selectedBox.number
                )
                // cancelHandOver runs only if the user confirms the dialog.
                DialogUtils.showConfirmationDialog(context, message) {
                    screen.vm.cancelHandOver(
                        selectedBox.number,
                        true
                    )
                }
            }
        }
    }
}
