/*
 * The fragment inflates its binding, points each control and the back press at the shared view
 * model, and then observes that model. A click turns into a view model call, either directly or
 * through VerificationClickListener. Each new state goes to VerificationDataObserver, which
 * rebuilds the whole screen and calls showVerificationStatus. Each single event goes to
 * VerificationEventObserver, which clears the chip selection. All of these reach the views through
 * binding, so they depend on it being set.
 */
package pl.velvenix.wfppit.ui.verificationflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.VerificationScreenBinding
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * The generic verification: the beneficiary's document is scanned first, then the card or phone
 * number, then the photo match is chosen; OK sends the result.
 */
class VerificationScreen : VerificationBaseFragment() {

    /**
     * Each value selects a pair of message background and text in showVerificationStatus.
     */
    enum class VerificationStatus { SUCCESSFUL, UNSUCCESSFUL, INCONCLUSIVE }

    /**
     * Set in onCreateView and cleared in onDestroyView; the listeners, observers and
     * showVerificationStatus read it with !!, so running them outside that window throws.
     */
    var binding: VerificationScreenBinding? = null

    /** The flow's shared view model under the name the click dispatchers read. */
    val sharedViewModel: VerificationSharedViewModel
        get() = verificationSharedVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerificationScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = VerificationBackPressedHandler(this))

        binding!!.scanDocumentView.setOnClickListener { verificationSharedVM.openScanner(ScanType.DOCUMENT) }
        // The card scan and OK buttons share one listener class, told apart by the action 0 or 1.
        binding!!.cardScanView.setOnClickListener(VerificationClickListener(this, 0))
        binding!!.okBtn.setOnClickListener(VerificationClickListener(this, 1))
        // The chips record the photo match as true or false; the data observer enables them only
        // after a matched card.
        binding!!.labelsLayout.chipOne.setOnClickListener { verificationSharedVM.withPhotoMatched(true) }
        binding!!.labelsLayout.chipTwo.setOnClickListener { verificationSharedVM.withPhotoMatched(false) }

        // Every posted state redraws the screen from scratch, so the order of earlier states does
        // not matter.
        verificationSharedVM.liveData.observe(VerificationDataObserver(this))
        verificationSharedVM.singleEvent.observe(VerificationEventObserver(this))
    }

    /**
     * Shows the outcome above the OK button, which becomes visible with it.
     */
    fun showVerificationStatus(status: VerificationStatus) {
        with(binding!!) {
            messageContainer.visibility = View.VISIBLE
            okBtn.visibility = View.VISIBLE
            // The when covers all three statuses, so both the drawable and the string are always
            // set.
            val (background, text) = when (status) {
                VerificationStatus.SUCCESSFUL -> R.drawable.background_round_green to R.string.successful_verification
                VerificationStatus.UNSUCCESSFUL -> R.drawable.background_round_red_8dp to R.string.unsuccessful_verification
                VerificationStatus.INCONCLUSIVE -> R.drawable.background_round_dark_gray to R.string.inconclusive_verification
            }
            messageContainer.background = ContextCompat.getDrawable(requireContext(), background)
            message.setText(text)
        }
    }
}
