/*
 * Shows the last screen of the food distribution flow: a fixed title and message, plus an info
 * block with the household size and the signed-in user as distributor. Both the system back button
 * and the OK button call viewModel.hideScreen, so leaving by either route goes through the view
 * model. The info block is refilled each time viewModel.liveData emits.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import pl.velvenix.wfppit.cbt.databinding.EtFoodDistributionConfirmationScreenBinding as FoodDistributionConfirmationScreenBinding
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.UserSessionReader
import usersession.currentUser
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

class ETFoodDistributionConfirmationScreen : ETFoodDistributionBaseScreen() {

    @Inject
    lateinit var sessionReader: UserSessionReader

    /**
     * Inflated in onCreateView and set to null in onDestroyView; it is only valid between those
     * two calls.
     */
    private var binding: FoodDistributionConfirmationScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, the callback replaces the default back
        // handling while the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.hideScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding = FoodDistributionConfirmationScreenBinding.inflate(inflater, container)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.toolbarTitle as TextView).text = getString(R.string.distribution_complete)
        binding!!.message.text = getString(R.string.food_successfully_distributed)
        (binding!!.distributionInfo as ConfirmationScreenItem).setTitle(getString(R.string.general_food_distribution))
        (binding!!.okButton as MaterialButton).setOnClickListener {
            viewModel.hideScreen()
        }
        observeData()
    }

    private fun observeData() {
        observe(viewModel.liveData)
        {
            (binding!!.distributionInfo as ConfirmationScreenItem).setNameLineData(
                getString(R.string.household_size),
            it.transaction?.householdSize?.toString()?: "0"
            )
            val distributorLabel = getString(R.string.distributor)
            // The user is read from the session on each emission rather than kept from an earlier
            // one.
            val user = sessionReader.currentUser()
            // The added lines are dropped first, so each emission shows one distributor line.
            (binding!!.distributionInfo as ConfirmationScreenItem).binding.rootView.removeAllViews()
            (binding!!.distributionInfo as ConfirmationScreenItem)
                .addLine(distributorLabel, "${user?.firstName} ${user?.lastName}")
        }
    }
}
