/*
 * Shows a dialog where the user types a new phone number for the SIM card being verified.
 * onCreateDialog inflates the binding and wraps it in an AlertDialog, and onCreateView then
 * fetches the two view models, each scoped to its own navigation graph, and wires the buttons.
 * Confirm rewrites the SIM card view model's value and hands it to the shared flow view model
 * before dismissing. onDestroyView drops the binding.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcards

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pl.velvenix.wfppit.cbt.databinding.LayoutAddCommentDialogBinding as n5_2
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.ui.common.customviews.CommentView
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationSharedFlowViewModel
import keys.StringBuilderFactory.setBackgroundColor as applyWindowFlags

class JOSimCardVerificationAddCommentDialog : BaseDialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<JOVerificationSharedFlowViewModel>

    @Inject
    lateinit var simCardVmFactory: ViewModelFactory<JOSimCardVerificationViewModel>

    /**
     * Set in onCreateDialog and cleared in onDestroyView, so it is null outside that span and
     * every binding!! read outside it throws.
     */
    var binding: n5_2? = null

    lateinit var sharedFlowViewModel: JOVerificationSharedFlowViewModel
    lateinit var simCardViewModel: JOSimCardVerificationViewModel


    /**
     * Every binding!! read here needs onCreateDialog to have already filled binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // both view models are scoped to their navigation graphs
        sharedFlowViewModel = getForNavGraph<JOVerificationSharedFlowViewModel>(
            vmFactory,
            R.id.jo_verification_flow_navigation
        )
        simCardViewModel = getForNavGraph<JOSimCardVerificationViewModel>(
            simCardVmFactory,
            R.id.jo_sim_card_verification_navigation
        )

        (binding!!.cancelBtn as TextView).setOnClickListener { dismiss() }
        // The typed number goes with the SIM card's outcome (unsuccessful, number to update) to the
        // shared flow, which sends the result, as the screen's code-not-received button does.
        (binding!!.confirmBtn as TextView).setOnClickListener {
            // The comment text goes into simCardDetails, and status and reason are set on that
            // same copy before it is written back, so the shared flow receives all three changes
            // in one value.
            simCardViewModel.value = simCardViewModel.value.copy(simCardDetails = (binding!!.commentView as CommentView).getCommentText())
                .withVerificationStatus(JOVerificationStatusType.UNSUCCESSFUL)
                .withVerificationReason(JOVerificationUnsuccessfulReason.UPDATE_NUMBER)
            sharedFlowViewModel.setSimCardFlowData(simCardViewModel.value)
            dismiss()
        }

        (binding!!.title as TextView).text = getString(R.string.include_the_new_phone_number)
        (binding!!.commentView as CommentView).setCommentHint(getString(R.string.insert_the_phone_number))

        // The dialog's layout reaches the screen through setView in onCreateDialog, not through a
        // view inflated here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Calls prepareDialog first, then builds the binding that onCreateView later reads.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        prepareDialog()
        binding = n5_2.inflate(LayoutInflater.from(requireContext()))
        return AlertDialog.Builder(requireActivity())
            .setView(binding!!.root)
            .create()
            .apply {
                // Runs only when the created dialog has a window, and then calls applyWindowFlags
                // with 0 and that window.
                window?.let { applyWindowFlags(0, it) }
            }
    }
}
