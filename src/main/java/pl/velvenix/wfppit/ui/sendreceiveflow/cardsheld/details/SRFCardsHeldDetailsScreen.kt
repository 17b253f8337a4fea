/*
 * Shows the details of one held box and its cards, and lets the user report a card as lost,
 * damaged or destroyed, or hand the box over. onCreateView builds the screen binding by hand and
 * also binds the toolbar and the recycler layout, and onDestroyView drops all three. onViewCreated
 * creates the view model, wires the card adapter's popups and the hand-over button to it, and
 * redraws the screen on each emitted state. onStart, which the fragment lifecycle runs after
 * onViewCreated, reads a Box from the arguments, stores it in the view model state, starts loading
 * its items and then clears the arguments.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.RecyclerFabBinding
import databinding.ToolbarBinding as ScreenVariantBinding
import pl.velvenix.wfppit.cbt.databinding.SrfCardsHeldDetailsScreenBinding as n5_2
import com.google.android.material.button.MaterialButton
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.formatCounter
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel as obtainViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.common.adapters.CardItemAdapter
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.utils.CustodianshipChecks
import pl.velvenix.wfppit.utils.PopupHelper
import pl.velvenix.wfppit.utils.setSubTypeText
import popup.PopupLayoutBinding
import androidx.viewbinding.ViewBindings

class SRFCardsHeldDetailsScreen : BaseFragment() {

    /**
     * Nullable because the view can be recreated. It is set in onCreateView and cleared in
     * onDestroyView, so the !! uses below hold only between those two calls.
     */
    private var binding: n5_2? = null
    private var toolbarBinding: ScreenVariantBinding? = null
    private var customRecyclerViewBinding: RecyclerFabBinding? = null

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFCardsHeldDetailsViewModel>
    /**
     * Assigned in onViewCreated. onStart can use it because the lifecycle always runs
     * onViewCreated before onStart.
     */
    lateinit var vm: SRFCardsHeldDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.srf_cards_held_details_screen, container, false)
        // Each required child is looked up in turn; the ID of the first missing one is reported.
        var missingId = R.id.boxDetails
        val boxDetails = ViewBindings.findChildViewById<View>(view, R.id.boxDetails) as BoxDetailsView?
        if (boxDetails != null) {
            missingId = R.id.customRecyclerView
            val customRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.customRecyclerView) as CustomRecyclerView?
            if (customRecyclerView != null) {
                missingId = R.id.handOverBtn
                val handOverBtn = ViewBindings.findChildViewById<View>(view, R.id.handOverBtn) as MaterialButton?
                if (handOverBtn != null) {
                    missingId = R.id.itemDetailsLayout
                    val itemDetailsLayout = ViewBindings.findChildViewById<View>(view, R.id.itemDetailsLayout) as ConstraintLayout?
                    if (itemDetailsLayout != null) {
                        missingId = R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
                        if (progressBar != null) {
                            missingId = R.id.toolbarDetails
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarDetails)
                            if (toolbarView != null) {
                                val toolbar = ScreenVariantBinding.bind(toolbarView)
                                // Reached only when all six children were found. Otherwise control
                                // falls through to the exception below with missingId still naming
                                // the first absent view. For example, if handOverBtn is absent,
                                // the message names handOverBtn, because boxDetails and
                                // customRecyclerView were already found.
                                binding = n5_2(
                                    view as ConstraintLayout, boxDetails, customRecyclerView,
                                    handOverBtn, itemDetailsLayout, progressBar, toolbar
                                )
                                // The toolbar is bound a second time as its own binding object.
                                // RecyclerFabBinding is bound to the screen's root view rather
                                // than to customRecyclerView, so its recyclerView is looked up
                                // from the root.
                                toolbarBinding = ScreenVariantBinding.bind(binding!!.toolbarDetails.root)
                                customRecyclerViewBinding = RecyclerFabBinding.bind(binding!!.root)
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * All three bindings are dropped once the view is destroyed, so none of them keeps a reference
     * to the old view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        customRecyclerViewBinding = null
        toolbarBinding = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        arguments?.apply {
            // Only a non-null entry under BOX_DETAILS_KEY updates the state and starts the load.
            // The cast throws ClassCastException if something other than a Box was stored there.
            getSerializable(BOX_DETAILS_KEY)?.also { serializable ->
                val box = serializable as Box
                vm.state = vm.state.copy(box = box)
                vm.launchLoadingSingular { vm.loadBoxItems(box) }
            }
            // The arguments are cleared even when no box was present, so a later onStart does not
            // reload. From then on the box lives only in the view model state.
            clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (toolbarBinding!!.root as Toolbar).setupWithNavController(findNavController(), appBarConfiguration)
        (toolbarBinding!!.moreBtn as ImageButton).visibility = View.GONE

        // Scoped to this fragment through ViewModelProvider(this, vmFactory). The adapter
        // callbacks and the observer below read vm, so it has to be assigned first.
        vm = obtainViewModel(
            ViewModelProvider(this, vmFactory),
            SRFCardsHeldDetailsViewModel::class.java,
            findNavController(),
            this.view
        )
        // The menu depends on the custodianship status. An item already "DAMAGED" gets two
        // choices, lost and destroy, through PopupHelper. Every other item, including one with a
        // null custodianship, gets three choices, lost, damaged and destroy, in a popup built
        // inline below.
        val adapter = CardItemAdapter(
            moreButtonAction = { anchorView, item ->
                if (item.custodianship?.status == "DAMAGED") {
                    PopupHelper.showTwoButtonPopup(
                        requireContext(),
                        anchorView,
                        getString(R.string.report_as_lost),
                        getString(R.string.destroy_card),
                        { popUpWin: PopupWindow -> vm.reportItem(item, ReportType.LOST).also { popUpWin.dismiss() } },
                        { popUpWin: PopupWindow ->
                            if (CustodianshipChecks.isDamagedAndAccepted(item)) vm.reportItem(item, ReportType.DESTROYED)
                            else vm.dispatchDefaultAction()
                            popUpWin.dismiss()
                        },
                        null,
                        null
                    )
                } else {
                    val context = requireContext()
                    val topBtnText = getString(R.string.report_as_lost)
                    val middleBtnText = getString(R.string.report_as_damaged)
                    val lowerBtnText = getString(R.string.destroy_card)
                    val firstUiBtnAction = { popUpWin: PopupWindow -> vm.reportItem(item, ReportType.LOST).also { popUpWin.dismiss() } }
                    val secondUiBtnAction = { popUpWin: PopupWindow -> vm.reportItem(item, ReportType.DAMAGED).also { popUpWin.dismiss() } }
                    // Same rule as the two-button menu: destroy reports the item only when
                    // CustodianshipChecks.isDamagedAndAccepted(item) holds, and otherwise calls
                    // the view model's dispatchDefaultAction. The popup is dismissed in both
                    // cases.
                    val lastUiBtnAction = { popUpWin: PopupWindow ->
                        if (CustodianshipChecks.isDamagedAndAccepted(item)) vm.reportItem(item, ReportType.DESTROYED)
                        else vm.dispatchDefaultAction()
                        popUpWin.dismiss()
                    }

                    val popupLayout = PopupLayoutBinding.inflate(LayoutInflater.from(context))
                    (popupLayout.firstBtn as TextView).text = topBtnText
                    (popupLayout.secondBtn as TextView).text = middleBtnText
                    (popupLayout.secondBtn as TextView).visibility = View.VISIBLE
                    (popupLayout.thirdBtn as TextView).text = lowerBtnText
                    (popupLayout.thirdBtn as TextView).visibility = View.VISIBLE
                    (popupLayout.root as LinearLayout).measure(0, 0)
                    // The measure(0, 0) call just before this uses a MeasureSpec of 0, which is
                    // UNSPECIFIED, so the layout takes its natural size. That measured width and
                    // height then size the window. The final true makes the window focusable.
                    val popupRoot = popupLayout.root as LinearLayout
                    val popupWindow = PopupWindow(
                        popupRoot, popupRoot.measuredWidth,
                        (popupLayout.root as LinearLayout).measuredHeight, true
                    )
                    // Worked offset, for a popup 300 px wide and an anchor 48 by 48: x is -(300 -
                    // 24) = -276 and y is -24. The popup's right edge then sits at the anchor's
                    // horizontal centre and its top at the anchor's vertical middle. The halving
                    // uses integer division.
                    popupWindow.elevation = 10.0f
                    (popupLayout.firstBtn as TextView).setOnClickListener { firstUiBtnAction(popupWindow) }
                    (popupLayout.secondBtn as TextView).setOnClickListener { secondUiBtnAction(popupWindow) }
                    (popupLayout.thirdBtn as TextView).setOnClickListener { lastUiBtnAction(popupWindow) }
                    // Shown to the left of the anchor's centre, overlapping its lower half.
                    popupWindow.showAsDropDown(
                        anchorView,
                        ((popupLayout.root as LinearLayout).measuredWidth - anchorView.width / 2) * -1,
                        anchorView.height / 2 * -1
                    )
                }
            },
            onItemClicked = { item ->
                vm.navigator.navigate(GlobalNavigationDirections.showItemDetailsScreen(item))
            }
        ).apply {
            clickable = false
        }
        // Hand-over acts on the whole box through the view model, not on a single card.
        binding!!.handOverBtn.setOnClickListener { vm.handOverChosenBox() }
        customRecyclerViewBinding!!.recyclerView.adapter = adapter

        // Each state shows either the progress bar or the list, never both. The same item list
        // goes to the adapter and to customRecyclerView.setupWithPaymentInstruments, so the two
        // stay in step.
        observe(vm.liveData) { state ->
            binding!!.progressBar.isVisible = state.isLoading
            customRecyclerViewBinding!!.recyclerView.isVisible = !state.isLoading
            state.items.also { paymentInstruments ->
                adapter.submitList(paymentInstruments)
                binding!!.customRecyclerView.setupWithPaymentInstruments(paymentInstruments)
            }
            // The state's box is passed on unchanged and may still be null before onStart has
            // copied it in. The toolbar's subtitle and counter are derived from the same box.
            binding!!.boxDetails.bindBox(state.box, "")
            toolbarBinding!!.cardType.setSubTypeText(state.box?.subType, state.box?.paymentInstrumentsCounter)
            (toolbarBinding!!.detailView as TextView).text = state.box?.paymentInstrumentsCounter.formatCounter()
        }
    }

    companion object {
        /**
         * A caller must put a Serializable Box under this key for onStart to load anything.
         */
        const val BOX_DETAILS_KEY = "box_details_key"
        const val ZERO = 0
    }
}
