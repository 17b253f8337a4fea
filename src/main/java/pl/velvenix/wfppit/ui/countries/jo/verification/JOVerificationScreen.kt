/*
 * Builds this screen's view binding by hand and then keeps the views in step with the view model's
 * state. onCreateView looks up each required child view in turn, throws with the name of the first
 * one missing, and stores the binding. onViewCreated ties the toolbar to navigation, installs a
 * back-press handler, observes state and attaches click listeners. onDestroyView clears the
 * binding. Every `binding!!` therefore relies on being called between onCreateView and
 * onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.JoVerificationScreenBinding as DrawerContentBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationClickListener as DispatchingClickListener
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationClickListener as ScreenClickListener
import state.JOVerificationState

class JOVerificationScreen : JOVerificationFragment() {
    /**
     * Set only once every lookup in onCreateView succeeds, and cleared in onDestroyView so the
     * fragment holds no views after its view is gone.
     */
    private var binding: DrawerContentBinding? = null

    companion object {
        const val ZERO = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.jo_verification_screen, container, false)
        // id is reassigned before each lookup, so when a lookup returns null the code falls out of
        // the nested ifs with id still holding the missing view's ID for the exception message
        // below.
        var id = R.id.documentLayout
        val documentLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id)
        if (documentLayout != null) {
            id = R.id.idNotFoundGroup
            val idNotFoundGroup = ViewBindings.findChildViewById<Group>(rootView, id)
            if (idNotFoundGroup != null) {
                id = R.id.idNumber
                val idNumber = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (idNumber != null) {
                    id = R.id.idTapToScanAgain
                    val idTapToScanAgain = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (idTapToScanAgain != null) {
                        id = R.id.identityNotFound
                        val identityNotFound = ViewBindings.findChildViewById<TextView>(rootView, id)
                        if (identityNotFound != null) {
                            id = R.id.scanDocumentDescription
                            val scanDocumentDescription = ViewBindings.findChildViewById<TextView>(rootView, id)
                            if (scanDocumentDescription != null) {
                                id = R.id.scanDocumentGroup
                                val scanDocumentGroup = ViewBindings.findChildViewById<Group>(rootView, id)
                                if (scanDocumentGroup != null) {
                                    id = R.id.scanDocumentLabel
                                    val scanDocumentLabel = ViewBindings.findChildViewById<TextView>(rootView, id)
                                    if (scanDocumentLabel != null) {
                                        id = R.id.sendResultBtn
                                        val sendResultBtn = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
                                        if (sendResultBtn != null) {
                                            id = R.id.toolbar
                                            val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, id)
                                            if (toolbar != null) {
                                                id = R.id.toolbarTitle
                                                val toolbarTitle = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                if (toolbarTitle != null) {
                                                    // Reached only when all eleven lookups return a
                                                    // view. The cast assumes the layout's root is a
                                                    // ConstraintLayout. The binding is stored before its
                                                    // root is returned.
                                                    return DrawerContentBinding(
                                                        rootView as ConstraintLayout, documentLayout,
                                                        idNotFoundGroup, idNumber, idTapToScanAgain,
                                                        identityNotFound, scanDocumentDescription, scanDocumentGroup,
                                                        scanDocumentLabel, sendResultBtn, toolbar, toolbarTitle
                                                    ).also { this.binding = it }.root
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
        // For example, if only toolbar is absent, id is still R.id.toolbar and the message carries
        // that resource's full name.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the toolbar's navigation follow the fragment's NavController, using the
        // configuration returned by toolbarConfiguration().
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), toolbarConfiguration())
        // Back press first returns to the initial state, and only closes the activity from there
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Registered with viewLifecycleOwner, so the handler is removed along with this view.
            // Any state that does not equal a fresh initial state is reset first. A second press
            // then finishes the activity.
            val value = viewModel.value
            if (value != JOVerificationState.initial()) {
                viewModel.value = JOVerificationState.initial()
            } else {
                requireActivity().finish()
            }
        }
        // Runs on each non-null state emission and redraws the button and content area from
        // scratch for that state.
        observeNotNull(viewModel.liveData) {
            binding!!.sendResultBtn.isVisible = it.isButtonVisible
            binding!!.sendResultBtn.text = viewModel.verifyButtonTitleInteractor.title(viewModel.value.titleInput)
            // With no error, the not-found group is hidden, the scan prompt group is shown, and
            // the content area is enabled with the dashed scan background.
            if(it.errorMessage == null) {
                binding!!.idNotFoundGroup.isVisible = false
                binding!!.scanDocumentGroup.isVisible = true
                binding!!.contentLayout.isEnabled = true
                binding!!.contentLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_scan_dashed)
            } else {
                // With an error, the scan prompt is hidden and the content area gets the gray
                // border. Its enabled flag is left as it was.
                binding!!.scanDocumentGroup.isVisible = false
                binding!!.contentLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_round_lightgray_border)
                // The not-found group and message are shown only when the ID was not found. When
                // the ID was found, the group keeps its previous visibility.
                if (!it.isIdFound) {
                    binding!!.idNotFoundGroup.isVisible = true
                    binding!!.titleView.text = it.errorMessage
                }
            }
        }

        // Both taps go through the same listener class with this fragment. The integer passed in
        // is the only thing that tells the content-area tap apart from the send-button tap.
        binding!!.contentLayout.setOnClickListener(DispatchingClickListener(24, this))
        binding!!.sendResultBtn.setOnClickListener(ScreenClickListener(2, this))
    }

}
