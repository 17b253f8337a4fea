/*
 * Shows the beneficiary step of card distribution. It renders the view model's shared state, lets
 * the user scan the household's card, and starts distribution once a card instrument is present.
 * Each state emission is cached so the distribute click reads the latest values. The view binding
 * exists only between view creation and destruction.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.DistributeCardsBeneficiaryScreenBinding as DistributeScreensBinding
import distribution.SYScopecardsTeldaTixSharedData as TeldaTixSharedData
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class SYScopecardsDistributionBeneficiaryScreen :
    BaseSYScopecardsDistributionScreen() {
    /**
     * Holds the latest shared state and is null until the first emission. While it is null, the
     * distribute button does nothing.
     */
    private var state: TeldaTixSharedData? = null
    /** The flow state last shown, for the screen's click listener. */
    internal val sharedData get() = state
    private var binding: DistributeScreensBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is cleared in onDestroyView, so the non-null assertions below hold only
        // while the view exists.
        binding = DistributeScreensBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(
            findNavController(),
            appBarConfiguration,
        )
        // Replaces the listener that setupWithNavController installs, so the up arrow only
        // navigates up.
        binding!!.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // The card area opens the scanner for the household's card.
        binding!!.scanCardLayout.setOnClickListener {
            viewModel.openDocumentScanner(ScanType.CARD_SCAN, null)
        }

        // This button starts no scan here. It resets the flow and pops back to the distribute
        // screen.
        binding!!.cameraScanButton.setOnClickListener {
            resetAndPopBack()
        }

        binding!!.distributeBtn.setOnClickListener {
            // Passes the cached card instrument and identity values with a null document-type
            // flag. distribute stops early if the instrument is null.
            state?.apply {
                viewModel.distribute(
                    cardPaymentInstrument,
                    idNumber,
                    beneficiaryId,
                    beneficiary,
                    null,
                )
            }
        }

        observe(viewModel.sharedState) { sharedState ->
            state = sharedState
            binding!!.progressBar.isVisible = sharedState.isLoading
            binding!!.beneficiaryInfo.setBeneficiaryName(sharedState.beneficiary?.name)
            // The first row is built from the selected household name, or from an empty string
            // when there is none. The state's own document follows it.
            binding!!.beneficiaryInfo.addDocuments(
                documentHelper.findDocumentByType(sharedState.beneficiary?.idType).displayName(),
                documents =
                    listOf(
                        documentHelper
                            .createDocument("HOUSEHOLD_NAME")
                            .apply { value = sharedState.selectedHouseholdName ?: "" },
                        sharedState.document,
                    ),
            )
            val card = sharedState.selectedHouseholdCard
            // The batch text comes from box number and sequence. The code shown is the serial
            // number, or the card number when the serial is null.
            binding!!.cardInfo.setCardInfo(
                configuration.configuration.verifyPreAssignedPI.cardInformationTemplate,
                sharedState.selectedHouseholdId,
                    getString(
                        R.string.batch_placeholder,
                        card?.boxNumber,
                        card?.sequence,
                    ),
                    NetworkUtils.formatCode(
                        card?.serialNumber
                            ?: card?.cardNumber,
                    ),
                card?.expiryDate,
                null,
            )

            binding!!.witnessesRecyclerView.isGone = true

            // The distribute button and scanned-card area appear only once a card instrument is
            // set. Witnesses, photo match and beneficiary selection stay hidden.
            val showCard = state?.cardPaymentInstrument != null
            binding!!.distributeBtn.isVisible = showCard
            binding!!.cardScannedLayout.isVisible = showCard

            binding!!.photoMatchLayout.root.isGone = true
            binding!!.selectBeneficiaryLayout.isVisible = false
            binding!!.scanCardLayout.isVisible = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
