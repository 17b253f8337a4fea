/*
 * Shows one received box: its cards in a list, the sender office and the last action date. A
 * denied box shows its reason and an undo button in place of accept and deny. onViewCreated
 * creates the view model and observes its live data. Each emission redraws the screen and resets
 * the box field that the click listeners read. View bindings are valid only from onCreateView to
 * onDestroyView.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.ui.binding.RecyclerFabBinding
import databinding.SrfReceiveCardsDetailsScreenBinding
import app.injection.ViewModelFactory
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel as provideViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.adapters.CardItemAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.ReceiveCardsScreenData
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsSharedViewModel
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.setSubTypeText

class SRFReceiveCardsDetailsScreen : BaseFragment() {

    /**
     * Must be assigned before onViewCreated builds the view model through it. Reading it unset
     * throws.
     */
    lateinit var vmFactory: ViewModelFactory<SRFReceiveCardsSharedViewModel>

    lateinit var sessionReader: UserSessionReader
    lateinit var configuration: CountrySessionConfig

    private var binding: SrfReceiveCardsDetailsScreenBinding? = null

    private var customRecyclerViewBinding: RecyclerFabBinding? = null

    lateinit var vm: SRFReceiveCardsSharedViewModel

    /**
     * Holds the latest selected box from the live data. It is null until the first emission or
     * while no box is selected.
     */
    var box: Box? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.srf_receive_cards_details_screen, container, false)
        binding = SrfReceiveCardsDetailsScreenBinding.bind(view)
        customRecyclerViewBinding = RecyclerFabBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Nulling the bindings stops the fragment from holding a destroyed view, so the binding!!
        // calls are valid only before this point.
        customRecyclerViewBinding = null
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // onResume runs after onViewCreated, so the view model already exists here. Clearing the
        // arguments keeps a later resume from selecting the passed box again.
        arguments?.let {
            it.getSerializable("received_box_key")?.let { box ->
                val receivedBox = box as Box
                vm.selectBox(receivedBox)
            }

            it.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm = provideViewModel(
            ViewModelProvider(this, vmFactory),
            SRFReceiveCardsSharedViewModel::class.java,
            findNavController(),
            this.view
        )

        binding!!.toolbar.root.apply {
            NavigationUI.setupWithNavController(
                this,
                findNavController(),
                appBarConfiguration
            )
        }

        binding!!.toolbar.moreBtn.visibility = View.GONE

        val offices = sessionReader.offices

        val adapter = CardItemAdapter(
            onCardClicked = {
                findNavController().navigate(
                    GlobalNavigationDirections.showCardDetails(
                        it
                    )
                )
            })
        customRecyclerViewBinding!!.recyclerView.adapter = adapter

        observe(vm.liveData) { data: ReceiveCardsScreenData ->
            val paymentInstruments = data.receivedItems
            val isLoading = data.isLoading
            adapter.submitList(paymentInstruments)
            binding!!.customRecyclerView.setupWithPaymentInstruments(paymentInstruments)

            box = data.selectedBox

            // While loading, only the progress bar is shown. Otherwise the list and buttons are
            // shown instead.
            binding!!.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            customRecyclerViewBinding!!.recyclerView.visibility = if (!isLoading) View.VISIBLE else View.GONE
            binding!!.buttonsLayout.visibility = if (!isLoading) View.VISIBLE else View.GONE

            binding!!.boxDetails.bindBox(box, "")

            setSubTypeText(
                binding!!.toolbar.cardType,
                box?.subType,
                box?.paymentInstrumentsCounter
            )
            binding!!.toolbar.detailView.text = NetworkUtils.formatCount(box?.paymentInstrumentsCounter)

            // singleOrNull gives null when zero or several offices match, leaving the text empty.
            // For example, two offices with id 5 both match, so no name is shown.
            val office = offices.singleOrNull { it.id == box?.lastFromOfficeId }
            binding!!.toFromText.text = office?.name
            binding!!.date.text = box?.lastActionDate?.run { DateFormats.formatDateTimeWithOffset(this) }

            // The denied state comes only from the first card's custodianship. An empty box has no
            // first item, so it falls into the accept branch.
            val item = box?.paymentInstruments?.firstOrNull()
            val lastAction = item?.custodianship

            // && binds tighter than ||, so REJECT on either a HANDOVER or a RETURN counts as
            // denied.
            if (lastAction?.action == "HANDOVER" && lastAction?.status == "REJECT" ||
                lastAction?.action == "RETURN" && lastAction?.status == "REJECT") {

                val reason = lastAction?.description
                // A blank reason hides the field and clears its text, so an earlier box's reason
                // does not stay on screen.
                if (!reason.isNullOrBlank()) {
                    binding!!.reason.visibility = View.VISIBLE
                    binding!!.reason.text = reason
                } else {
                    binding!!.reason.visibility = View.GONE
                    binding!!.reason.text = null
                }

                binding!!.deniedTextView.visibility = View.VISIBLE
                binding!!.undoBtn.visibility = View.VISIBLE
                binding!!.denyBtn.visibility = View.GONE
                binding!!.acceptBtn.visibility = View.GONE
            } else {
                binding!!.denyBtn.visibility = if (configuration.configuration.srfDenyAvailable) View.VISIBLE else View.GONE
                binding!!.acceptBtn.visibility = View.VISIBLE

                binding!!.reason.visibility = View.GONE
                binding!!.deniedTextView.visibility = View.GONE
                binding!!.undoBtn.visibility = View.GONE
            }
        }

        // DetailsButtonClickListener mode 0 accepts and mode 1 undoes the denial. Deny and
        // back-navigation clicks go to ReceiveCardsDetailsClickListener with its own modes.
        binding!!.acceptBtn.setOnClickListener(DetailsButtonClickListener(this, 0))
        binding!!.denyBtn.setOnClickListener(ReceiveCardsDetailsClickListener(this, 0))
        binding!!.undoBtn.setOnClickListener(DetailsButtonClickListener(this, 1))
        binding!!.toolbar.root.setNavigationOnClickListener(ReceiveCardsDetailsClickListener(this, 1))
    }
}
