/*
 * Shows one box passed in as a navigation argument: its header details, its payment instruments as
 * a sorted list, and a status badge chosen from the box's action. The view bindings exist only
 * between onCreateView and onDestroyView. onViewCreated runs between those two calls and
 * dereferences the bindings with !!. onViewCreated builds a summary copy of the box, gets the view
 * model from the navigation graph's store, and wires the toolbar. It then fills the list and the
 * custom recycler from one sorted list and sets the status views. applyBoxBackgroundColor tints
 * the header background to match the status.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.details

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.binding.RecyclerFabBinding
import databinding.ToolbarBinding as ScreenVariantBinding
import pl.velvenix.wfppit.cbt.databinding.BoxDetailsScreenBinding
import app.injection.ViewModelFactory
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel as getViewModel
import pl.velvenix.wfppit.ui.common.adapters.CardItemAdapter
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel
import pl.velvenix.wfppit.utils.PaymentInstrumentUtils

class ReturnedDetailsScreen : BaseFragment() {

    /**
     * This lateinit property must be assigned before onViewCreated reads it, or that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactory<CardsScreenViewModel>

    private val args by navArgs<ReturnedDetailsScreenArgs>()
    /**
     * The bindings are nullable so the view hierarchy is not held after onDestroyView clears them.
     */
    private var binding: BoxDetailsScreenBinding? = null
    private var toolbarBinding: ScreenVariantBinding? = null
    private var listBinding: RecyclerFabBinding? = null
    private var box : Box? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = BoxDetailsScreenBinding.inflate(inflater, container, false).also { b ->
        binding = b
        // The toolbar and list bindings attach to the same inflated hierarchy, so no second
        // inflation happens.
        toolbarBinding = ScreenVariantBinding.bind(b.toolbarDetails.root)
        listBinding = RecyclerFabBinding.bind(b.root)
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        toolbarBinding = null
        listBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        box = args.box
        val paymentInstrument = box?.paymentInstruments?.firstOrNull()
        // Summary fields come from the first payment instrument only. With no instruments the
        // counter is 0, and type and subtype are null.
        val boxUpdated = box?.copy(
            type = paymentInstrument?.type?.code,
            subType = paymentInstrument?.subType,
            paymentInstrumentsCounter = box?.paymentInstruments?.size ?: 0
        )

        val factory = vmFactory
        val navController = findNavController()
        // The view model is shared across the distribution cards navigation graph.
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.distribution_cards_navigation) }
        val storeProducer = { backStackEntry.value.viewModelStore }
        val viewModel = getViewModel(
            ViewModelProvider(storeProducer(), factory), CardsScreenViewModel::class.java, navController, view)

        // Up navigation uses the appBarConfiguration taken from BaseFragment.
        NavigationUI.setupWithNavController(toolbarBinding!!.root, findNavController(), appBarConfiguration)
        // The more button, the cancel hand-over button and the progress bar are hidden in every
        // state of this screen.
        toolbarBinding!!.moreBtn.visibility = View.GONE
        binding!!.cancelHandOverBtn.visibility = View.GONE
        binding!!.progressBar.visibility = View.GONE

        // Tapping an item opens the global details screen for that instrument.
        val adapter = CardItemAdapter(
            onItemClickListener = { paymentInstrument ->
                findNavController().navigate(GlobalNavigationDirections.showDetailsScreen(paymentInstrument))
            }
        )
        listBinding!!.recyclerView.adapter = adapter

        // A null box or a null instrument list becomes an empty list. The adapter and the custom
        // recycler get the same ordered list, so they always agree.
        val paymentInstrumentList = box?.paymentInstruments
            ?.sortedWith(PaymentInstrumentComparator())
            ?: emptyList()
        adapter.submitList(paymentInstrumentList)
        binding!!.customRecyclerView.setupWithPaymentInstruments(paymentInstrumentList)
        // The header gets the summary copy, not the raw box, so it shows the derived type, subtype
        // and counter.
        binding!!.boxDetails.bindBox(boxUpdated, "")
        PaymentInstrumentUtils.setSubTypeText(
            toolbarBinding!!.cardType,
            boxUpdated?.subType,
            boxUpdated?.paymentInstrumentsCounter
        )
        // The counter is null only when no box was passed.
        toolbarBinding!!.detailView.text = NetworkUtils.getCounterText(boxUpdated?.paymentInstrumentsCounter)

        // The colours and icons are resolved once, and each branch below uses one matching set.
        val accepted = requireContext().getColor(R.color.buttonGreen)
        val rejected = requireContext().getColor(R.color.buttonRed)
        val pending = requireContext().getColor(R.color.buttonOrange)
        val acceptedIcon = requireContext().getDrawable(R.drawable.ic_accepted)
        val pendingIcon = requireContext().getDrawable(R.drawable.ic_pending)
        val rejectedIcon = requireContext().getDrawable(R.drawable.ic_denied)

        // Each action picks an icon, a text colour, a label and a background. For example,
        // "ACCEPT" gives the accepted icon, green text, the accepted string and a green header.
        // Any other action, including null, clears the label, leaves the icon as it is and uses a
        // gray background.
        when (boxUpdated?.action) {
            "CREATE" -> {
                binding!!.acceptanceIcon.setImageDrawable(pendingIcon)
                binding!!.acceptanceText.setTextColor(pending)
                binding!!.acceptanceText.text = requireContext().getString(R.string.pending)
                applyBoxBackgroundColor(R.color.buttonOrange)
            }
            "ACCEPT" -> {
                binding!!.acceptanceIcon.setImageDrawable(acceptedIcon)
                binding!!.acceptanceText.setTextColor(accepted)
                binding!!.acceptanceText.text = requireContext().getString(R.string.accepted)
                applyBoxBackgroundColor(R.color.buttonGreen)
            }
            "REJECT" -> {
                binding!!.acceptanceIcon.setImageDrawable(rejectedIcon)
                binding!!.acceptanceText.setTextColor(rejected)
                binding!!.acceptanceText.text = requireContext().getString(R.string.denied)
                applyBoxBackgroundColor(R.color.buttonRed)
            }
            else -> {
                binding!!.acceptanceText.text = ""
                applyBoxBackgroundColor(R.color.backgroundGray)
            }
        }
    }

    /**
     * The header background is cast to LayerDrawable, so a layout with any other background type
     * throws ClassCastException here.
     */
    private fun applyBoxBackgroundColor(colorId: Int) {
        NetworkUtils.tintBackground(
            binding!!.boxDetails.background as LayerDrawable, requireContext(), colorId)
    }
}
