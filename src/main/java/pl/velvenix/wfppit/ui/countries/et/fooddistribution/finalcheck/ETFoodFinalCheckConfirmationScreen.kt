/*
 * Shows the finished final-check screen: fixed title, message and card title, an OK button handled
 * by the confirmation listener with action 28, and a back press routed to the flow view model's
 * dismissScreen. Each emission of the flow's data refills the card with the household size and the
 * signed-in user's name as distributor.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback

import pl.velvenix.wfppit.cbt.databinding.EtFoodDistributionConfirmationScreenBinding as FoodDistributionConfirmationScreenBinding

import javax.inject.Inject

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.UserSessionReader
import usersession.currentUser
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ConfirmationScreenClickListener as ScreenClickListener

class ETFoodFinalCheckConfirmationScreen : ETFoodFinalCheckBaseScreen() {

    @Inject
    lateinit var sessionReader: UserSessionReader

    private var binding: FoodDistributionConfirmationScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // presses while the fragment is at least started and is removed once it is destroyed.
        dispatcher.addCallback(this) {
            flowViewModel.dismissScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FoodDistributionConfirmationScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarTitle.text = getString(R.string.final_check_complete)
        binding!!.message.text = getString(R.string.final_check_successfully_done)
        (binding!!.distributionInfo).setTitle(getString(R.string.gfd_final_check))

        binding!!.okButton.setOnClickListener(
            ScreenClickListener(
                screen = this,
                action = 28,
            )
        )
        // A missing transaction or household size is shown as 0.
        observe(flowViewModel.data) { data ->
            binding!!.distributionInfo.setNameLineData(getString(R.string.household_size),
                (data.transaction?.householdSize ?: 0).toString())
            // The user is read from the session on every emission rather than once, so the
            // distributor line follows the current session.
            val user = sessionReader.currentUser()
            // The added lines are dropped first, so each emission shows one distributor line.
            binding!!.distributionInfo.binding.rootView.removeAllViews()
            // The label is first name, a space, then last name, so first name A and last name B
            // give A B.
            binding!!.distributionInfo.addLine(
                getString(R.string.distributor),
                StringBuilder()
                    .append(user?.firstName)
                    .append(' ')
                    .append(user?.lastName)
                    .toString()
            )
        }
    }
}
