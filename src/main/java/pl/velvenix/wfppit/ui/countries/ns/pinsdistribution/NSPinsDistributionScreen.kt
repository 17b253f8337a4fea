/*
 * Shows a two-step pins distribution screen: first match an identity document, then a household.
 * Each state emission recomputes every view. The document area locks once a beneficiary exists.
 * The household area is enabled only when the beneficiary has a non-blank household ID and none
 * has been scanned yet. The proceed button appears once householdId is non-null. Clicks go to
 * NSPinsDistributionClickListener with codes 0, 2 and 1, and the network state is checked on every
 * resume.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.DistributeScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.checkNetworkState

class NSPinsDistributionScreen : AbstractScreenFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the `!!` uses depend on that.
     */
    private var binding: DistributeScreenBinding? = null

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DistributeScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips the check when the fragment is not attached to an activity.
        activity?.checkNetworkState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.distributeToolbarTitle.text = resources.getText(R.string.pins_distribution)
        observe(viewModel.state) { state ->
            binding!!.apply {
                progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                proceedButton.visibility = if (state.householdId != null) View.VISIBLE else View.GONE
                val hasDocument = state.beneficiary != null
                // Once a beneficiary is known, the area is disabled, so touches no longer reach
                // its click listener.
                documentLayout.isEnabled = !hasDocument
                scanDocumentGroup.visibility = if (!hasDocument) View.VISIBLE else View.GONE
                matchedDocumentGroup.visibility = if (hasDocument) View.VISIBLE else View.GONE
                matchedIdNumber.text = state.idNumber
                // Keeps only documents whose number equals state.idNumber; singleOrNull returns
                // null for zero matches or for more than one, e.g. two documents with the same
                // number, and also when beneficiary is null.
                val documentType = documentHelper.findDocumentType(
                    state.beneficiary?.personalDocuments?.filter { document ->
                        document.idNumber == state.idNumber
                    }?.singleOrNull()?.idType
                ).displayName()
                matchedIdType.text = documentType
                documentLayout.background = if (hasDocument) ContextCompat.getDrawable(requireContext(), R.drawable.background_round_lightgray_border) else ContextCompat.getDrawable(requireContext(), R.drawable.background_scan_dashed)
                // Only the first household membership counts; a missing or blank ID gives false,
                // so the area is dimmed to 0.3 alpha and disabled.
                val hasHousehold = state.beneficiary?.householdMembership?.firstOrNull()?.householdId?.isNotBlank() == true
                // Example: householdId "" gives false, so the scan group stays visible and the
                // matched group stays hidden.
                val hasScannedHousehold = state.householdId != null && state.householdId.isNotBlank()
                householdLayout.apply {
                    alpha = if (hasHousehold) 1f else 0.3f
                    isEnabled = hasHousehold && !hasScannedHousehold
                }
                scanHouseholdGroup.visibility = if (!hasScannedHousehold) View.VISIBLE else View.GONE
                householdMatchedGroup.visibility = if (hasScannedHousehold) View.VISIBLE else View.GONE
                matchedHouseholdId.text = state.householdId
                householdLayout.background = if (hasScannedHousehold) {
                    ContextCompat.getDrawable(requireContext(), R.drawable.background_round_lightgray_border)
                } else {
                    ContextCompat.getDrawable(requireContext(), R.drawable.background_scan_dashed)
                }
            }
        }
        binding!!.apply {
            // The int tells the shared listener which view was tapped: 0 for the document area, 2
            // for the household area, 1 for proceed.
            documentLayout.setOnClickListener(NSPinsDistributionClickListener(this@NSPinsDistributionScreen, 0))
            householdLayout.setOnClickListener(NSPinsDistributionClickListener(this@NSPinsDistributionScreen, 2))
            proceedButton.setOnClickListener(NSPinsDistributionClickListener(this@NSPinsDistributionScreen, 1))
        }
    }

}
