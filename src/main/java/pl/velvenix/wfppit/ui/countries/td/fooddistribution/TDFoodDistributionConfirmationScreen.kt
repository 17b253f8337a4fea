/*
 * Shows the summary after a food distribution and returns to the food distribution screen when OK
 * is pressed. onCreateView checks the layout for every required view and builds a
 * ConfirmationScreenBinding. On each state from flowViewModel.liveData, onViewCreated rebuilds two
 * ConfirmationScreenItem cards: one holds the collector's document, the household size and the
 * signed-in distributor from UserSessionReader, and the other lists the transaction's allowances.
 * System back clears the distribution details, and the binding is valid only between onCreateView
 * and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import app.ui.binding.ConfirmationScreenBinding
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import usersession.currentUser

@AndroidEntryPoint
class TDFoodDistributionConfirmationScreen : TDFoodTeldaTixFragment() {
    @Inject
    lateinit var sessionReader: UserSessionReader
    private var binding: ConfirmationScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is scoped to this fragment's lifecycle. While the fragment is started, back
        // clears the distribution details instead of running the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            flowViewModel.clearDistributionDetails()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val screenView = inflater.inflate(
            R.layout.td_food_distribution_confirmation_screen, container, false
        )
        // Reports the first required view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + screenView.resources.getResourceName(id))
        // These container views are looked up only so that a broken layout fails at once; they are
        // not kept in the binding.
        screenView.findViewById<LinearLayout>(R.id.confirmationInfoList) ?: missingView(R.id.confirmationInfoList)
        screenView.findViewById<NestedScrollView>(R.id.confirmationInfoScrollView)
            ?: missingView(R.id.confirmationInfoScrollView)
        val distributionInfo = screenView.findViewById<ConfirmationScreenItem>(R.id.distributionInfo)
            ?: missingView(R.id.distributionInfo)
        val distributionItemsInfo = screenView.findViewById<ConfirmationScreenItem>(R.id.distributionItemsInfo)
            ?: missingView(R.id.distributionItemsInfo)
        val message = screenView.findViewById<TextView>(R.id.message) ?: missingView(R.id.message)
        screenView.findViewById<FrameLayout>(R.id.messageContainer) ?: missingView(R.id.messageContainer)
        val okBtn = screenView.findViewById<MaterialButton>(R.id.okBtn) ?: missingView(R.id.okBtn)
        screenView.findViewById<FrameLayout>(R.id.okBtnContainer) ?: missingView(R.id.okBtnContainer)
        screenView.findViewById<Toolbar>(R.id.toolbar) ?: missingView(R.id.toolbar)
        val toolbarTitle = screenView.findViewById<TextView>(R.id.toolbarTitle) ?: missingView(R.id.toolbarTitle)
        // A root of any other type throws ClassCastException.
        val root = screenView as ConstraintLayout
        binding = ConfirmationScreenBinding(root, distributionInfo, distributionItemsInfo, message, okBtn, toolbarTitle, 2)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarTitle.text = getString(R.string.distribution_complete)
        binding!!.message.text = getString(R.string.food_successfully_distributed)
        binding!!.distributionInfo.setTitle(getString(R.string.food_distribution))
        binding!!.okBtn.setOnClickListener {
            findNavController().navigate(R.id.action_confirmation_screen_to_food_distribution_screen)
        }
        flowViewModel.liveData.observe{data ->
            // The added lines are dropped first, so each emission shows each line once.
            binding!!.distributionInfo.binding.rootView.removeAllViews()
            binding!!.distributionItemsInfo.binding.rootView.removeAllViews()
            binding!!.distributionInfo.run{
                // The first row goes through setNameLineData and later rows go through addLine. A
                // missing document type shows as an empty string, and a missing household size
                // shows as "0".
                setNameLineData(getString(R.string.document_verified), data.selectedCollector?.documentType?:"")
                addLine(getString(R.string.household_size), data.transaction?.householdSize?.toString()?:"0")
                // The distributor line is the current session user's first and last name, joined
                // by a space.
                addLine(getString(R.string.distributor), sessionReader.currentUser().let {
                    "${it?.firstName} ${it?.lastName}"
                })

            }
            binding!!.distributionItemsInfo.apply {
                // For allowances [a, b, c], a fills the name line and b and c are added as lines.
                // With no transaction or no allowances, the card stays empty after the clearing
                // above.
                data.transaction?.allowances?.forEachIndexed { index, allowance ->
                    if (index == 0) {
                        setNameLineData(allowance.format(), null)
                    } else {
                        addLine(allowance.format(), null)
                    }
                }
            }
        }
    }
}
