/*
 * Shows the distribution screen's document and household sections, each as either a dashed scan
 * prompt or a matched summary. The layout is inflated by hand: each required child is checked and
 * the needed views are gathered into a binding that lives from onCreateView to onDestroyView.
 * Every state emitted by the shared view model redraws both sections, the progress bar and the
 * proceed button. The document area, household area and proceed button get click listeners that
 * call back into this screen.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import app.ui.binding.DistributeScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsHouseholdClickListener as ScreenClickListener
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.ScreenClickListener as SYScopecardsDistributionScreenClickListener

class SYScopecardsDistributionScreen : BaseSYScopecardsDistributionScreen() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access below relies on
     * running inside that window.
     */
    private var binding: DistributeScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sy_scopecards_distribute_screen, container, false)
        // Required child views are checked in layout order; the first missing one aborts with its resource name.
        fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val distributeToolbarTitle = requireChild(R.id.distributeToolbarTitle) as TextView
        val documentLayout = requireChild(R.id.documentLayout) as ConstraintLayout
        requireChild(R.id.documentMatched) as TextView
        val householdLayout = requireChild(R.id.householdLayout) as ConstraintLayout
        requireChild(R.id.householdMatched) as TextView
        val householdMatchedGroup = requireChild(R.id.householdMatchedGroup) as Group
        val matchedDocumentGroup = requireChild(R.id.matchedDocumentGroup) as Group
        val matchedHouseholdId = requireChild(R.id.matchedHouseholdId) as TextView
        requireChild(R.id.matchedHouseholdLabel) as TextView
        val matchedIdNumber = requireChild(R.id.matchedIdNumber) as TextView
        val matchedIdType = requireChild(R.id.matchedIdType) as TextView
        val proceedBtn = requireChild(R.id.proceedBtn) as Button
        val progressBar = requireChild(R.id.progressBar) as ProgressBar
        requireChild(R.id.scanDocumentDescription) as TextView
        val scanDocumentGroup = requireChild(R.id.scanDocumentGroup) as Group
        requireChild(R.id.scanDocumentLabel) as TextView
        requireChild(R.id.scanDocumentPlus) as TextView
        requireChild(R.id.scanHouseholdDescription) as TextView
        val scanHouseholdGroup = requireChild(R.id.scanHouseholdGroup) as Group
        requireChild(R.id.scanHouseholdLabel) as TextView
        requireChild(R.id.scanHouseholdPlus) as TextView
        requireChild(R.id.toolbar) as Toolbar
        // The inflated root itself must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        // The labels, descriptions, plus signs and toolbar are only checked for presence above and
        // are not stored in the binding.
        binding = DistributeScreenBinding(
            root,
            distributeToolbarTitle,
            documentLayout,
            householdLayout,
            householdMatchedGroup,
            matchedDocumentGroup,
            matchedHouseholdId,
            matchedIdNumber,
            matchedIdType,
            proceedBtn,
            progressBar,
            scanDocumentGroup,
            scanHouseholdGroup,
            1
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy after
        // its view is gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // While the fragment is detached, activity is null and the call is skipped.
        activity?.let { NetworkUtils.onScreenResumed(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.liveData) { state ->
            binding!!.progressBar.isVisible = state.isLoading
            binding!!.proceedBtn.isVisible = state.selectedHouseholdName != null
            // The document counts as matched when there is a beneficiary or pending verification
            // beneficiaries exist; a match disables the document area and swaps the scan prompt
            // for the matched summary.
            val isBeneficiaryAvailable =
                state.beneficiary != null || state.hasPendingVerificationBeneficiaries()
            binding!!.documentLayout.isEnabled = !isBeneficiaryAvailable
            binding!!.scanDocumentGroup.isVisible = !isBeneficiaryAvailable
            binding!!.matchedDocumentGroup.isVisible = isBeneficiaryAvailable
            binding!!.matchedIdNumber.text = state.idNumber
            // The ID type comes from the beneficiary, otherwise from the first pending
            // beneficiary; with neither, null is passed to the lookup.
            binding!!.matchedIdType.text = documentHelper.findDocumentByType(
                state.beneficiary?.idType ?: state.pendingVerificationBeneficiaries?.firstOrNull()?.idType
            ).label
            binding!!.documentLayout.background = requireContext().run {
                if (isBeneficiaryAvailable) {
                    ContextCompat.getDrawable(this, R.drawable.background_round_lightgray_border)
                } else {
                    ContextCompat.getDrawable(this, R.drawable.background_scan_dashed)
                }
            }
            // Example: if the first household membership has householdId "  ", isNullOrBlank is
            // true, so the section is enabled only when pending beneficiaries exist; otherwise it
            // is drawn at alpha 0.3 and cannot be clicked.
            val isHouseholdEnabled = state.beneficiary?.householdMembership?.firstOrNull()
                ?.householdId.isNullOrBlank().not() || state.hasPendingVerificationBeneficiaries()
            val isHouseholdMatched = state.selectedHouseholdName.isNullOrBlank().not()
            binding!!.householdLayout.alpha = if (isHouseholdEnabled) 1.0f else 0.3f
            // Once a household name is selected, the area cannot be clicked again until the name
            // is cleared.
            binding!!.householdLayout.isEnabled = isHouseholdEnabled && isHouseholdMatched.not()
            binding!!.scanHouseholdGroup.isVisible = isHouseholdMatched.not()
            binding!!.householdMatchedGroup.isVisible = isHouseholdMatched
            binding!!.matchedHouseholdId.text = state.selectedHouseholdName
            binding!!.householdLayout.background = requireContext().run {
                if (isHouseholdMatched) {
                    ContextCompat.getDrawable(this, R.drawable.background_round_lightgray_border)
                } else {
                    ContextCompat.getDrawable(this, R.drawable.background_scan_dashed)
                }
            }
        }

        // The document area and the proceed button share one listener class and are told apart by
        // action code, 0 and 1 here.
        binding!!.documentLayout.setOnClickListener(
            SYScopecardsDistributionScreenClickListener(
                this,
                0
            )
        )
        binding!!.householdLayout.setOnClickListener(
            ScreenClickListener(
                25,
                this
            )
        )
        binding!!.proceedBtn.setOnClickListener(
            SYScopecardsDistributionScreenClickListener(
                this,
                1
            )
        )
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
