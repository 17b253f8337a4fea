/*
 * Shows the outcome of a verification after a result has been sent. It uses the shared flow view
 * model that the base screen sets up, puts the signed-in user's name in the info header, and
 * observes the flow data to colour and label a message box by verification status. OK moves on to
 * the profile screen, while back press clears the flow data and returns to the verification
 * screen.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import databinding.CgVerificationConfirmationScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.utils.setDrawableStart
import usersession.currentUser
import verification.flow.CGVerificationFlowData

class CGVerificationConfirmationScreen : CGVerificationFlowScreen() {
    
    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! uses below need a live
     * view.
     */
    var binding: CgVerificationConfirmationScreenBinding? = null
    
    companion object {
        const val DEFAULT_VALUE = 0
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press resets the flow state and returns to the verification screen
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.value = CGVerificationFlowData()
            viewModel.navigationController.navigate(R.id.cgVerificationScreen)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = CgVerificationConfirmationScreenBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super must run first because the base class assigns viewModel there, and the lines below
        // read it.
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding!!.distributionInfo.setTitle(getString(R.string.user))
        // With no signed-in user the name line gets null; otherwise it is the first and last name
        // joined by one space.
        binding!!.distributionInfo.setNameLine(viewModel.sessionReader.currentUser()?.let { "${it.firstName} ${it.lastName}" })

        observe(viewModel.liveData) { data ->
            val context = requireContext()
            // A null status leaves the message container as it was, so its layout visibility
            // stands.
            data.verificationStatus?.let { status ->
                binding!!.apply {
                    messageContainer.visibility = View.VISIBLE
                    when (status) {
                        CGVerificationStatusType.SUCCESSFUL -> {
                            messageContainer.background = ContextCompat.getDrawable(context, R.drawable.background_round_green)
                            message.text = getString(R.string.successful_verification)
                            message.setDrawableStart(R.drawable.ic_accepted)
                        }
                        CGVerificationStatusType.UNSUCCESSFUL -> {
                            messageContainer.background = ContextCompat.getDrawable(context, R.drawable.background_round_red_8dp)
                            message.text = getString(R.string.unsuccessful_verification)
                            message.setDrawableStart(R.drawable.ic_unsuccessful)
                        }
                        CGVerificationStatusType.INCONCLUSIVE -> {
                            messageContainer.background = ContextCompat.getDrawable(context, R.drawable.background_round_dark_gray)
                            message.text = getString(R.string.inconclusive_verification)
                            message.setDrawableStart(R.drawable.ic_info)
                        }
                        // PENDING only keeps the visibility set above, with no background, text or
                        // icon applied.
                        CGVerificationStatusType.PENDING -> {}
                    }
                }
            }
        }
        binding!!.okBtn.setOnClickListener { onOkBtnClicked() }
    }

    private fun onOkBtnClicked() {
        viewModel.navigationController.navigate(R.id.cgProfileScreen)
    }
}
