/*
 * Shows the closing screen of a food distribution. It inflates its layout, checks that each
 * required view is present and builds a binding from them. It then fills a
 * household-and-distributor block and an items block from the disbursement view model's state on
 * every emission. The binding is usable only between onCreateView and onDestroyView, and
 * onViewCreated reads it through the observer. A system back press and the OK button both reach
 * the callback registered in onCreate, which calls the view model's goBack.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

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
import com.google.android.material.button.MaterialButton
import app.ui.binding.ConfirmationScreenBinding
import androidx.viewbinding.ViewBindings
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

/**
 * Uses disbursementTeldaTixVM and observe from its base class; sessionReader must be injected
 * before the first state emission, since the distributor line reads it.
 */
class PSFoodDistributionConfirmationScreen : PSFoodTeldaTixBaseFragment() {

    /**
     * Non-null only from a successful onCreateView until onDestroyView; every !! read in
     * onViewCreated and its observer relies on that window.
     */
    private var binding: ConfirmationScreenBinding? = null

    /**
     * Source of the signed-in user whose first and last names fill the distributor line.
     */
    @Inject lateinit var sessionReader: UserSessionReader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback is active only while the fragment is
        // at least started and is removed when it is destroyed; it consumes the back press, so the
        // default back handling does not run.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            disbursementTeldaTixVM.goBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.ps_food_distribution_confirmation_screen, container, false)
        // Looks up every required view; the id of the first missing one is reported
        var missingId = R.id.confirmationInfoList
        // Each level sets missingId to the next id before its lookup, so when a lookup returns
        // null the chain falls through with missingId naming that view; for example, if message is
        // absent, missingId is R.id.message when the throw is reached.
        if ((ViewBindings.findChildViewById<View>(view, R.id.confirmationInfoList) as LinearLayout?) != null) {
            missingId = R.id.confirmationInfoScrollView
            if ((ViewBindings.findChildViewById<View>(view, R.id.confirmationInfoScrollView) as NestedScrollView?) != null) {
                missingId = R.id.distributionInfo
                val distributionInfo =
                    ViewBindings.findChildViewById<View>(view, R.id.distributionInfo) as ConfirmationScreenItem?
                if (distributionInfo != null) {
                    missingId = R.id.distributionItemsInfo
                    val distributionItemsInfo =
                        ViewBindings.findChildViewById<View>(view, R.id.distributionItemsInfo) as ConfirmationScreenItem?
                    if (distributionItemsInfo != null) {
                        missingId = R.id.message
                        val message = ViewBindings.findChildViewById<View>(view, R.id.message) as TextView?
                        if (message != null) {
                            missingId = R.id.messageContainer
                            if ((ViewBindings.findChildViewById<View>(view, R.id.messageContainer) as FrameLayout?) != null) {
                                missingId = R.id.okBtn
                                val okBtn = ViewBindings.findChildViewById<View>(view, R.id.okBtn) as MaterialButton?
                                if (okBtn != null) {
                                    missingId = R.id.okBtnContainer
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.okBtnContainer) as FrameLayout?) != null) {
                                        missingId = R.id.toolbar
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?) != null) {
                                            missingId = R.id.toolbarTitle
                                            val toolbarTitle =
                                                ViewBindings.findChildViewById<View>(view, R.id.toolbarTitle) as TextView?
                                            if (toolbarTitle != null) {
                                                // The root must be a ConstraintLayout; the scroll
                                                // view, list, frames and toolbar are only checked
                                                // for presence and are not kept in the binding.
                                                val layout = view as ConstraintLayout
                                                binding = ConfirmationScreenBinding(
                                                    layout,
                                                    distributionInfo,
                                                    distributionItemsInfo,
                                                    message,
                                                    okBtn,
                                                    toolbarTitle,
                                                    1,
                                                )
                                                return layout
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
        // getResourceName turns the numeric id into its full resource name for the exception text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Static texts are set once here; the observer below only rebuilds the info lines.
        binding!!.toolbarTitle.text = getString(R.string.distribution_complete)
        binding!!.message.text = getString(R.string.food_successfully_distributed)
        binding!!.distributionInfo.setTitle(getString(R.string.food_distribution))
        // Goes through the dispatcher so the OK button takes the same path as a system back press,
        // ending in goBack.
        binding!!.okBtn.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        observe(disbursementTeldaTixVM.stateLiveData) { state ->
            val householdSize = state.let {
                // When a new beneficiary is being registered its size is used, otherwise the
                // disbursement transaction's; either may be null.
                if (it.isNewBeneficiary) it.newBeneficiary?.householdSize else it.disbursementTransaction?.householdSize
            }
            // The added lines are dropped first, so each emission shows each line once.
            binding!!.distributionInfo.binding.rootView.removeAllViews()
            binding!!.distributionItemsInfo.binding.rootView.removeAllViews()
            // A null household size is shown as "0".
            binding!!.distributionInfo.setNameLineData(
                label = getString(R.string.household_size),
                value = householdSize?.toString() ?: 0.toString(),
            )
            // The user is read from userLiveData's current value at each emission rather than
            // observed, so a later change of user shows only on the next state emission.
            binding!!.distributionInfo.addLine(
                label = getString(R.string.distributor),
                value = (sessionReader.userLiveData.value as User?).let { user -> "${user?.firstName} ${user?.lastName}" }
            )
            // Index 0 fills the items block's name line, and each further allowance adds a line,
            // all without values; three allowances give one name line plus two added lines, and an
            // empty list leaves the block with no lines.
            state.allowances.forEachIndexed { index, disbursementAllowance ->
                if (index == 0) binding!!.distributionItemsInfo.setNameLineData(
                    label = disbursementAllowance.format(),
                    value = null,
                )
                else {
                    binding!!.distributionItemsInfo.addLine(
                        label = disbursementAllowance.format(),
                        value = null
                    )
                }
            }
        }
    }
}
