/*
 * Shows the outcome of a verification: the user's name and a coloured message for the status held
 * in the shared view model's state. viewModel and appBarConfiguration come from
 * JOVerificationFragment. onCreateView checks the required views in order and builds the binding,
 * throwing with the first missing id. onViewCreated fills the toolbar and name, then redraws the
 * message whenever state is emitted. The system back press resets the state and goes to
 * joVerificationScreen, while the OK button only calls navigateBack.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.databinding.JoVerificationConfirmationScreenBinding as DistributeViewState
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.utils.setStartDrawable
import state.JOVerificationState

class JOVerificationConfirmationScreen: JOVerificationFragment() {

    private var _binding: DistributeViewState? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so the callback is removed when the fragment is
        // destroyed; it replaces the state with a default JOVerificationState before navigating.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val model = viewModel
            model.state = JOVerificationState()
            model.navigation.navigate(R.id.joVerificationScreen)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.jo_verification_confirmation_screen, container, false)
        // Id of the view that is checked next; reported if it is missing
        var missingId = R.id.distributionInfo
        // missingId is advanced before each lookup, so the exception reports the first view that
        // is absent.
        val distributionInfo = ViewBindings.findChildViewById<ConfirmationScreenItem>(view, R.id.distributionInfo)
        if (distributionInfo != null) {
            missingId = R.id.message
            val message = ViewBindings.findChildViewById<TextView>(view, R.id.message)
            if (message != null) {
                missingId = R.id.messageContainer
                val messageContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.messageContainer)
                if (messageContainer != null) {
                    missingId = R.id.okBtn
                    val okBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.okBtn)
                    if (okBtn != null) {
                        missingId = R.id.okBtnContainer
                        // okBtnContainer and toolbarTitle are only checked for presence and are
                        // not stored in the binding.
                        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.okBtnContainer) != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                missingId = R.id.toolbarTitle
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle) != null) {
                                    // Throws ClassCastException if the layout's root is not a
                                    // ConstraintLayout.
                                    val root = view as ConstraintLayout
                                    _binding = DistributeViewState(
                                        root,
                                        distributionInfo,
                                        message,
                                        messageContainer,
                                        okBtn,
                                        toolbar,
                                        1
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Up navigation on the toolbar uses the nav controller with the base class's
        // appBarConfiguration.
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding.distributionInfo.setTitle(getString(R.string.user))
        // The name line is filled once from viewModel.user and is not refreshed by the observer
        // below.
        ConfirmationScreenItem.setNameLine(binding.distributionInfo, viewModel.user.displayName())

        observe(viewModel.liveData) {
            val context = requireContext()
            // A null status leaves messageContainer as it is; this code never hides it again.
            it.verificationStatus?.let { statusType ->
                binding.messageContainer.isVisible = true
                // Each non-pending status sets the container background, the message text and its
                // start icon together.
                when(statusType) {
                    JOVerificationStatusType.SUCCESSFUL -> {
                        binding.messageContainer.background = ContextCompat.getDrawable(context, R.drawable.background_round_green)
                        binding.message.text = getString(R.string.successful_verification)
                        setStartDrawable(binding.message, R.drawable.ic_accepted)
                    }
                    JOVerificationStatusType.UNSUCCESSFUL -> {
                        binding.messageContainer.background = ContextCompat.getDrawable(context, R.drawable.background_round_red_8dp)
                        binding.message.text = getString(R.string.unsuccessful_verification)
                        setStartDrawable(binding.message, R.drawable.ic_unsuccessful)
                    }
                    JOVerificationStatusType.INCONCLUSIVE -> {
                        binding.messageContainer.background = ContextCompat.getDrawable(context, R.drawable.background_round_dark_gray)
                        binding.message.text = getString(R.string.inconclusive_verification)
                        setStartDrawable(binding.message, R.drawable.ic_info)
                    }
                    // PENDING still makes the container visible, but leaves whatever background
                    // and text it already had.
                    JOVerificationStatusType.PENDING -> {}
                }
            }
        }

        binding.okBtn.setOnClickListener {
            // Unlike the back-press callback, this path does not reset the state.
            viewModel.navigateBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding getter throws if it is used after the view is gone.
        _binding = null
    }
}
