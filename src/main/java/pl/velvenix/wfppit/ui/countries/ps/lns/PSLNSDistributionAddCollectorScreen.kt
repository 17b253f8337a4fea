/*
 * Shows a form for adding a new beneficiary during a distribution, with fields for name, status,
 * children under 5, phone number and head of household. onCreateView builds the view binding by
 * hand, and onViewCreated attaches text watchers, spinner and button listeners, then fills the
 * fields from the flow view model's outOfTheListNewBeneficiary. A LiveData observer on the view
 * model's state turns the add button on or off and shows the progress bar. The back button
 * discards the draft beneficiary before navigating back. The binding field is only set between
 * onCreateView and onDestroyView, and every binding!! access depends on that window.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import pl.velvenix.wfppit.cbt.databinding.PsLnsDistributionAddCollectorScreenBinding as AddCollectorBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.ui.countries.ps.lns.AddCollectorAddListener as DistributionClickListener
import pl.velvenix.wfppit.ui.countries.ps.lns.AddCollectorCancelListener as ScreenClickListener
import pl.velvenix.wfppit.ui.countries.ps.lns.PregnancyStatusSelectedListener as PSLNSPregnancyStatusSelectedListener
import androidx.viewbinding.ViewBindings

/**
 * Relies on the base screen for getFlowViewModel() and observe(), which tie this form to the
 * shared distribution flow.
 */
class PSLNSDistributionAddCollectorScreen : BasePSLNSDistributionScreen() {

