/*
 * Shows whether the selected beneficiary is eligible during a distribution and lets the operator
 * return to the home screen. onCreateView inflates the layout by hand, looks up each required
 * child view and builds the binding from them. onViewCreated wires the toolbar and OK button, then
 * renders every emission of the shared distribution state into the views. Leaving through the back
 * action also resets the distribution in the shared view model.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.databinding.EligibilityCheckBeneficiaryScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryAdditionalInfo

class EligibilityCheckBeneficiaryScreen : BaseDistributeScreen() {

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! uses in onViewCreated and
     * in the state observer depend on that window.
     */
    private var binding: EligibilityCheckBeneficiaryScreenBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.eligibility_check_beneficiary_screen, container, false)

        // Finds a child view that the layout must contain, failing with the missing view's resource name
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val beneficiaryInfo = requireChildView<BeneficiaryInfoView>(R.id.beneficiaryInfo)
        val cardInfoTextView = requireChildView<TextView>(R.id.cardInfoTextView)
        val cardLayout = requireChildView<ConstraintLayout>(R.id.cardLayout)
        val eligibilityBarrier = requireChildView<Barrier>(R.id.eligibilityBarrier)
        val eligibilityLabel = requireChildView<TextView>(R.id.eligibilityLabel)
        val okBtn = requireChildView<MaterialButton>(R.id.okBtn)
        val pinInfoTextView = requireChildView<TextView>(R.id.pinInfoTextView)
        val pinLayout = requireChildView<ConstraintLayout>(R.id.pinLayout)
        val progressBar = requireChildView<ProgressBar>(R.id.progressBar)
        val toolbar = requireChildView<Toolbar>(R.id.toolbar)
        val toolbarTitle = requireChildView<TextView>(R.id.toolbarTitle)

        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        val newBinding = EligibilityCheckBeneficiaryScreenBinding(
            view as LinearLayout, beneficiaryInfo, cardInfoTextView, cardLayout, eligibilityBarrier,
            eligibilityLabel, okBtn, pinInfoTextView, pinLayout, progressBar, toolbar, toolbarTitle
        )
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment object
        // itself may stay alive on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        // Replaces the navigation click installed by setupWithNavController, so the toolbar's up
        // arrow goes through onBackPressed and also resets the distribution.
        binding!!.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding!!.okBtn.setOnClickListener {
            // Non-inclusive pop: homeScreen stays on the stack and every destination above it is
            // removed.
            findNavController().popBackStack(R.id.homeScreen, false)
        }

        // Each emission redraws the whole screen from the state, so the views carry nothing over
        // except what a branch below leaves untouched.
        observe(distributeSharedVm.state) {
            binding!!.apply {
                // While loading, only the progress bar shows, and the label and OK button stay
                // hidden until loading ends.
                progressBar.isVisible = it.isLoading
                eligibilityLabel.isVisible = !it.isLoading
                okBtn.isVisible = !it.isLoading
                // A section shows only for a non-blank number, so a null card, a null number or "
                // " all hide it.
                cardLayout.isVisible = !it.selectedHouseholdCard?.number.isNullOrBlank()
                pinLayout.isVisible = !it.selectedHouseholdPin?.number.isNullOrBlank()

                // With a household id set, the label is the "should receive" text and this branch
                // leaves the card and PIN info views as they were.
                eligibilityLabel.text =
                    if (it.selectedHouseholdId != null) getString(R.string.beneficiary_should_receive)
                    else {
                        // Each branch sets the visibility of both info lines and yields the label
                        // text as its value.
                        when (val result = it.beneficiaryAdditionalInfo) {
                            is BeneficiaryAdditionalInfo.Found -> {
                                cardInfoTextView.isVisible = true
                                pinInfoTextView.isVisible = true
                                // A null or blank card number shows the office message with
                                // cardOfficeName, and any other value is shown in the card text,
                                // e.g. "" gives the office message.
                                result.cardNumber.let { number ->
                                    if (number.isNullOrBlank()) {
                                        cardInfoTextView.text =
                                            getString(
                                                R.string.card_was_not_taken_from_the_office,
                                                result.cardOfficeName
                                            )
                                    } else {
                                        cardInfoTextView.text = getString(R.string.for_card_placeholder, result.cardNumber)
                                    }
                                }
                                // Same choice as for the card, using pinNumber and pinOfficeName.
                                result.pinNumber.let { number ->
                                    if (number.isNullOrBlank()) {
                                        pinInfoTextView.text =
                                            getString(
                                                R.string.pin_was_not_taken_from_the_office,
                                                result.pinOfficeName
                                            )
                                    } else {
                                        pinInfoTextView.text = getString(R.string.for_pin_placeholder, result.pinNumber)
                                    }
                                }

                                // Found means the beneficiary exists but belongs to another
                                // distribution site, and this becomes the label.
                                getString(R.string.this_beneficiary_is_out_of_your_distribution_site)
                            }
                            is BeneficiaryAdditionalInfo.NoPiDuringEventStatus -> {
                                cardInfoTextView.isVisible = false
                                pinInfoTextView.isVisible = false
                                getString(R.string.this_beneficiary_has_no_PI_during_this_event)
                            }
                            is BeneficiaryAdditionalInfo.Failed -> {
                                cardInfoTextView.isVisible = false
                                pinInfoTextView.isVisible = false
                                getString(R.string.this_beneficiary_has_no_PI_in_this_distribution_site)
                            }
                            // With no additional info, the label is empty and both info lines are
                            // hidden.
                            null -> {
                                cardInfoTextView.isVisible = false
                                pinInfoTextView.isVisible = false
                                ""
                            }
                        }
                    }
                beneficiaryInfo.apply {
                    // The name is passed as null when there is no beneficiary in the state.
                    setBeneficiaryName(it.beneficiary?.name)
                    // The list is the unique identifiers (none when null) followed by the
                    // document, when there is one.
                    addDocuments(
                        documentHelper.documentTypeFor(it.beneficiary?.idType).label(),
                        it.uniqueIdentifiers.orEmpty() + listOfNotNull(it.document)
                    )
                }

            }
        }
    }

    /**
     * The base back handling runs first, then the shared distribution state is cleared so a later
     * distribution starts fresh.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        distributeSharedVm.apply {
            resetDistribution()
        }
    }
}
