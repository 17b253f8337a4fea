/*
 * Drives a SIM-card check in which the user sends a code to the stored phone number, enters
 * digits, judges a photo match and then confirms. A view model scoped to the navigation graph
 * holds JOSimCardVerificationFlowData. Click, input, chip and connectivity handlers each push a
 * new copy of that data. One observer redraws the whole screen from the state and flags of each
 * copy. The back callback rewinds the state, or leaves the flow from INITIAL and resets the parent
 * verification data.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcards

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.text.HtmlCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.ui.binding.SimCardVerificationBinding
import interactor.GetHiddenPhoneNumberInteractor
import javax.inject.Inject
import state.JOVerificationState
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFragment
import pl.velvenix.wfppit.ui.countries.jo.verification.model.JOSimCardVerificationFlowData
import pl.velvenix.wfppit.utils.NetworkMonitor
import app.injection.ViewModelFactory

/**
 * The parent fragment supplies verificationViewModel, observe, getForNavGraph and
 * appBarConfiguration; this screen reads the document number and phone number from the parent's
 * data.
 */
class JOSimCardVerificationScreen : JOVerificationFragment() {

    /**
     * Exists only between onCreateView and onDestroyView, so every binding!! access assumes the
     * view is alive.
     */
    var binding: SimCardVerificationBinding? = null

    @field:Inject
    lateinit var simCardVmFactory: ViewModelFactory<JOSimCardVerificationViewModel>

    @field:Inject
    lateinit var getHiddenPhoneNumberInteractor: GetHiddenPhoneNumberInteractor

    @field:Inject
    lateinit var networkStatusHelper: NetworkMonitor

    /**
     * Assigned in onViewCreated; the back callback registered in onCreate reads it, so it depends
     * on that assignment having happened.
     */
    lateinit var simCardViewModel: JOSimCardVerificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so it intercepts back only while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val vm = simCardViewModel
            val data = vm.currentData()

            if (data.state == JOSimCardVerificationFlowData.VerificationState.INITIAL) {
                // Pops back to joVerificationScreen and keeps it on the stack, since the second
                // argument is false. The parent data is then replaced with a fresh
                // JOVerificationState.
                vm.navController.popBackStack(R.id.joVerificationScreen, false)
                verificationViewModel().updateData(JOVerificationState())
            } else {
                // From any later state, back returns to CODE_SENT if a code was sent before,
                // otherwise to the default flow data, keeping connectivity, and the screen stays.
                val newState = if (vm.currentData().hasSentCode) {
                    JOSimCardVerificationFlowData(
                        state = JOSimCardVerificationFlowData.VerificationState.CODE_SENT,
                        hasSentCode = true,
                        isConnected = vm.currentData().isConnected
                    )
                } else {
                    JOSimCardVerificationFlowData(isConnected = vm.currentData().isConnected)
                }
                vm.updateData(newState)
            }
            // Reads the data again after the update above. When back has just rewound to CODE_SENT
            // with a sent code, any filled digits are wiped so the user starts the entry over.
            if (simCardViewModel.currentData().state == JOSimCardVerificationFlowData.VerificationState.CODE_SENT && simCardViewModel.currentData().hasSentCode && binding!!.digitsInput.isFilled()) {
                binding!!.digitsInput.clear()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.jo_sim_card_verification_screen, container, false)
        // The binding wraps the inflated layout, and onCreateView returns its root, which is that
        // same view.
        binding = SimCardVerificationBinding.bind(v)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires the toolbar's up button and title to the nav controller using the parent's app bar
        // configuration.
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        // Scoped to the jo_sim_card_verification_navigation graph, so the flow data lasts while
        // the user stays inside that graph, not just this fragment.
        simCardViewModel = getForNavGraph<JOSimCardVerificationViewModel>(
            simCardVmFactory,
            R.id.jo_sim_card_verification_navigation
        )
        binding!!.updateNumberBtn.setOnClickListener {
            // Starts over with a new object rather than a copy, so every field but state is left
            // at its constructor default.
            simCardViewModel.updateData(
                JOSimCardVerificationFlowData(
                    state = JOSimCardVerificationFlowData.VerificationState.INITIAL
                )
            )
        }

