/*
 * Shows a dialog where the user edits the comment kept in the shared verification flow state.
 * onCreateDialog inflates the layout and wraps it in an AlertDialog. onCreateView then binds the
 * buttons and fills in the current comment, so it relies on binding being set first. Confirm
 * writes the edited text into the view model and dismisses; cancel dismisses and leaves the state
 * unchanged.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import pl.velvenix.wfppit.cbt.databinding.LayoutAddCommentDialogBinding as n5_2
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.ui.common.customviews.CommentView
import verification.flow.CGVerificationFlowData
import windows.WindowUtils as WindowDecor

class CGVerificationAddCommentDialog : BaseDialogFragment() {

    private lateinit var viewModel: CGVerificationSharedFlowViewModel

    private var binding: n5_2? = null

    @Inject
    lateinit var vmFactory: ViewModelFactory<CGVerificationSharedFlowViewModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val controller = findNavController()
        // view model scoped to the verification flow navigation graph
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.cg_verification_flow_navigation) }
        val storeProducer = { backStackEntry.value.viewModelStore }
        // The view model comes from the flow graph's back stack entry, the same store
        // CGScannerScreen uses, so a comment saved here is visible to the rest of the flow.
        viewModel = createViewModel(ViewModelProvider(storeProducer(), vmFactory), CGVerificationSharedFlowViewModel::class.java, controller, view)
        binding!!.cancelBtn.setOnClickListener { dialog?.dismiss() }
        // The new state is a copy of the current one in which only comment is replaced.
        binding!!.confirmBtn.setOnClickListener { viewModel.value = viewModel.value.copy(comment = binding!!.commentView.getCommentText()); dialog?.dismiss() }
        val commentView = binding!!.commentView
        // A null comment fills the field with an empty string.
        val invoke = (viewModel.value as CGVerificationFlowData).comment ?: ""
        commentView.setCommentText(invoke)
        // The dialog's content is attached through setView in onCreateDialog, so the result of
        // super is returned here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dialog does not keep the inflated views after they are destroyed.
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = n5_2.inflate(LayoutInflater.from(requireContext()))
        val dialog = AlertDialog.Builder(requireContext()).setView(binding!!.root).create()
        val window = dialog.getWindow()
        // Window settings are applied only when the dialog has a window.
        if (window != null) WindowDecor.configure(0, window)
        return dialog
    }
}
