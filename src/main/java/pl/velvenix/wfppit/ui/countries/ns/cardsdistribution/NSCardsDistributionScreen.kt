/*
 * Runs the two-step card distribution screen, where the user first scans an identity document and
 * then a household, and proceed becomes possible once a household is matched. Every emission of
 * viewModel.state rewrites visibility, enabled state, alpha, texts and card backgrounds from
 * scratch. Taps only call the view model, and their results come back through the same state. The
 * binding exists only between onCreateView and onDestroyView, and all UI work happens inside that
 * window.
 */
package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.DistributeScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils

class NSCardsDistributionScreen : BaseNSCardsDistributionFragment() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the !! accesses in onViewCreated and
     * the observer depend on that window.
     */
    var binding: DistributeScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DistributeScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            // Runs on every return to the foreground and is skipped while the fragment has no
            // activity.
            NetworkUtils.checkConnection(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observer who is observing the viewModel.state that is changing the UI when state changes.
        observe(viewModel.state) {
            binding!!.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            binding!!.proceedBtn.visibility = if (it.householdId != null) View.VISIBLE else View.GONE

            // A non-null beneficiary is the only signal used for a successful document scan.
            val isDocumentScannedSuccessfully = it.beneficiary != null

            binding!!.apply {
                // After a successful scan the document card is disabled, so it stops accepting
                // taps and a second scan cannot start.
                documentLayout.isEnabled = !isDocumentScannedSuccessfully
                scanDocumentGroup.visibility = if (!isDocumentScannedSuccessfully) View.VISIBLE else View.GONE
                matchedDocumentGroup.visibility = if (isDocumentScannedSuccessfully) View.VISIBLE else View.GONE
            }

            binding!!.matchedIdNumber.text = it.idNumber
            // The type label comes from the beneficiary's document whose idNumber equals the
            // state's idNumber; singleOrNull gives null when none or more than one match, so
            // documentType then receives a null idType.
            binding!!.matchedIdType.text = documentHelper.documentType(it.beneficiary?.personalDocuments?.singleOrNull {
                    item -> item.idNumber == it.idNumber}?.idType).label()

            val documentRectangleColor = requireContext().run {
                if (isDocumentScannedSuccessfully) {
                    ContextCompat.getDrawable(this, R.drawable.background_round_lightgray_border)
                } else {
                    ContextCompat.getDrawable(this, R.drawable.background_scan_dashed)
                }
            }
            binding!!.documentLayout.background = documentRectangleColor

            // The household card only becomes usable when the beneficiary's first household
            // membership has a non-blank householdId. For example, an empty or "  " id dims the
            // card to 0.3 alpha and disables it.
            val showMatchingHousehold = it.beneficiary?.householdMembership?.firstOrNull()?.householdId.isNullOrBlank().not()
            val showMatchedHousehold = it.householdId.isNullOrBlank().not()

            binding!!.apply {
                householdLayout.alpha = if (showMatchingHousehold) 1F else 0.3F
                // The card is also disabled once a household id is matched; "!= true" on this
                // non-null Boolean acts as plain negation.
                householdLayout.isEnabled = showMatchingHousehold && showMatchedHousehold != true
                scanHouseholdGroup.visibility = if (showMatchedHousehold != true) View.VISIBLE else View.GONE
                householdMatchedGroup.visibility = if (showMatchedHousehold) View.VISIBLE else View.GONE
            }

            binding!!.matchedHouseholdId.text = it.householdId

            // Uses the same drawable rule as the document card: a bordered background once
            // matched, dashed while still waiting for a scan.
            val roundRectColor = requireContext().let { getCardViewHeader ->
                if (showMatchedHousehold) {
                    ContextCompat.getDrawable(getCardViewHeader, R.drawable.background_round_lightgray_border)
                } else {
                    ContextCompat.getDrawable(getCardViewHeader, R.drawable.background_scan_dashed)
                }
            }

            binding!!.householdLayout.background = roundRectColor
        }

        binding!!.apply {
            documentLayout.setOnClickListener {
                viewModel.scanDocument()
            }

            householdLayout.setOnClickListener {
                viewModel.scanHousehold()
            }

            proceedBtn.setOnClickListener {
                viewModel.proceed()
            }
        }
    }
}
