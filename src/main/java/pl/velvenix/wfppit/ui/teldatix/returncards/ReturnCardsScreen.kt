/*
 * Fragment where the user reviews payment instruments, picks a destination office and returns
 * them. onCreateView builds the view binding by hand, and onViewCreated takes the activity-scoped
 * ReturnCardsSharedViewModel, wires the card list and office spinner, and observes state. onStart,
 * which the lifecycle runs after onViewCreated so vm is set, merges instruments passed in
 * arguments into the shared state and then clears the arguments. Each state emission redraws the
 * sorted list and may prefill the office. The return button checks the chosen office, asks for
 * confirmation, then calls returnItems under a loading state and navigates back.
 */
package pl.velvenix.wfppit.ui.teldatix.returncards

import ui.adapters.OfficeSpinnerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.ReturnCardsScreenBinding
import extensions.showLabel
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.listeners.ReturnCardsItemClickListener as ItemClickListener
import app.listeners.ReturnCardsTouchListener as OfficesTouchListener
import pl.velvenix.domain.common.types.Office
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.OfficeComparator
import pl.velvenix.wfppit.data.network.OfficeNameResolver
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel as provideViewModel
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.adapters.StandaloneCardAdapter
import app.listeners.ReturnCardsCancelClickListener as DistributionClickListener
import pl.velvenix.wfppit.utils.DialogUtils

class ReturnCardsScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<ReturnCardsSharedViewModel>

    /**
     * Assigned in onViewCreated; onStart reads it and relies on that call having happened first.
     */
    lateinit var vm: ReturnCardsSharedViewModel

    @Inject
    lateinit var officeHelper: OfficeNameResolver

    @Inject
    lateinit var configuration: CountrySessionConfig

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access assumes the
     * view exists.
     */
    var binding: ReturnCardsScreenBinding? = null
    /**
     * Sorted with OfficeComparator; selectOfficeByName searches this list by office id.
     */
    var offices: List<Office> = emptyList()
    /**
     * Copy of the last observed state's list, used for the item count in the confirmation text.
     */
    var paymentInstruments: List<PaymentInstrument> = emptyList()
    /**
     * Set by selectOfficeByName; onReturnClicked requires it to match the spinner text.
     */
    var selectedOffice: Office? = null

    /**
     * Lazily copied from the "conflict_items" argument, null when there are no arguments or no
     * such key. The first read is in onViewCreated when the adapter is built, before onStart
     * clears the arguments, so the copy survives. The adapter and the remove callback share this
     * one list.
     */
    private val conflictItemsIds: MutableList<String>? by lazy {
        arguments?.getStringArray("conflict_items")?.toMutableList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.return_cards_screen, container, false)
        // Arguments must follow the binding constructor's parameter order; each lookup throws if
        // its view is missing.
        ReturnCardsScreenBinding(
            view as ConstraintLayout,
            requireChildView(view, R.id.cancelBtn),
            requireChildView(view, R.id.itemDetailsLayout),
            requireChildView(view, R.id.itemsRecyclerView),
            requireChildView(view, R.id.officesSpinner),
            requireChildView(view, R.id.progressBar),
            requireChildView(view, R.id.returnBtn),
            requireChildView(view, R.id.toolbar),
            requireChildView(view, R.id.toolbarTitle)
        ).let {
            binding = it
        }
        return binding!!.root
    }

    // Fails with the resource name of the first view missing from the layout
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        val args = arguments
        if (args != null) {
            // True appends the passed instruments to the current list; false replaces the list
            // with them.
            val addToExisting = args.getBoolean("return_more_key", false)
            val pisToReturn = args.getParcelableArrayList<PaymentInstrument>("pis_to_return")?.toList()

            if (!pisToReturn.isNullOrEmpty()) {
                if (addToExisting) {
                    vm.run {
                        // Deduplicates by serial number. With current serials A, B and incoming B,
                        // C, the list becomes A, B, C and the count is 1, so the label is shown.
                        // The map is rebuilt every iteration, so a repeat within the incoming list
                        // is also counted.
                        var itemsAlreadyExist = 0
                        val pisList = value.paymentInstruments.toMutableList()
                        pisToReturn.forEach { itemToDistribute ->
                            if (itemToDistribute.serialNumber in pisList.map { it.serialNumber }) {
                                itemsAlreadyExist++
                            } else {
                                pisList.add(itemToDistribute)
                            }
                        }
                        if (itemsAlreadyExist > 0) {
                            errorSink.showLabel(R.string.some_items_are_already_is_in_list)
                        }

                        // The state is written once, after the whole merge.
                        value = value.copy(paymentInstruments = pisList)
                    }
                } else {
                    vm.value = vm.value.copy(paymentInstruments = pisToReturn)
                }
            }
            args.clear() // consume arguments so they are not applied again
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope lets other screens that use the same ViewModel class in this activity
        // share this state.
        vm = provideViewModel(
            ViewModelProvider(requireActivity(), vmFactory),
            ReturnCardsSharedViewModel::class.java,
            findNavController(),
            this.view
        )

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        val itemsAdapter = StandaloneCardAdapter(
            onCardClick = { pi ->
                vm.navigator.navigate(GlobalNavigationDirections.openPi(pi))
            },
            conflictIds = conflictItemsIds,
            onRemoveClick = { pi ->
                conflictItemsIds?.remove(pi.id)
                vm.value = vm.value.run {
                    copy(
                        paymentInstruments = paymentInstruments.toMutableList().apply {
                            // Removes the first element equal to pi; the state then receives a new
                            // list rather than the old one.
                            remove(pi)
                        },
                    )
                }
                if (vm.value.paymentInstruments.isEmpty()) {
                    // Leaves the screen once the last instrument is removed.
                    vm.navigator.navigateBack()
                }
            },
        ).apply {
            showCardDetails = true
        }
        binding!!.itemsRecyclerView.adapter = itemsAdapter

        observe(vm.liveData) { state ->
            binding!!.progressBar.isVisible = state.isLoading
            paymentInstruments = state.paymentInstruments
            binding!!.officesSpinner.isEnabled = !state.isLoading
            // Sorts a copy by serial number; state order is left unchanged.
            itemsAdapter.rebuild(state.paymentInstruments.sortedWith(PaymentInstrumentComparator()))
            // Prefills only while the spinner text is blank, so later emissions don't overwrite
            // what the user typed.
            if (binding!!.officesSpinner.text.isBlank()) {
                if (configuration.configuration.prefillReturnOffice) {
                    if (state.paymentInstruments.isNotEmpty()) {
                        val pi = state.paymentInstruments.firstOrNull()
                        // Passes the custodianship office id of the first instrument;
                        // selectOfficeByName matches it against Office.id.
                        selectOfficeByName(pi?.custodianship?.officeId())
                    }
                }
            }
        }

        offices = officeHelper.authSession.offices.sortedWith(OfficeComparator())

        val adapter = OfficeSpinnerAdapter(requireContext(), offices)
        binding!!.officesSpinner.setAdapter(adapter)
        binding!!.officesSpinner.setOnTouchListener(OfficesTouchListener(adapter, this@ReturnCardsScreen, 1))
        binding!!.officesSpinner.setOnItemClickListener(ItemClickListener(this@ReturnCardsScreen, adapter, 5))

        binding!!.returnBtn.setOnClickListener { onReturnClicked(this) }
        binding!!.cancelBtn.setOnClickListener(DistributionClickListener(29, this))
    }

    fun selectOfficeByName(officeName: String?) {
        // singleOrNull gives null for zero or several matches, which clears both the selection and
        // the spinner text.
        val office = offices.filter { it.id == officeName }.singleOrNull()
        selectedOffice = office
        binding!!.officesSpinner.apply {
            setText(selectedOffice?.name?.toString() ?: "")
            // Puts the cursor at the end of the filled-in text.
            setSelection(text.length)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        private fun onReturnClicked(screen: ReturnCardsScreen) {
            // Valid only when an office is selected and the spinner text still equals its name
            // exactly; editing the text after picking makes the return fail.
            if (screen.selectedOffice == null || screen.binding!!.officesSpinner.text.toString() != screen.selectedOffice?.name) {
                screen.vm.errorSink.showLabel(
                    LabelSink.SimpleLabelProvider(screen.getString(R.string.chosen_office_is_not_valid)),
                )
                return
            }
            val itemsCount = screen.paymentInstruments.size
            // The count picks the plural form and also fills the message, e.g. 3 gives the "3
            // items" variant.
            val text = screen.resources.getQuantityString(R.plurals.are_you_sure_you_want_to_return, itemsCount, itemsCount)
            DialogUtils.showConfirmationDialog(
                screen.requireContext(),
                text,
                confirmText = screen.getString(R.string.return_btn),
                cancelText = screen.getString(R.string.cancel_text),
                onConfirm = {
                    if (!screen.conflictItemsIds.isNullOrEmpty()) {
                        // Informational only; the return below goes ahead whether or not this
                        // dialog is dismissed.
                        DialogUtils.showInfoDialog(
                            screen.requireContext(),
                            screen.getString(R.string.status_change),
                            screen.getString(R.string.you_have_returned_cards_which_previously_had_distributed_status, screen.conflictItemsIds?.size ?: 0),
                            cancelable = true, onConfirm = {},
                        )
                    }
                    screen.vm.run {
                        // Taken before launching; it was checked non-null when the button was
                        // pressed.
                        val destinationOffice = screen.selectedOffice!!
                        launchLoadingSingular {
                            try {
                                // Returns the items from the current view-model state, not from
                                // the fragment's paymentInstruments copy.
                                screen.vm.returnItems(screen.vm.value.paymentInstruments, destinationOffice)
                                screen.vm.errorSink.showLabel(R.string.return_cards_successfull)
                            } catch (error: Exception) {
                                // Failures are reported through the error sink instead of escaping
                                // the loading block.
                                screen.vm.errorSink.handleError(error)
                            }
                            // Runs after both success and a caught failure, so the screen closes
                            // either way.
                            screen.vm.navigator.navigateBack()
                        }
                    }
                },
            )
        }
    }
}
