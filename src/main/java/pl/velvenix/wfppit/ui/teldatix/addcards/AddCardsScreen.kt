/*
 * Shows the items collected for adding and lets the user scan more, remove or open an item,
 * cancel, or receive a handover. onCreateView inflates the layout and builds two bindings over the
 * same root. onViewCreated then gets the activity-scoped shared view model, wires the toolbar,
 * list and buttons, and redraws on every state emission. onResume merges items passed in the
 * fragment arguments into that shared state. It depends on vm having been set in onViewCreated,
 * which runs first, and the bindings exist only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.databinding.AddCardsScreenBinding
import app.ui.binding.RecyclerFabBinding
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType
import javax.inject.Inject
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.adapters.CardItemAdapter
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.common.scannerutils.addBoxItems
import pl.velvenix.wfppit.ui.common.scannerutils.addInstruments
import pl.velvenix.wfppit.ui.common.scannerutils.removeInstrument
import app.injection.ViewModelFactory

@Suppress("TooManyFunctions")
class AddCardsScreen : BaseFragment() {

    /**
     * Used in onViewCreated with the activity's ViewModelProvider, so any fragment of the same
     * activity asking for this class gets the same instance and state.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory<AddCardsSharedViewModel>

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vm: AddCardsSharedViewModel

    @Inject
    lateinit var configuration: CountrySessionConfig

    /**
     * Nulled in onDestroyView so no views are held after the view is gone; the many !! uses assume
     * the view currently exists.
     */
    private var binding: AddCardsScreenBinding? = null
    /**
     * A second binding over the same root view; its recyclerView receives the list adapter.
     */
    private var screenBinding: RecyclerFabBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.add_cards_screen, container, false)
        // Required children are looked up in turn; the first one missing is reported below.
        var missingId = R.id.addBtn
        val addBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.addBtn)
        if (addBtn != null) {
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelBtn)
            if (cancelBtn != null) {
                missingId = R.id.customRecyclerView
                val customRecyclerView =
                    ViewBindings.findChildViewById<CustomRecyclerView>(view, R.id.customRecyclerView)
                if (customRecyclerView != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                    if (progressBar != null) {
                        missingId = R.id.receiveHandoverBtn
                        val receiveHandoverBtn =
                            ViewBindings.findChildViewById<MaterialButton>(view, R.id.receiveHandoverBtn)
                        if (receiveHandoverBtn != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                missingId = R.id.toolbarTitle
                                val toolbarTitle =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
                                if (toolbarTitle != null) {
                                    // The cast requires the layout root to be a ConstraintLayout;
                                    // any other root type throws ClassCastException here.
                                    binding = AddCardsScreenBinding(
                                        view as ConstraintLayout,
                                        addBtn,
                                        cancelBtn,
                                        customRecyclerView,
                                        progressBar,
                                        receiveHandoverBtn,
                                        toolbar,
                                        toolbarTitle
                                    )
                                    screenBinding = RecyclerFabBinding.bind(binding!!.root)
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and missingId holds the last id tried. For
        // example, if the toolbar is absent, missingId is R.id.toolbar and the exception names
        // that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        screenBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Items handed over through arguments under "pis_to_add" and "boxes_to_add" are merged
        // into the shared state. Either list may be absent.
        arguments?.let {
            val paymentInstruments = it.getParcelableArrayList<PaymentInstrument>("pis_to_add")
            val boxes = it.getParcelableArrayList<Box>("boxes_to_add")
            // Each list goes through the state's add helper, which also receives errorSink for
            // reporting problems.
            paymentInstruments?.let { pis ->
                vm.value = vm.value.addInstruments(pis.toList(), vm.errorSink)
            }
            boxes?.let {
                vm.value = vm.value.addBoxItems(it.toList(), vm.errorSink)
            }
            // Clearing the bundle consumes the arguments, so the same items are not added again on
            // the next resume.
            it.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // Scoped to the activity rather than the fragment, so the collected items outlive this
        // fragment's view.
        vm = createViewModel(
            ViewModelProvider(requireActivity(), vmFactory),
            AddCardsSharedViewModel::class.java,
            navController,
            this.view
        )
        NavigationUI.setupWithNavController(
            binding!!.toolbar,
            findNavController(),
            appBarConfiguration
        )
        binding!!.toolbar.setNavigationOnClickListener {
            vm.navigator.navigateBack()
        }
        // The first callback removes an item, and the second opens the instrument screen for the
        // tapped item.
        val recyclerViewAdapter =
            CardItemAdapter(
                {
                    vm.value = vm.value.removeInstrument(it)
                    // Once the last item is removed there is nothing left to confirm, so the
                    // screen navigates back.
                    if (vm.value.items.isEmpty()) {
                        vm.navigator.navigateBack()
                    }
                },
                {
                    vm.navigator.navigate(GlobalNavigationDirections.showInstrumentScreen(it))
                }
            )
        recyclerViewAdapter.displayOptions = configuration.getCurrentConfiguration()
        screenBinding!!.recyclerView.adapter = recyclerViewAdapter
        // On each emission the progress bar follows isLoading. The items are sorted once with
        // PaymentInstrumentComparator, and the same sorted list feeds both the adapter and the
        // custom view so they show the same order.
        observe(vm.liveData) { state ->
            binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            val sortedInstruments = state.items.sortedWith(PaymentInstrumentComparator())
            recyclerViewAdapter.submitList(sortedInstruments)
            binding!!.customRecyclerView.setupWithPaymentInstruments(sortedInstruments)
        }
        binding!!.addBtn.setOnClickListener {
            vm.navigator.navigate(
                AddCardsScreenDirections.showAddReturnScannerScreen(ScannerActionType.ADD_CARDS, null)
            )
        }
        binding!!.cancelBtn.setOnClickListener {
            vm.clear()
        }
        // The receive handover button delegates to AddCardsClickListener, built with this
        // fragment.
        binding!!.receiveHandoverBtn.setOnClickListener(AddCardsClickListener(this, 1))
        // Back press clears the collected state instead of only popping. The callback is tied to
        // this fragment's view lifecycle, so it is active only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            vm.clear()
        }
        // The title depends on the session configuration's voucher setting.
        if (configuration.hasVoucher()) {
            binding!!.toolbarTitle.setText(R.string.add_vouchers)
        } else {
            binding!!.toolbarTitle.setText(R.string.add_items)
        }
    }
}
