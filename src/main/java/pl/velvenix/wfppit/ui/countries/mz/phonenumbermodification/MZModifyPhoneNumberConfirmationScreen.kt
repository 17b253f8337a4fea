/*
 * Shows the result of a phone number change. onCreateView inflates the layout, looks up each
 * required view and stores them in a binding. onViewCreated makes OK close the flow, and on each
 * data value it fills a details item with the SIM card and phone numbers. It also fills an
 * updated-by item with the current user's name. The user is read from the session reader when the
 * data arrives, so sessionReader has to be assigned before any data is delivered.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import app.ui.binding.FoodDistributionConfirmationScreenBinding

class MZModifyPhoneNumberConfirmationScreen : MZModifyPhoneNumberBaseFragment() {
    private var binding: FoodDistributionConfirmationScreenBinding? = null
    /**
     * Not assigned anywhere in this class. Reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionReader: UserSessionReader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.mz_modify_phone_number_confirmation_screen,
            container,
            false
        )
        // Fails at view creation, with the resource name in the message, when the layout lacks any
        // listed view.
        fun <T : View> findRequiredView(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val confirmationInfoList: LinearLayout = findRequiredView(R.id.confirmationInfoList)
        val confirmationInfoScrollView: NestedScrollView =
            findRequiredView(R.id.confirmationInfoScrollView)
        val detailsInfo: ConfirmationScreenItem = findRequiredView(R.id.detailsInfo)
        val message: TextView = findRequiredView(R.id.message)
        val messageContainer: FrameLayout = findRequiredView(R.id.messageContainer)
        val okBtn: MaterialButton = findRequiredView(R.id.okBtn)
        val okBtnContainer: FrameLayout = findRequiredView(R.id.okBtnContainer)
        val toolbar: Toolbar = findRequiredView(R.id.toolbar)
        val updatedByInfo: ConfirmationScreenItem = findRequiredView(R.id.updatedByInfo)
        // The arguments are positional and must follow the binding's constructor order. The root
        // cast throws if the layout's root is not a ConstraintLayout.
        val binding =
            FoodDistributionConfirmationScreenBinding(
                messageContainer, okBtnContainer, confirmationInfoList, message,
                toolbar, rootView as ConstraintLayout, confirmationInfoScrollView, okBtn, detailsInfo, updatedByInfo
            )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.okBtn.setOnClickListener {
            viewModel.closeFlow()
        }
        viewModel.data.observe {
            // The details item gets a null name line, then a SIM card row and a phone number row.
            // A missing phone number is shown as an empty string, while a missing SIM number is
            // passed on as null.
            binding!!.detailsInfo.setNameLine(null)
            binding!!.detailsInfo.addLine(
                getString(R.string.sim_card_number), it.paymentInstrument?.number
            )
            binding!!.detailsInfo.addLine(
                getString(R.string.phone_number), it.phoneNumber ?: ""
            )
            // Reads the session's current value once per emission without observing it. With no
            // user, both template parts print as null, giving the text "null null".
            val session = sessionReader.userLiveData.value as User?
            binding!!.updatedByInfo.setNameLine(
                "${session?.firstName} ${session?.lastName}"
            )
        }
    }
}
