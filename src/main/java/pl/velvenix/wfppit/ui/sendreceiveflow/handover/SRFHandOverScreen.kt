/*
 * Lets the user review scanned payment instruments and boxes and hand them over to an office, or
 * view one box read-only. onCreateView binds the layout, and onViewCreated creates the view model,
 * the adapters and the listeners. onResume then merges the scanned lists or box details from the
 * navigation arguments into the view model's state. A LiveData observer redraws the list, the
 * count and the controls whenever that state changes. The office chosen in the spinner is written
 * to the state as selectedOffice, which SRFHandOverSharedViewModel.confirmPrepareToSend reads when
 * the hand-over is confirmed.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.SrfHandOverScreenBinding
import com.google.android.material.button.MaterialButton
import databinding.RecyclerLayoutBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.domain.common.types.Office
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.OfficeComparator
import pl.velvenix.wfppit.data.network.OfficeNameResolver as OfficeHelper
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.adapters.CardItemAdapter
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.common.scannerutils.addBoxItems
import pl.velvenix.wfppit.ui.common.scannerutils.addInstruments
import pl.velvenix.wfppit.ui.common.scannerutils.removeInstrument
import pl.velvenix.wfppit.data.network.hideKeyboard
import android.widget.AdapterView
import ui.adapters.OfficeSpinnerAdapter

class SRFHandOverScreen : BaseFragment() {

    /**
     * Assigned in onViewCreated. onResume and the listeners read it after that, which relies on
     * the fragment calling onViewCreated before onResume.
     */
    lateinit var vm: SRFHandOverSharedViewModel
    /** The name the screen's button listener reads [vm] under. */
    val viewModel: SRFHandOverSharedViewModel get() = vm
    /**
     * Non-null only between onCreateView and onDestroyView. The listeners and the observer
     * dereference it with !!, so they must not run outside that window.
     */
    var binding: SrfHandOverScreenBinding? = null
    /**
     * Bound to the same root as binding and supplies the recyclerView that shows the card list.
     */
    private var recyclerBinding: RecyclerLayoutBinding? = null

    /**
     * Holds the last office picked in the drop-down. It is null when the clicked id matches no
     * entry in offices or matches more than one.
     */
    var selectedOffice: Office? = null
    /**
     * Sorted once in onViewCreated, and used both as the spinner's data and as the lookup list for
     * clicks.
     */
    private var offices: List<Office> = emptyList()

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFHandOverSharedViewModel>
    @Inject
    lateinit var officeHelper: OfficeHelper
    @Inject
    lateinit var configuration: CountrySessionConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds every view of the layout; the id of the first missing one ends up in the exception
        val view = inflater.inflate(R.layout.srf_hand_over_screen, container, false)
        // Always holds the id of the view currently being looked up. When a lookup returns null,
        // the code falls through to the throw with this id.
        var id = R.id.cancelBtn
        val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelBtn)
        if (cancelBtn != null) {
            id = R.id.customRecyclerView
            val customRecyclerView = ViewBindings.findChildViewById<CustomRecyclerView>(view, R.id.customRecyclerView)
            if (customRecyclerView != null) {
                id = R.id.handOverBtn
                val handOverBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.handOverBtn)
                if (handOverBtn != null) {
                    id = R.id.itemDetailsLayout
                    val itemDetailsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.itemDetailsLayout)
                    if (itemDetailsLayout != null) {
                        id = R.id.officeSpinnerDescription
                        val officeSpinnerDescription = ViewBindings.findChildViewById<TextView>(view, R.id.officeSpinnerDescription)
                        if (officeSpinnerDescription != null) {
                            id = R.id.officesSpinner
                            val officesSpinner = ViewBindings.findChildViewById<InstantAutoCompleteTextView>(view, R.id.officesSpinner)
                            if (officesSpinner != null) {
                                id = R.id.progressBar
                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                if (progressBar != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                    if (toolbar != null) {
                                        id = R.id.toolbarTitle
                                        val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
                                        if (toolbarTitle != null) {
                                            id = R.id.totalPICountView
                                            val totalPICountView = ViewBindings.findChildViewById<KeyValueInfoView>(view, R.id.totalPICountView)
                                            if (totalPICountView != null) {
                                                // The root view is cast to ConstraintLayout, so the
                                                // layout's root element must be a ConstraintLayout
                                                // or this cast throws ClassCastException.
                                                binding = SrfHandOverScreenBinding(view as ConstraintLayout, cancelBtn, customRecyclerView,
                                                    handOverBtn, itemDetailsLayout, officeSpinnerDescription, officesSpinner,
                                                    progressBar, toolbar, toolbarTitle, totalPICountView)
                                                // Binds the recycler layout against the same root,
                                                // so its views must be inside this hierarchy.
                                                recyclerBinding = RecyclerLayoutBinding.bind(binding!!.root)
                                                return binding!!.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped so the destroyed view hierarchy is not retained. Any later
        // binding!! throws.
        binding = null
        recyclerBinding = null
    }

    // Called every time view is resumed including when user go back to the screen (or when popback stack occurs)
    override fun onResume() {
        super.onResume()
        val arguments = arguments
        if (arguments != null) {
            // Each list is read from its own argument key. A key that is absent yields null, and
            // that part of the merge is skipped.
            val scannedBoxes = arguments.getParcelableArrayList<Box>("box_key")?.toList()
            val scannedPaymentInstruments = arguments.getParcelableArrayList<PaymentInstrument>("pi_key")?.toList()
            if (scannedBoxes != null){
                val vm = vm
                // Both merges switch the hand-over process on. Each merge starts from vm.value as
                // it is at that moment, so when both lists are present, the instruments are merged
                // into a state that already holds the boxes.
                val addBoxItems: SRFHandOverSharedData = addBoxItems(vm.value.withHandOverProcess(true), scannedBoxes, vm.errorSink)
                vm.value = addBoxItems
            }
            if (scannedPaymentInstruments != null){
                val vm = vm
                val addInstruments: SRFHandOverSharedData = addInstruments(vm.value.withHandOverProcess(true), scannedPaymentInstruments, vm.errorSink)
                vm.value = addInstruments
            }
            // The box details arrive as Serializable and are cast to Box. A missing send flag
            // counts as false, which puts the screen in read-only box mode.
            val box = arguments.getSerializable("box_details_key")
            val isSendButtonClicked: Any? = arguments.getSerializable("is_send_process_key")
            if (box != null) {
                val vm = vm
                box as Box
                val isSendProcess = (isSendButtonClicked ?: false) as Boolean
                vm.value = vm.value.withHandOverProcess(isSendProcess).copy(selectedBox = box)
                // Pre-selects the box's last destination office. If no office in the session has
                // that id, find returns null and selectedOffice is cleared.
                val officeId = box.lastToOfficeId
                if (officeId != null) {
                    val office = vm.officeHelper.authSession.offices.find { office ->
                        office.id == officeId }
                    vm.value = vm.value.copy(selectedOffice = office)
                }
                // The box's payment instruments go through withInstruments, the same call
                // clearScannedData uses with an empty list to clear the items.
                vm.value = vm.value.withInstruments(box.paymentInstruments)

            }
            // Clearing the arguments means a later onResume, for example after popping back to
            // this screen, does not merge the same items again.
            arguments.clear()
        }
        // With no items left, hideCardsScreen pops back to srfCardsScreen and raises the refresh
        // flag.
        if (vm.value.items.isEmpty()) {
            vm.hideCardsScreen()
        }
    }

    // Here we observe data provided from view model, bind views and set up whatever is needed
    // Inside this method we also observe data sent from view model
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vmFactory = vmFactory
        val navController: NavController = findNavController()
        // The view model is scoped to this fragment through its ViewModelProvider. The nav
        // controller and root view are handed to createViewModel.
        vm = createViewModel(ViewModelProvider(this, vmFactory), SRFHandOverSharedViewModel::class.java, navController, this.view)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)

        // The first lambda removes one instrument from the state and navigates back once the list
        // is empty. The trailing lambda opens the details screen for the tapped card.
        val adapter = CardItemAdapter(removeItem = {
            val vm = vm
            vm.value = removeInstrument(vm.value, it)
            if (vm.value.items.isEmpty()) {
                vm.navigator.navigateBack()
            }
        }) {
            val vm = vm
            vm.navigator.navigate(GlobalNavigationDirections.showCardDetailsScreen(it))
        }
        // Per-item actions are allowed only when the current country configuration enables
        // srfSinglePIActionsEnabled.
        adapter.isEditable = configuration.getCurrentConfiguration().srfSinglePIActionsEnabled
        recyclerBinding!!.recyclerView.adapter = adapter

        // Offices come from the auth session, ordered by OfficeComparator.
        offices = officeHelper.authSession.offices.sortedWith(OfficeComparator())
        val adapter2 = OfficeSpinnerAdapter(requireContext(), offices)
        binding!!.officesSpinner.setAdapter(adapter2)
        binding!!.officesSpinner.setOnTouchListener(OfficeDropDownTouchListener(adapter2, this))
        binding!!.officesSpinner.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val clickedOffice = adapter2.getItem(position) as Office?
            activity?.hideKeyboard()
            // Selected only when exactly one available office has the clicked id
            selectedOffice = offices.singleOrNull { it.id == clickedOffice?.id }
            // The field shows the chosen office's name, or an empty string when nothing matched.
            // The cursor is then moved to the end of the text.
            binding!!.officesSpinner.setText(selectedOffice?.name?.toString() ?: "")
            binding!!.officesSpinner.setSelection(binding!!.officesSpinner.text.length)
            // Only a matched office is written to the state. When nothing matches, the field is
            // emptied but the office already in the state is kept.
            selectedOffice?.let { vm.value = vm.value.copy(selectedOffice = it) }
        }
        binding!!.handOverBtn.setOnClickListener(SRFHandOverButtonClickListener(this, 0))
        // Cancel leaves the screen first and then resets the scanned items, the office and the
        // hand-over flag through finish.
        binding!!.cancelBtn.setOnClickListener { vm.navigator.navigateUp(); vm.finish() }
        binding!!.toolbar.setNavigationOnClickListener(SRFHandOverButtonClickListener(this, 1))

        observe(vm.liveData) {
            binding!!.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            // The items are sorted with PaymentInstrumentComparator before display. The total
            // count is the size of this list, so for example three items show "3".
            val paymentInstruments = it.items.sortedWith(PaymentInstrumentComparator())
            adapter.submitList(paymentInstruments)
            binding!!.totalPICountView.setLabelAndValue(R.string.total_count_label, paymentInstruments.size.toString())
            binding!!.customRecyclerView.setupWithPaymentInstruments(paymentInstruments)
            binding!!.handOverBtn.visibility = if (it.isHandOverProcess) View.VISIBLE else View.GONE
            binding!!.cancelBtn.visibility = if (it.isHandOverProcess) View.VISIBLE else View.GONE
            // After both assignments the office field is enabled only during a hand-over and only
            // while nothing is loading.
            binding!!.officesSpinner.isEnabled = it.isHandOverProcess
            binding!!.officesSpinner.isEnabled = it.isHandOverProcess && !it.isLoading
            // In read-only mode the title shows the selected box's number, or an empty argument
            // when no box is set, and the office field is dimmed to 30% opacity.
            if (!it.isHandOverProcess) {
                binding!!.toolbarTitle.text = resources.getString(R.string.box_number_label_with_args, it.selectedBox?.number ?: "")
                binding!!.officesSpinner.alpha = .3f
            } else {
                binding!!.toolbarTitle.text = resources.getString(R.string.hand_over)
                binding!!.officesSpinner.alpha = 1f
            }

        }
        // Registered with the view lifecycle owner, so the callback is active only while the view
        // is started. Back leaves the screen first, then drops the scanned data.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            val vm = vm
            vm.navigator.navigateBack()
            vm.clearScannedData()
        }
        
    }

    companion object{
        private const val DEFAULT_FLAG = 0
    }
}
