/*
 * Shows the form for registering a new beneficiary during a food distribution. It inflates the
 * form, checks every required view and keeps the inputs in a binding. It then attaches per-field
 * text watchers and a gender listener, each built with this fragment, and fills the fields from
 * any beneficiary the shared view model already holds. On every state emission the Add button is
 * enabled only when that beneficiary has a non-blank name, a household size above zero, a
 * non-empty phone and a gender. Add asks the view model to confirm the beneficiary, while Cancel
 * and back presses both ask it to go back.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import app.ui.binding.PSFoodDistributionNewBeneficiaryScreenBinding
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.R

class PSFoodDistributionNewBeneficiaryScreen : PSFoodTeldaTixBaseFragment() {

    /**
     * Set only when every required view is found and cleared in onDestroyView; _binding exposes
     * the same value, including null, to the watcher classes.
     */
    private var binding: PSFoodDistributionNewBeneficiaryScreenBinding? = null

    /** The binding under the name the household size watcher reads it by. */
    internal val _binding get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Consumes the back press and turns it into goBack, the same call the Cancel button makes.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            disbursementTeldaTixVM.goBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.ps_food_distribution_new_beneficiary_screen, container, false)
        // Looks up every required view; the id of the first missing one is reported
        var missingId = R.id.addBtn
        // For example, if genderRadioGroup is missing, the lookups from addBtn through genderLabel
        // succeed, missingId holds R.id.genderRadioGroup, and the exception names that view.
        val addBtn = ViewBindings.findChildViewById<View>(view, R.id.addBtn) as MaterialButton?
        if (addBtn != null) {
            missingId = R.id.alternateNameEditText
            val alternateNameEditText = ViewBindings.findChildViewById<View>(view, R.id.alternateNameEditText) as EditText?
            if (alternateNameEditText != null) {
                missingId = R.id.alternateNameLabel
                // Labels, radio buttons and the toolbar are checked for presence only and are not
                // kept in the binding; the gender choice is handled through genderRadioGroup's
                // listener.
                if ((ViewBindings.findChildViewById<View>(view, R.id.alternateNameLabel) as TextView?) != null) {
                    missingId = R.id.cancelBtn
                    val cancelBtn = ViewBindings.findChildViewById<View>(view, R.id.cancelBtn) as MaterialButton?
                    if (cancelBtn != null) {
                        missingId = R.id.femaleBtn
                        if ((ViewBindings.findChildViewById<View>(view, R.id.femaleBtn) as RadioButton?) != null) {
                            missingId = R.id.genderLabel
                            if ((ViewBindings.findChildViewById<View>(view, R.id.genderLabel) as TextView?) != null) {
                                missingId = R.id.genderRadioGroup
                                val genderRadioGroup =
                                    ViewBindings.findChildViewById<View>(view, R.id.genderRadioGroup) as RadioGroup?
                                if (genderRadioGroup != null) {
                                    missingId = R.id.householdSizeEditText
                                    val householdSizeEditText =
                                        ViewBindings.findChildViewById<View>(view, R.id.householdSizeEditText) as EditText?
                                    if (householdSizeEditText != null) {
                                        missingId = R.id.householdSizeLabel
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.householdSizeLabel) as TextView?) != null) {
                                            missingId = R.id.maleBtn
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.maleBtn) as RadioButton?) != null) {
                                                missingId = R.id.nameEditText
                                                val nameEditText =
                                                    ViewBindings.findChildViewById<View>(view, R.id.nameEditText) as EditText?
                                                if (nameEditText != null) {
                                                    missingId = R.id.nameLabel
                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.nameLabel) as TextView?) != null) {
                                                        missingId = R.id.newBeneficiaryMessageLabel
                                                        if ((ViewBindings.findChildViewById<View>(
                                                                view,
                                                                R.id.newBeneficiaryMessageLabel
                                                            ) as TextView?) != null
                                                        ) {
                                                            missingId = R.id.phoneNumberEditText
                                                            val phoneNumberEditText = ViewBindings.findChildViewById<View>(
                                                                view,
                                                                R.id.phoneNumberEditText
                                                            ) as EditText?
                                                            if (phoneNumberEditText != null) {
                                                                missingId = R.id.phoneNumberLabel
                                                                if ((ViewBindings.findChildViewById<View>(
                                                                        view,
                                                                        R.id.phoneNumberLabel
                                                                    ) as TextView?) != null
                                                                ) {
                                                                    missingId = R.id.progressBar
                                                                    val progressBar = ViewBindings.findChildViewById<View>(
                                                                        view,
                                                                        R.id.progressBar
                                                                    ) as ProgressBar?
                                                                    if (progressBar != null) {
                                                                        missingId = R.id.toolbar
                                                                        if ((ViewBindings.findChildViewById<View>(
                                                                                view,
                                                                                R.id.toolbar
                                                                            ) as Toolbar?) != null
                                                                        ) {
                                                                            missingId = R.id.toolbarTitle
                                                                            val toolbarTitle = ViewBindings.findChildViewById<View>(
                                                                                view,
                                                                                R.id.toolbarTitle
                                                                            ) as TextView?
                                                                            if (toolbarTitle != null) {
                                                                                // The root must be a ConstraintLayout; the binding
                                                                                // takes it followed by the nine kept views in its
                                                                                // constructor's order.
                                                                                val layout = view as ConstraintLayout
                                                                                binding = PSFoodDistributionNewBeneficiaryScreenBinding(
                                                                                    layout,
                                                                                    addBtn,
                                                                                    alternateNameEditText,
                                                                                    cancelBtn,
                                                                                    genderRadioGroup,
                                                                                    householdSizeEditText,
                                                                                    nameEditText,
                                                                                    phoneNumberEditText,
                                                                                    progressBar,
                                                                                    toolbarTitle,
                                                                                )
                                                                                return layout
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returns null, so inflation fails with the missing
        // view's resource name instead of returning a partly bound screen.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so whatever visibility the progress bar had
        // before is reset to GONE.
        binding!!.progressBar.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the title is static; the Add button's enabled state is recomputed by the observer
        // below.
        binding!!.toolbarTitle.text = getString(R.string.add_collector)
        // The emitted value is ignored; the check reads currentState(), so it sees whatever state
        // is current when the observer runs.
        observe(disbursementTeldaTixVM.stateLiveData) {
            // takeIf keeps the beneficiary only when every condition holds. A name "Ana",
            // household size 3, phone "123" and a set gender enable the button, while size 0, a
            // blank name such as "  ", an empty phone, no gender or no beneficiary at all disable
            // it.
            binding!!.addBtn.setEnabled((disbursementTeldaTixVM.currentState().newBeneficiary?.takeIf {
                it.name.isNullOrBlank()
                    .not() && it.name.isNotEmpty() && it.householdSize > 0 && it.phone.isNullOrEmpty()
                    .not() && it.gender != null
            }) != null)
        }
        binding!!.nameEditText.addTextChangedListener(PSFoodDistributionNewBeneficiaryNameWatcher(this))
        binding!!.genderRadioGroup.setOnCheckedChangeListener(
            PSFoodDistributionNewBeneficiaryGenderListener(this)
        )
        binding!!.alternateNameEditText.addTextChangedListener(
            PSFoodDistributionNewBeneficiarySurnameWatcher(this)
        )
        binding!!.householdSizeEditText.addTextChangedListener(
            PSFoodDistributionNewBeneficiaryAgeWatcher(this)
        )
        binding!!.phoneNumberEditText.addTextChangedListener(
            PSFoodDistributionNewBeneficiaryOptionalFieldWatcher(this)
        )
        // Cancel calls goBack directly, the same call the back-press callback from onCreate makes.
        binding!!.cancelBtn.setOnClickListener { disbursementTeldaTixVM.goBack() }
        // Add only asks the view model to confirm; while the beneficiary is incomplete the
        // observer keeps the button disabled, so it receives no clicks.
        binding!!.addBtn.setOnClickListener {
            disbursementTeldaTixVM.confirmNewBeneficiary()
        }

        // Prefilling runs after the watchers are attached, so each setText below also fires that
        // field's watcher, just as a typed edit would.
        disbursementTeldaTixVM.currentState().newBeneficiary?.name?.let {
            binding!!.nameEditText.setText(it)
        }
        disbursementTeldaTixVM.currentState().newBeneficiary?.alternateName?.let {
            binding!!.alternateNameEditText.setText(it)
        }
        // The size is written whenever a beneficiary exists, so a size of 0 appears as "0" rather
        // than an empty field.
        disbursementTeldaTixVM.currentState().newBeneficiary?.let {
            binding!!.householdSizeEditText.setText(it.householdSize.toString())
        }
        // Fields whose value is null stay as inflated, and no gender is restored into the radio
        // group from state here.
        disbursementTeldaTixVM.currentState().newBeneficiary?.phone?.let {
            binding!!.phoneNumberEditText.setText(it)
        }
    }
}

// The household size field, under the name the household size watcher clears.
internal val PSFoodDistributionNewBeneficiaryScreenBinding.householdSizeInput get() = householdSizeEditText
