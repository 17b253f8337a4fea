package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.DistributeScreensBinding
import distribution.flow2.SYScopecardsTeldaTixSharedData as TeldaTixSharedData
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils

class SYScopecardsDistributionBeneficiaryScreen :
    BaseSYScopecardsDistributionScreen() {
    /**
     * Null until the first sharedState emission. Until then both distribute clicks do nothing.
     */
    private var state: TeldaTixSharedData? = null
    private var binding: DistributeScreensBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DistributeScreensBinding.inflate(inflater, container)
        // binding is non-null only between onCreateView and onDestroyView. The listeners and
        // observer below rely on that.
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
        binding!!.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Same call as the distribute button. Both pass the current state fields to
        // viewModel.distribute.
        binding!!.scanCardLayout.setOnClickListener {
            state?.apply {
                viewModel.distribute(
                    cardPaymentInstrument,
                    enteredIdNumber,
                    enteredId,
                    beneficiary,
                    sendDocumentTypeId,
                )
            }
        }

        binding!!.cameraScanButton.setOnClickListener {
            // Leaves this screen and clears the flow state rather than starting a scan here.
            resetAndPopBack()
        }

        binding!!.distributeBtn.setOnClickListener {
            state?.apply {
                viewModel.distribute(
                    cardPaymentInstrument,
                    enteredIdNumber,
                    enteredId,
                    beneficiary,
                    sendDocumentTypeId,
                )
            }
        }

        observe(viewModel.sharedState) { sharedState ->
            state = sharedState
            binding!!.progressBar.isVisible = sharedState.isLoading
            binding!!.divider.setBeneficiaryName(sharedState.beneficiary?.name)
            // The household name is wrapped as a document so it shows with the others. A missing
            // name becomes an empty value.
            binding!!.divider.addDocuments(
                idType = documentHelper.getDocumentByType(sharedState.beneficiary?.idType).displayName,
                acceptedDocuments =
                    listOf(
                        documentHelper
                            .createDocument("HOUSEHOLD_NAME")
                            .apply { value = sharedState.selectedHouseholdName ?: "" },
                        sharedState.document,
                    ),
            )
            val card = sharedState.selectedHouseholdCard
            binding!!.cardInfo.setCardInfo(
                cardTypeName = configuration.configuration.countryOptions.scopeCards,
                cardId = sharedState.selectedHouseholdId,
                digitInBatch =
                    getString(
                        R.string.batch_placeholder,
                        card?.getBatch(),
                        card?.getDpId(),
                    ),
                digitInSerialNumber =
                    NetworkUtils.formatCode(
                        card?.serialNumber
                            ?: card?.cardNumber,
                    ),
                expiryDate = card?.expiry,
                null,
            )

            binding!!.witnessesRecyclerView.isGone = true

            // The distribute button and scanned-card layout appear only once a card payment
            // instrument is in state.
            val showCard = state?.cardPaymentInstrument != null
            binding!!.distributeBtn.isVisible = showCard
            binding!!.cardScannedLayout.isVisible = showCard

            // These visibilities are set again on every emission, so they always end in this fixed
            // layout.
            binding!!.photoMatchLayout.root.isGone = true
            binding!!.selectBeneficiaryLayout.isVisible = false
            binding!!.scanCardLayout.isVisible = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }
}
