/*
 * Verifies a card holder on one Fragment screen and keeps the view in step with a shared
 * CGVerificationFlowData held by the view model. onCreateView inflates the layout and builds the
 * binding by hand. onViewCreated then wires the toolbar, back handling, a live-data observer and
 * the input callbacks. Callbacks read viewModel.currentData(), build a changed copy and pass it to
 * updateData. The observer redraws visibility, colours and input states from each emitted state.
 * The binding can only be used between onCreateView returning and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.button.MaterialButton

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView
import androidx.navigation.ActionOnlyNavDirections
import verification.flow.CGVerificationFlowData
import androidx.core.content.ContextCompat
import app.ui.binding.CGVerificationScreenBinding
import androidx.viewbinding.ViewBindings

class CGVerificationScreen : CGVerificationFlowScreen() {

    /**
     * Non-null only while the view exists; the binding getter throws a NullPointerException if it
     * is read before onCreateView sets it or after onDestroyView clears it.
     */
    private var _binding: CGVerificationScreenBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.cg_verification_screen, container, false)
        // Every required child is looked up in turn; the id of the first missing one is reported.
        var id = R.id.addCommentBtn
        // Each failed lookup leaves only this run block (return@run) and falls through to the
        // exception below, while a full success returns from onCreateView. Views that are checked
        // but not stored must still be present in the layout.
        run {
            val addCommentBtn = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@run
            id = R.id.cardDigitalInputView
            val cardDigitalInputView = ViewBindings.findChildViewById<View>(view, id) as DigitsInputView? ?: return@run
            id = R.id.cardFieldLabel
            val cardFieldLabel = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.cardValidationImageView
            val cardValidationImageView = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.documentLayout
            val documentLayout = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = R.id.documentMatched
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = R.id.familyInfoRadioGroup
            val familyInfoRadioGroup = ViewBindings.findChildViewById<View>(view, id) as RadioGroup? ?: return@run
            id = R.id.householdInfoTextView
            val householdInfoTextView = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.idNotFoundGroup
            val idNotFoundGroup = ViewBindings.findChildViewById<View>(view, id) as Group? ?: return@run
            id = R.id.idNumber
            val idNumber = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.idTapToScanAgain
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = R.id.identityNotFound
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = R.id.matchedDocumentGroup
            val matchedDocumentGroup = ViewBindings.findChildViewById<View>(view, id) as Group? ?: return@run
            id = R.id.matchedIdNumber
            val matchedIdNumber = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.rbAdultFamilyMember
            if (ViewBindings.findChildViewById<View>(view, id) as RadioButton? == null) return@run
            id = R.id.rbMinorFamilyMember
            if (ViewBindings.findChildViewById<View>(view, id) as RadioButton? == null) return@run
            id = R.id.rbNotFamilyMember
            if (ViewBindings.findChildViewById<View>(view, id) as RadioButton? == null) return@run
            id = R.id.rbPrincipalHousehold
            if (ViewBindings.findChildViewById<View>(view, id) as RadioButton? == null) return@run
            id = R.id.scanDocumentDescription
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = R.id.scanDocumentGroup
            val scanDocumentGroup = ViewBindings.findChildViewById<View>(view, id) as Group? ?: return@run
            id = R.id.scanDocumentLabel
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = R.id.sendResultBtn
            val sendResultBtn = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar? ?: return@run
            id = R.id.toolbarTitle
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            // The layout's root must be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            val root = view as ConstraintLayout
            _binding = CGVerificationScreenBinding(
                root, addCommentBtn, cardDigitalInputView, cardFieldLabel, cardValidationImageView,
                documentLayout, familyInfoRadioGroup, householdInfoTextView, idNotFoundGroup, idNumber,
                matchedDocumentGroup, matchedIdNumber, scanDocumentGroup, sendResultBtn, toolbar
            )
            return root
        }
        // id still holds the last id assigned, which is the lookup that failed. For example, a
        // missing toolbar leaves id = R.id.toolbar, and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to stop the old view tree
        // from being held.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // appBarConfiguration comes from the base flow screen.
        NavigationUI.setupWithNavController(binding.toolbar, findNavController(), appBarConfiguration)
        // Registered with the view's lifecycle owner, so the callback is active only while
        // the view is started and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val data: CGVerificationFlowData = viewModel.currentData()
            // The comparison uses equals against a default-constructed instance. The first back
            // press after any change clears the digits and the radio choice and resets the data.
            // Only a back press on untouched data finishes the activity.
            if (data != CGVerificationFlowData()) {
                binding.cardDigitalInputView.clearAll()
                binding.familyInfoRadioGroup.clearCheck()
                viewModel.updateData(CGVerificationFlowData())
            } else {
                requireActivity().finish()
            }
        }
        // Each emission redraws the controls from the state alone, so the result depends on the
        // latest state and not on earlier emissions.
        observe(viewModel.liveData) {
            binding.sendResultBtn.visibility = if (it.isSendResultBtnVisible) View.VISIBLE else View.GONE
            binding.addCommentBtn.visibility = if (it.isAddCommentBtnVisible) View.VISIBLE else View.GONE

            // An enabled field gets a darkNavyBlue label and a disabled one gets colorPrimary. The
            // same rule applies to the household label below.
            val textRes = if (it.isCardDigitInputEnabled) R.color.darkNavyBlue else R.color.colorPrimary
            val textColor = requireContext().getColor(textRes)
            binding.cardFieldLabel.setTextColor(textColor)
            binding.cardDigitalInputView.setInputEnabled(it.isCardDigitInputEnabled)

            val textRes2 = if (it.isFamilyMemberRadioGroupEnabled) R.color.darkNavyBlue else R.color.colorPrimary
            val group = binding.familyInfoRadioGroup
            // Each RadioButton child is enabled or disabled one by one, and any child that is not
            // a RadioButton is left unchanged.
            for (index in 0 until group.childCount) {
                val child = group.getChildAt(index)
                if (child is RadioButton) {
                    child.isEnabled = it.isFamilyMemberRadioGroupEnabled
                }
            }
            val textColor2 = requireContext().getColor(textRes2)
            binding.householdInfoTextView.setTextColor(textColor2)

            // apply returns its non-null receiver, so the run branch below runs only when
            // scannedDocumentNumber is null. Inside apply, it still refers to the emitted state.
            it.scannedDocumentNumber?.apply {
                binding.scanDocumentGroup.visibility = View.GONE
                binding.documentLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_round_lightgray_border)
                if (it.isDocumentMatched) {
                    binding.matchedDocumentGroup.visibility = View.VISIBLE
                    // Disabling the layout after a match stops further taps from opening the
                    // scanner again.
                    binding.documentLayout.isEnabled = false
                    binding.matchedIdNumber.text = it.scannedDocumentNumber
                    // Focus moves only if the digit input does not already have it, so repeated
                    // emissions do not reset the cursor to the first digit.
                    if (!binding.cardDigitalInputView.hasFocus()) {
                        binding.cardDigitalInputView.focusFirstDigit()
                    }
                } else {
                    binding.idNotFoundGroup.visibility = View.VISIBLE
                    binding.idNumber.text = it.scannedDocumentNumber
                }
            } ?: run {
                binding.matchedDocumentGroup.visibility = View.GONE
                binding.idNotFoundGroup.visibility = View.GONE
                binding.scanDocumentGroup.visibility = View.VISIBLE
                binding.documentLayout.isEnabled = true
                binding.documentLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_scan_dashed)
            }

            // The receiver here is the non-null Boolean: true shows the accepted icon and success
            // state, and false shows the denied icon and error state. Null hides the icon and
            // restores the normal state.
            it.isCardLastFourMatched?.apply {
                binding.cardValidationImageView.visibility = View.VISIBLE
                if (this) {
                    val check = ContextCompat.getDrawable(requireContext(), R.drawable.ic_accepted_24dp)
                    binding.cardValidationImageView.setImageDrawable(check)
                    binding.cardDigitalInputView.setSuccessState()
                } else {
                    binding.cardDigitalInputView.setErrorState()
                    val error = ContextCompat.getDrawable(requireContext(), R.drawable.ic_denied_24dp)
                    binding.cardValidationImageView.setImageDrawable(error)
                }
            } ?: run {
                binding.cardDigitalInputView.setNormalState()
                binding.cardValidationImageView.visibility = View.GONE
            }
        }

        // Inputs shorter than three characters change no state. From three characters up, an
        // incomplete input clears any earlier match, hides both buttons and disables the family
        // group. This covers deleting a digit after a result.
        binding.cardDigitalInputView.onInputChanged = {
            val isInputComplete = binding.cardDigitalInputView.isComplete()
            if (it.length >= 3) {
                if (!isInputComplete) {
                    viewModel.updateData(viewModel.currentData().withCardLastFourMatched(null).withAddCommentBtnVisible(false).withSendResultBtnVisible(false).copy(isFamilyMemberRadioGroupEnabled = false))
                } else {
                    // If verificationData is null, the entered string is compared with null and
                    // the mismatch path runs.
                    val isCorrect = it == viewModel.currentData().verificationData?.cardNumber
                    val s = viewModel.soundResources
                    if (isCorrect) {
                        s.playSuccess()
                        // On a match, the entered number is stored, the digits are locked, the
                        // family radio group is enabled and any earlier unsuccessful reason is
                        // cleared.
                        viewModel.updateData(viewModel.currentData().copy(enteredCardNumber = it).withCardLastFourMatched(true).withCardDigitInputEnabled(false).withAddCommentBtnVisible(false).withSendResultBtnVisible(false).copy(isFamilyMemberRadioGroupEnabled = true).withVerificationUnsuccessfulReason(null))
                    } else {
                        s.playError()
                        // On a mismatch, the status is set to UNSUCCESSFUL with reason
                        // CARD_NOT_MATCHED. Both buttons appear so a failed result can be
                        // commented on and sent, and the input stays enabled for another try.
                        viewModel.updateData(viewModel.currentData().copy(enteredCardNumber = it).withCardLastFourMatched(false).withAddCommentBtnVisible(true).withSendResultBtnVisible(true).withCardDigitInputEnabled(true).withVerificationStatus(CGVerificationStatusType.UNSUCCESSFUL).withVerificationUnsuccessfulReason(CGVerificationUnsuccessfulReason.CARD_NOT_MATCHED))
                    }
                }
            }
            if (isInputComplete && viewModel.currentData().isCardLastFourMatched == true) {
                // currentData() is read after the update above, so the keyboard is dismissed only
                // once the completed input has just matched.
                binding.cardDigitalInputView.clearFocusAndHideKeyboard()
            }
        }

        binding.cardDigitalInputView.onInputComplete = {
            val isInputComplete = binding.cardDigitalInputView.isComplete()
            if (isInputComplete && viewModel.currentData().isCardLastFourMatched == false) {
                // After a completed mismatch, the keyboard is hidden and focus moves to the last
                // digit so that digit can be corrected.
                NetworkUtils.hideKeyboard(requireActivity())
                binding.cardDigitalInputView.focusLastDigit()
            }
        }

        // The number selects which click action the shared listener runs.
        binding.addCommentBtn.setOnClickListener(CGVerificationClickListener(this, 0))

        // The navigation goes through the view model's navigationController, not this fragment's
        // own NavController.
        binding.documentLayout.setOnClickListener { viewModel.navigationController.navigate(ActionOnlyNavDirections(R.id.openScannerScreen)) }

        // Same listener type as the comment button, created with the other selector value.
        binding.sendResultBtn.setOnClickListener(CGVerificationClickListener(this, 1))

        // Radio selection changes go to a listener that holds this fragment, so it can reach the
        // view model and the binding.
        val listener = CGFamilyMemberChangeListener(this)
        binding.familyInfoRadioGroup.setOnCheckedChangeListener(listener)
    }
}