        // Send-code and code-not-received share one listener type, and verify and main-verify
        // share another; each button gets a different integer argument.
        binding!!.sendCodeBtn.setOnClickListener(SendCodeClickListener(this, 0))
        binding!!.verifyBtn.setOnClickListener(SimCardVerificationClickListener(this, 1))
        binding!!.codeNotReceivedBtn.setOnClickListener(SendCodeClickListener(this, 1))
        binding!!.mainVerifyBtn.setOnClickListener(SimCardVerificationClickListener(this, 2))

        observe(verificationViewModel().data) {
            // A null pit sets the text to null, which leaves the field empty.
            binding!!.documentValue.text = it.pit?.documentNumber
        }

        // Redraws everything on each emission. Flag-driven widgets are set first, then the state
        // branch overwrites chip styling, so the state's chip call wins over the connection's.
        observe(simCardViewModel.data) {
            binding!!.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            binding!!.verifyProgressBar.visibility = if (it.isVerifying) View.VISIBLE else View.GONE
            if (it.isVerifying) {
                // Blocks requests for a new code while a verification is running; the alpha of 0.5
                // shows it as disabled.
                binding!!.codeNotReceivedBtn.isEnabled = false
                binding!!.codeNotReceivedBtn.alpha = 0.5f
            } else {
                binding!!.codeNotReceivedBtn.isEnabled = true
                binding!!.codeNotReceivedBtn.alpha = 1f
            }
            if (it.isConnected) {
                binding!!.offlineMessage.visibility = View.GONE
                binding!!.verifyBtn.isEnabled = true
                binding!!.sendCodeBtn.isEnabled = true
                restoreChips()
            } else {
                binding!!.offlineMessage.visibility = View.VISIBLE
                binding!!.verifyBtn.isEnabled = false
                binding!!.sendCodeBtn.isEnabled = false
                dimAndDisableChips()
            }
            // Taken from the parent's current value when this observer fires, so a later change to
            // the parent's phone number is shown only on the next flow-data emission.
            val phoneNo = verificationViewModel().currentData().pit?.phoneNumber.orEmpty()
            val digitsOnly = phoneNo.filterNot { c -> NetworkUtils.isSkippedChar(c) }
            // Mask all but the last four characters of the phone number.
            val hiddenNumber = digitsOnly.takeLast(4).padStart(digitsOnly.length, '*')
            val state = it.state
            when (state) {
                // The digit entry is hidden and cleared, and only the update-number group is
                // offered, along with the send-code button.
                JOSimCardVerificationFlowData.VerificationState.INITIAL -> {
                    binding!!.description.text =
                        getHtmlString(R.string.send_code_via_sms_message, hiddenNumber)
                    binding!!.digitsInput.visibility = View.GONE
                    binding!!.digitsInput.setDefaultStyle()
                    binding!!.digitsInput.setInputEnabled(!it.isVerifying)
                    binding!!.digitsInput.clear()
                    binding!!.verifySuccessIcon.visibility = View.GONE
                    binding!!.verifyErrorIcon.visibility = View.GONE
                    binding!!.verifyBtn.visibility = View.GONE
                    binding!!.codeErrorMessage.visibility = View.GONE
                    binding!!.photoMatch.root.visibility = View.GONE
                    binding!!.updateNumberGroup.visibility = View.VISIBLE
                    binding!!.codeNotReceivedBtn.visibility = View.GONE
                    binding!!.mainVerifyBtn.visibility = View.GONE
                }
                // Both sent states render the same way except for focus. After the user edits the
                // digits, CODE_SENT_CLEARED_INPUT is set, which skips requestInputFocus so the
                // field does not grab focus on every redraw.
                JOSimCardVerificationFlowData.VerificationState.CODE_SENT,
                JOSimCardVerificationFlowData.VerificationState.CODE_SENT_CLEARED_INPUT -> {
                    binding!!.description.text =
                        getHtmlString(R.string.enter_4_last_digits_verification, hiddenNumber)
                    binding!!.digitsInput.visibility = View.VISIBLE
                    binding!!.digitsInput.setDefaultStyle()
                    val inputEnabled = !it.isVerifying
                    binding!!.digitsInput.setInputEnabled(inputEnabled)
                    if (!it.isVerifying && state != JOSimCardVerificationFlowData.VerificationState.CODE_SENT_CLEARED_INPUT) {
                        binding!!.digitsInput.requestInputFocus()
                    }
                    binding!!.verifySuccessIcon.visibility = View.GONE
                    binding!!.verifyErrorIcon.visibility = View.GONE
                    // The verify button is hidden during verification rather than just disabled.
                    binding!!.verifyBtn.visibility = if (inputEnabled) View.VISIBLE else View.GONE
                    binding!!.codeErrorMessage.visibility = View.GONE
                    binding!!.photoMatch.root.visibility = View.VISIBLE
                    dimAndDisableChips()
                    binding!!.updateNumberGroup.visibility = View.GONE
                    binding!!.codeNotReceivedBtn.visibility = View.VISIBLE
                    binding!!.mainVerifyBtn.visibility = View.GONE
                }
                // The code is accepted: input is locked in success style, and the photo-match
                // chips become answerable while the main button stays hidden until a chip is
                // picked.
                JOSimCardVerificationFlowData.VerificationState.VALID_CODE -> {
                    binding!!.description.text =
                        getHtmlString(R.string.enter_4_last_digits_verification, hiddenNumber)
                    binding!!.digitsInput.visibility = View.VISIBLE
                    binding!!.digitsInput.setSuccessStyle()
                    binding!!.digitsInput.setInputEnabled(false)
                    binding!!.verifySuccessIcon.visibility = View.VISIBLE
                    binding!!.verifyErrorIcon.visibility = View.GONE
                    binding!!.verifyBtn.visibility = View.GONE
                    binding!!.codeErrorMessage.visibility = View.GONE
                    binding!!.photoMatch.root.visibility = View.VISIBLE
                    restoreChips()
                    binding!!.updateNumberGroup.visibility = View.GONE
                    binding!!.codeNotReceivedBtn.visibility = View.GONE
                    binding!!.mainVerifyBtn.visibility = View.GONE
                }
                // A chip has been chosen, so the only change from VALID_CODE is that the main
                // button is shown to submit the outcome.
                JOSimCardVerificationFlowData.VerificationState.PHOTO_MATCH_CHECKED -> {
                    binding!!.description.text =
                        getHtmlString(R.string.enter_4_last_digits_verification, hiddenNumber)
                    binding!!.digitsInput.visibility = View.VISIBLE
                    binding!!.digitsInput.setSuccessStyle()
                    binding!!.digitsInput.setInputEnabled(false)
                    binding!!.verifySuccessIcon.visibility = View.VISIBLE
                    binding!!.verifyErrorIcon.visibility = View.GONE
                    binding!!.verifyBtn.visibility = View.GONE
                    binding!!.codeErrorMessage.visibility = View.GONE
                    binding!!.photoMatch.root.visibility = View.VISIBLE
                    restoreChips()
                    binding!!.updateNumberGroup.visibility = View.GONE
                    binding!!.codeNotReceivedBtn.visibility = View.GONE
                    binding!!.mainVerifyBtn.visibility = View.VISIBLE
                }
                else -> {
                    // Code error: error icon and message shown
                    binding!!.description.text =
                        getHtmlString(R.string.enter_4_last_digits_verification, hiddenNumber)
                    binding!!.digitsInput.visibility = View.VISIBLE
                    // Every other state lands here. The error animation plays on each emission
                    // while in this state, including ones caused only by a connectivity change.
                    binding!!.digitsInput.setErrorStyle()
                    binding!!.digitsInput.setInputEnabled(!it.isVerifying)
                    binding!!.digitsInput.playErrorAnimation()
                    binding!!.verifySuccessIcon.visibility = View.GONE
                    binding!!.verifyErrorIcon.visibility = View.VISIBLE
                    binding!!.verifyBtn.visibility = View.GONE
                    binding!!.codeErrorMessage.visibility = View.VISIBLE
                    binding!!.photoMatch.root.visibility = View.VISIBLE
                    dimAndDisableChips()
                    binding!!.updateNumberGroup.visibility = View.GONE
                    binding!!.codeNotReceivedBtn.visibility = View.GONE
                    binding!!.mainVerifyBtn.visibility = View.VISIBLE
                }
            }
            // Uses the view model's formatter on the label stored in the data, not a fixed string
            // resource.
            binding!!.mainVerifyBtn.text =
                simCardViewModel.labelFormatter.format(simCardViewModel.currentData().mainButtonLabel)
        }

