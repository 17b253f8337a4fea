/*
 * Shows the cards being received in a send/receive flow as a sorted list backed by a shared view
 * model, and lets the user remove cards, open their details, confirm or hand over. Items arrive
 * once through fragment arguments and are merged into the view model's data. Each data emission
 * redraws the list, the count, the summary view and the add button. Picking an office returns a
 * fragment result, which starts the accept or add handover depending on the stored action, and the
 * screen leaves once its list is empty.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import pl.velvenix.wfppit.cbt.databinding.SrfAddCardsScreenBinding
import app.ui.binding.RecyclerFabBinding

import app.injection.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.adapters.CardItemAdapter
import pl.velvenix.wfppit.ui.common.scannerutils.addBoxItems
import pl.velvenix.wfppit.ui.common.scannerutils.addInstruments
import pl.velvenix.wfppit.ui.common.scannerutils.removeInstrument

class SRFAddCardsScreen : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFAddCardsSharedViewModel>

    @Inject
    lateinit var configuration: CountrySessionConfig

    /**
     * Both bindings wrap the same root view and exist only between onCreateView and onDestroyView,
     * which is what every !! below relies on.
     */
    private var binding: SrfAddCardsScreenBinding? = null
    private var fragmentBinding: RecyclerFabBinding? = null
    /**
     * Set in onViewCreated, which the fragment lifecycle runs before onResume reads it.
     */
    lateinit var vm: SRFAddCardsSharedViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.srf_add_cards_screen, container, false)
        binding = SrfAddCardsScreenBinding.bind(v)
        fragmentBinding = RecyclerFabBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentBinding = null
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // This runs after onViewCreated has merged the arguments, so an empty list here means
        // nothing was passed or every card was removed.
        if (vm.getData().items.isEmpty()) {
            vm.closeCardsScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val controller = this.findNavController()
        vm = createViewModel(ViewModelProvider(this, vmFactory), SRFAddCardsSharedViewModel::class.java, controller, view)

        binding!!.toolbarTitle.text = getString(R.string.receive_cards)
        binding!!.addBtn.text = getString(R.string.receive)
        binding!!.receiveHandoverBtn.isVisible = true
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener(SRFAddCardsConfirmListener(this, 0))

        val adapter = CardItemAdapter(
            onCancel = { pi ->
                vm.setValue(removeInstrument(vm.getData(), pi))
                if (vm.getData().items.isEmpty()) {
                    vm.navigator.navigateBack()
                }
            },
            onDetails = { pi ->
                val action = GlobalNavigationDirections.showInstrumentDetails(pi)
                vm.navigator.navigate(action)
            }
        )

        configuration.configuration.let {
            adapter.configuration = it
        }
        fragmentBinding!!.recyclerView.adapter = adapter

        observe(vm.liveData) { data ->
            binding!!.progressBar.isVisible = data.isLoading

            // The list is sorted on every emission, so the list, the count and the summary view
            // all show the same order; the add button is hidden once nothing is left.
            val ordered = (data.items).sortedWith(PaymentInstrumentComparator())
            adapter.submitList(ordered)
            binding!!.totalPICountView.setLabelAndValue(R.string.total_count_label, ordered.size.toString())
            binding!!.customRecyclerView.setupWithPaymentInstruments(ordered)

            binding!!.addBtn.isVisible = ordered.isNotEmpty()
        }

        binding!!.cancelBtn.setOnClickListener(SRFAddCardsHandoverListener(this, 0))

        binding!!.addBtn.setOnClickListener(SRFAddCardsConfirmListener(this, 1))
        binding!!.receiveHandoverBtn.setOnClickListener(SRFAddCardsHandoverListener(this, 1))

        val bundle = arguments
        if (bundle != null) {
            // A missing key gives null and is skipped; box items are merged before single
            // instruments, and problems go to the view model's error sink.
            val firstData = bundle.getParcelableArrayList<Box>("box_key")?.toList()
            val secondData = bundle.getParcelableArrayList<PaymentInstrument?>("pi_key")?.toList()
            if (firstData != null) {
                vm.setValue(addBoxItems(vm.getData(), firstData, vm.errorSink))
            }
            if (secondData != null) {
                vm.setValue(addInstruments(vm.getData(), secondData, vm.errorSink))
            }

            // getInt returns 0 when the key is missing, so that becomes the stored action.
            val action = bundle.getInt("action_type_key")
            vm.setValue(vm.getData().copy(action = action))
            // Clearing the arguments stops a recreated view, which runs onViewCreated again, from
            // adding the same items a second time.
            bundle.clear()
        }

        // Tied to this fragment's view lifecycle, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back leaves the screen first and then clears the view model's selection.
            vm.navigator.navigateBack()
            vm.clearSelection()
        }

        setFragmentResultListener("choose_office_request_key") { _, bundle ->
            val id = bundle.getString("office_id_key")
            // A result without an office id starts nothing.
            if (id != null) {
                // Action 11 accepts the cards, any other action adds them
                if (vm.getData().action == 11) {
                    vm.launchLoadingSingular { vm.confirmAcceptCardsAndHandover(id) }
                } else {
                    vm.launchLoadingSingular { vm.confirmAddCardsAndHandover(id) }
                }
            }
        }

        // Title depends on the configured payment instrument type
        when (configuration.getPaymentInstrumentType().ordinal) {
            // This block runs last in onViewCreated, so its title replaces the receive_cards title
            // set earlier.
            2 -> binding!!.toolbarTitle.setText(R.string.add_vouchers)
            3 -> binding!!.toolbarTitle.setText(R.string.add_tokens)
            else -> binding!!.toolbarTitle.setText(R.string.add_items)
        }
    }
}