    /**
     * Holds views that belong to the current view hierarchy, so code must read it only while that
     * view exists.
     */
    var binding: AddCollectorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when the fragment is destroyed. The draft is discarded first so
        // it does not reappear when this screen opens again.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            getFlowViewModel().discardNewBeneficiary()
            getFlowViewModel().navigateBack()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.ps_lns_distribution_add_collector_screen, container, false)
        // id of the view that is looked up next, reported if it is missing
        var missingId = R.id.addBtn
        // Each lookup leaves the run block early on null, and missingId then still holds that
        // view's id. For example, if nameLabel is absent, the code falls through to the throw
        // below with missingId set to R.id.nameLabel. When every lookup succeeds, the function
        // returns from inside the block.
        run {
            val addBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.addBtn) ?: return@run
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelBtn) ?: return@run
            missingId = R.id.childrenUnder5EditText
            val childrenUnder5EditText =
                ViewBindings.findChildViewById<EditText>(view, R.id.childrenUnder5EditText) ?: return@run
            missingId = R.id.childrenUnder5FieldStatus
            val childrenUnder5FieldStatus =
                ViewBindings.findChildViewById<ImageView>(view, R.id.childrenUnder5FieldStatus) ?: return@run
            missingId = R.id.childrenUnder5Label
            val childrenUnder5Label =
                ViewBindings.findChildViewById<TextView>(view, R.id.childrenUnder5Label) ?: return@run
            missingId = R.id.headOfHouseholdEditText
            val headOfHouseholdEditText =
                ViewBindings.findChildViewById<EditText>(view, R.id.headOfHouseholdEditText) ?: return@run
            missingId = R.id.headOfHouseholdLabel
            val headOfHouseholdLabel =
                ViewBindings.findChildViewById<TextView>(view, R.id.headOfHouseholdLabel) ?: return@run
            missingId = R.id.nameEditText
            val nameEditText = ViewBindings.findChildViewById<EditText>(view, R.id.nameEditText) ?: return@run
            missingId = R.id.nameLabel
            val nameLabel = ViewBindings.findChildViewById<TextView>(view, R.id.nameLabel) ?: return@run
            missingId = R.id.newBeneficiaryMessageLabel
            val newBeneficiaryMessageLabel =
                ViewBindings.findChildViewById<TextView>(view, R.id.newBeneficiaryMessageLabel) ?: return@run
            missingId = R.id.phoneNumberEditText
            val phoneNumberEditText =
                ViewBindings.findChildViewById<EditText>(view, R.id.phoneNumberEditText) ?: return@run
            missingId = R.id.phoneNumberLabel
            // The phone number label must exist, but the code only checks for it and does not keep
            // the result.
            ViewBindings.findChildViewById<TextView>(view, R.id.phoneNumberLabel) ?: return@run
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) ?: return@run
            missingId = R.id.statusLabel
            val statusLabel = ViewBindings.findChildViewById<TextView>(view, R.id.statusLabel) ?: return@run
            missingId = R.id.statusSpinner
            val statusSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.statusSpinner) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@run
            missingId = R.id.toolbarTitle
            val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle) ?: return@run

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            // Arguments are positional, so their order must match the binding constructor's
            // parameters.
            binding = AddCollectorBinding(
                root,
                addBtn,
                cancelBtn,
                childrenUnder5EditText,
                childrenUnder5FieldStatus,
                childrenUnder5Label,
                headOfHouseholdEditText,
                headOfHouseholdLabel,
                nameEditText,
                nameLabel,
                newBeneficiaryMessageLabel,
                phoneNumberEditText,
                progressBar,
                statusLabel,
                statusSpinner,
                toolbar,
                toolbarTitle
            )
            return root
        }
        // getResourceName gives the full "package:type/entry" name, which tells the maintainer
        // exactly which view is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to views of the destroyed hierarchy, since the fragment can outlive
        // its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every state emission. It reads the draft from the view model's current state,
        // not from the emitted value.
        observe(getFlowViewModel().stateLiveData){ state ->
            val beneficiary = getFlowViewModel().state.outOfTheListNewBeneficiary
            // Every condition must hold for the button to be enabled. For children under 5, "3"
            // parses to 3, which lies in 0..8, so it passes; "9" is out of range; "abc" gives
            // null, and null == true is false.
            binding!!.addBtn.isEnabled =
                beneficiary != null &&
                    beneficiary.name.isNotBlank() &&
                    beneficiary.status != Status.NOT_SELECTED &&
                    beneficiary.childrenUnder5.isNotBlank() &&
                    beneficiary.childrenUnder5.toIntOrNull()?.let { it in 0..8 } == true &&
                    beneficiary.phone.isNotBlank() &&
                    !state.isLoading
            // The add button is also disabled while loading, so the user cannot submit twice.
            binding!!.progressBar.visibility = if (state.isLoading) {
                View.VISIBLE
            } else View.GONE
        }

        val statuses = resources.getStringArray(R.array.lnsStatuses)

        // the custom ArrayAdapter
        binding!!.statusSpinner.adapter =
            PSLNSHintArrayAdapter(
                requireContext(),
                R.layout.item_custom_simple_spinner_dropdown_item,
                statuses
            )
        // Preselects position 4, so lnsStatuses needs at least five entries or this call has no
        // valid item.
        binding!!.statusSpinner.setSelection(4)
        binding!!.run {
            // The watchers are attached before the fields are filled below, so each setText there
            // also runs them and pushes the restored values through the same path as typing.
            nameEditText.addTextChangedListener(PSLNSBeneficiaryNameWatcher(this@PSLNSDistributionAddCollectorScreen))
            statusSpinner.onItemSelectedListener = PSLNSPregnancyStatusSelectedListener(this@PSLNSDistributionAddCollectorScreen)
            childrenUnder5EditText.addTextChangedListener(BeneficiaryNameTextWatcher(this@PSLNSDistributionAddCollectorScreen))
            phoneNumberEditText.addTextChangedListener(BeneficiaryIdTextWatcher(this@PSLNSDistributionAddCollectorScreen))
            headOfHouseholdEditText.addTextChangedListener(BeneficiaryPhoneTextWatcher(this@PSLNSDistributionAddCollectorScreen))
            cancelBtn.setOnClickListener(ScreenClickListener(21, this@PSLNSDistributionAddCollectorScreen))
            addBtn.setOnClickListener(DistributionClickListener(24, this@PSLNSDistributionAddCollectorScreen))
        }

        // When the user returns to the screen, this restores any draft values kept in the view
        // model's state.
        getFlowViewModel().state.outOfTheListNewBeneficiary?.name?.let {
            binding!!.nameEditText.setText(it)
        }

        getFlowViewModel().state.outOfTheListNewBeneficiary?.status?.let {
        }
        getFlowViewModel().state.outOfTheListNewBeneficiary?.childrenUnder5?.let {
            binding!!.childrenUnder5EditText.setText(it)
        }

        getFlowViewModel().state.outOfTheListNewBeneficiary?.phone?.let {
            binding!!.phoneNumberEditText.setText(it)
        }

        getFlowViewModel().state.outOfTheListNewBeneficiary?.headOfHouseholdOrAlternatesID?.let {
            binding!!.headOfHouseholdEditText.setText(it)
        }
        // Starts with no error shown on the children field, even when the restored value would
        // fail the 0..8 check.
        setChildrenUnder5Error(true)
        // Added after the fields are filled, so the restored text does not trigger this watcher;
        // only later edits do.
        binding!!.childrenUnder5EditText.addTextChangedListener(PSLNSCollectorNumberWatcher(this))

    }

    /**
     * true hides the status icon and restores the normal background; false shows the icon and a
     * red border.
     */
    fun setChildrenUnder5Error(childrenUnder5IsValid: Boolean){
        if (childrenUnder5IsValid){
            binding!!.childrenUnder5FieldStatus.visibility = View.GONE
            binding!!.childrenUnder5EditText.setBackgroundResource(R.drawable.background_edit_text)
        }else{
            binding!!.childrenUnder5FieldStatus.visibility = View.VISIBLE
            binding!!.childrenUnder5EditText.setBackgroundResource(R.drawable.background_round_red_border_no_padding)
        }
    }
    companion object {
        const val INITIAL_INDEX = 0
    }
}