        observe(networkStatusHelper.connectionStatus) {
            // Once the code is valid, connectivity changes are no longer written into the flow
            // data, so isConnected keeps the value it had when validation succeeded.
            if (simCardViewModel.currentData().state !in listOf(
                    JOSimCardVerificationFlowData.VerificationState.VALID_CODE,
                    JOSimCardVerificationFlowData.VerificationState.PHOTO_MATCH_CHECKED
                )
            ) {
                simCardViewModel.updateData(simCardViewModel.currentData().copy(isConnected = it))
            }
        }

        // Any edit that leaves the field unfilled, or produces a code different from enteredCode,
        // drops the state to CODE_SENT_CLEARED_INPUT. Re-entering the same full code changes
        // nothing.
        binding!!.digitsInput.onInputChanged = {
            if (!binding!!.digitsInput.isFilled() || it != simCardViewModel.currentData().enteredCode) {
                simCardViewModel.updateData(
                    simCardViewModel.currentData()
                        .withVerificationState(JOSimCardVerificationFlowData.VerificationState.CODE_SENT_CLEARED_INPUT)
                )
            }
        }

        (binding!!.photoMatch.chipGroup as ChipGroup).setOnCheckedChangeListener { group, checkedId ->
            // Once the code is valid, the picked chip answers the photo match (the first chip: it
            // matches) and the main button sends that outcome. Clearing the chips picks none.
            if (checkedId != View.NO_ID) {
                // Compares the checked chip with chipOne by identity, so any other chip counts as
                // a mismatch and records PHOTO_NOT_MATCHED.
                val matched = group.findViewById<Chip>(checkedId) == binding!!.photoMatch.chipOne
                simCardViewModel.updateData(
                    simCardViewModel.currentData()
                        .withVerificationState(JOSimCardVerificationFlowData.VerificationState.PHOTO_MATCH_CHECKED)
                        .withVerificationStatus(if (matched) JOVerificationStatusType.SUCCESSFUL else JOVerificationStatusType.UNSUCCESSFUL)
                        .withVerificationReason(if (matched) null else JOVerificationUnsuccessfulReason.PHOTO_NOT_MATCHED)
                )
            }
        }
    }

    /**
     * Substitutes the masked number into the string resource and parses it as HTML in compact
     * mode, so markup in the resource is rendered as styling.
     */
    fun getHtmlString(
        @StringRes resId: Int,
        lastDigits: String
    ): Spanned = HtmlCompat.fromHtml(getString(resId, lastDigits), HtmlCompat.FROM_HTML_MODE_COMPACT)

    /**
     * Besides dimming, it clears the chip choice. The chip listener ignores the resulting NO_ID,
     * so the status and reason already stored in the flow data are left as they were.
     */
    fun dimAndDisableChips() {
        (binding!!.photoMatch.labelText as TextView).alpha = 0.5f
        (binding!!.photoMatch.chipGroup as ChipGroup).alpha = 0.5f
        (binding!!.photoMatch.chipOne as Chip).isEnabled = false
        (binding!!.photoMatch.chipTwo as Chip).isEnabled = false
        (binding!!.photoMatch.chipGroup as ChipGroup).clearCheck()
    }

    /**
     * Undoes only the dimming and disabling; a choice cleared by dimAndDisableChips is not
     * restored.
     */
    fun restoreChips() {
        (binding!!.photoMatch.labelText as TextView).alpha = 1f
        (binding!!.photoMatch.chipGroup as ChipGroup).alpha = 1f
        (binding!!.photoMatch.chipOne as Chip).isEnabled = true
        (binding!!.photoMatch.chipTwo as Chip).isEnabled = true
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
