/*
 * Shows the beneficiary found by a personal ID scan and the household card matched to them, and
 * lets the operator confirm the distribution. Every state from the personal ID view model is
 * cached in `state`, so the click listeners and updateVisibility act on the latest value. On
 * distribute, the beneficiary and scanned ID are merged into the card form held by the
 * CardDistributionSharedViewModel, which lives in the card distribution nav graph's store, and the
 * flow moves on to the signature step. The binding exists only between onCreateView and
 * onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.PersonalIdBeneficiaryBinding
import injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.toEmptyString
import pl.velvenix.wfppit.main.ViewModelCreator
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.CardDistributionSharedViewModel
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import zenravik.PersonalIdZenraVikData

class NEPersonalIdBeneficiaryScreen : NEPersonalIdVerifyBaseScreen() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<CardDistributionSharedViewModel>
    lateinit var viewModel2: CardDistributionSharedViewModel

    /** The two factories under the names the screen's injector sets; onCreate hands them on. */
    lateinit var payoutVmFactory: ViewModelFactory<NEPersonalIdZenraVikViewModel>
    lateinit var sectionVmFactory: ViewModelFactory<CardDistributionSharedViewModel>

    private var binding: PersonalIdBeneficiaryBinding? = null
    /** The screen's binding, for its click listener. */
    internal val beneficiaryBinding get() = binding
    private var state: PersonalIdZenraVikData? = null

    /**
     * Injection must fill both factories before this runs, because they are copied here and
     * onViewCreated reads viewModelFactory. The system back press is routed to viewModel.onBack
     * instead of the default pop.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vmFactory = payoutVmFactory
        viewModelFactory = sectionVmFactory
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PersonalIdBeneficiaryBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = viewModelFactory
        val navController = findNavController()
        val rootView = this.view
        // The shared view model lives in the store of the card distribution nav graph
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.ne_cards_distribution_flow_navigation) }
        // getBackStackEntry runs only when storeProducer is called, which happens right below. It
        // throws if the card distribution graph is not on the back stack.
        val storeProducer = { backStackEntry.value.viewModelStore }
        viewModel2 = ViewModelCreator.createViewModel(
            ViewModelProvider(storeProducer(), factory),
            CardDistributionSharedViewModel::class.java,
            navController,
            rootView,
        )

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener { viewModel.onBack() }

        // Each time the view is created, scanType is forced back to CARD_SCAN.
        viewModel.state = viewModel.state.copy(scanType = ScanType.CARD_SCAN)

        // Toggling the chip only re-runs the visibility rules, and the distribute button follows
        // the chip's checked state.
        binding!!.photoMatchLayout.chipGroup.setOnCheckedChangeListener { _, _ ->
            updateVisibility()
        }
        binding!!.distributeBtn.setOnClickListener {
            // Taps that come before the first state arrives are ignored.
            val stateNow = state ?: return@setOnClickListener
            // copy keeps the other card form fields and replaces only the beneficiary and its
            // scanned ID.
            viewModel2.setCardForm(stateNow.householdCardForm.copy(
                beneficiary = stateNow.beneficiary,
                beneficiaryId = stateNow.scannedBeneficiaryId,
            ))
            viewModel.navigateToPersonalIdSignature()
        }
        binding!!.scanCardLayout.setOnClickListener {
            // Asks for the card scan step by changing the screen field in the state; nothing here
            // navigates directly.
            viewModel.state = viewModel.state.copy(screen = PersonalIdVerifyScreen.VERIFY_CARD_SCAN)
        }
        binding!!.cancelButton.setOnClickListener {
            NEPersonalIdVerifyMethodNavigation(this).invoke()
        }

        observe(viewModel.stateLiveData) { state ->
            this.state = state

            val documentType = viewModel.state.beneficiary?.idDocumentType
            val label = viewModel.idDocumentLabels.getIdDocumentLabel(documentType).text()

            binding!!.beneficiaryInfo.apply {
                setBeneficiaryName(state.beneficiary?.name)
                addDocument(state.scannedBeneficiaryId, label)
            }

            // The old box number wins when present, e.g. boxOldNumber "12" and boxNumber "34" give
            // "12". If there is no selected card, the null goes through toEmptyString.
            val box = state.selectedHouseholdCard?.run {
                boxOldNumber ?: boxNumber
            }.toEmptyString()
            binding!!.cardInfo.setBoxNumber(box)

            updateVisibility()
        }
    }

    private fun updateVisibility() {
        // With no state yet, the progress bar, the scanned card layout and the photo match layout
        // stay hidden.
        val state = state

        binding!!.progressBar.visibility =
            if (state?.isLoading == true) View.VISIBLE else View.GONE
        binding!!.photoMatchLayout.root.visibility = View.GONE
        binding!!.distributeBtn.visibility =
            if (binding!!.photoMatchLayout.chip.isChecked) View.VISIBLE else View.GONE
        binding!!.cardScannedLayout.visibility =
             if (state?.isCardMatched == true) View.VISIBLE else View.GONE
        // This assignment decides the photo match layout's final visibility, so it shows only for
        // a matched card.
        binding!!.photoMatchLayout.root.visibility =
            if (state?.isCardMatched == true) View.VISIBLE else View.GONE
    }
}
