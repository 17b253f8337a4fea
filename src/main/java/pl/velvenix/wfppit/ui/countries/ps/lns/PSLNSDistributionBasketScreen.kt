/*
 * Shows the distribution basket and lets the user confirm which basket items to distribute.
 * onCreateView inflates the layout, looks up each required child view and wraps them in the
 * binding, which stays set only until onDestroyView. onViewCreated fills the BasketView from the
 * current UI state, then wires the buttons to navigation or the flow view model. The distribute
 * button is enabled only while a collector is selected and at least one basket item is selected.
 * Both the UI state observer and the basket listener apply this rule, so the button follows a
 * change from either source.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import basket.BasketItem
import pl.velvenix.wfppit.cbt.databinding.PsLnsDistributionBasketScreenBinding as d7_2
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView
import androidx.viewbinding.ViewBindings

class PSLNSDistributionBasketScreen : BasePSLNSDistributionScreen() {
    /**
     * Non-null only from onCreateView until onDestroyView; the !! reads below, including those in
     * click and observer callbacks, assume they run within that window.
     */
    private var binding: d7_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as owner ties the callback to the fragment's lifecycle,
        // and an enabled callback leaves back handling entirely to the flow view model.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            getFlowViewModel().onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container attaches the returned view itself.
        val view = inflater.inflate(R.layout.ps_lns_distribution_basket_screen, container, false)

        // Fails with the resource name of the first child view missing from the layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val basketView = findRequiredView<BasketView>(R.id.basketView)
        val beneficiaryIcon = findRequiredView<ImageView>(R.id.beneficiaryIcon)
        val cancelBtn = findRequiredView<MaterialButton>(R.id.cancelBtn)
        val distributeBtn = findRequiredView<MaterialButton>(R.id.distributeBtn)
        val distributionPointLayout = findRequiredView<ConstraintLayout>(R.id.distributionPointLayout)
        val distributionPointName = findRequiredView<TextView>(R.id.distributionPointName)
        val editBtn = findRequiredView<MaterialButton>(R.id.editBtn)
        val progressBar = findRequiredView<ProgressBar>(R.id.progressBar)
        val toolbar = findRequiredView<Toolbar>(R.id.toolbar)
        val toolbarTitle = findRequiredView<TextView>(R.id.toolbarTitle)

        // Arguments must follow the binding constructor's order; the cast throws if the layout's
        // root is not a ConstraintLayout.
        binding = d7_2(
            view as ConstraintLayout,
            basketView,
            beneficiaryIcon,
            cancelBtn,
            distributeBtn,
            distributionPointLayout,
            distributionPointName,
            editBtn,
            progressBar,
            toolbar,
            toolbarTitle,
        )
        return binding!!.a()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enable rule is recomputed with each state, so a collector chosen elsewhere can
        // enable the button without any change to the basket.
        observe(getFlowViewModel().uiState) { state ->
            (binding!!.j as ProgressBar).isVisible = state.isLoading
            (binding!!.f as MaterialButton).isEnabled = state.selectedCollector != null &&
                (binding!!.c as BasketView).selectedBasketItems.isNotEmpty()
            (binding!!.h as TextView).text = state.beneficiaryNameToShow
        }

        val viewModel = getFlowViewModel()
        val uiState = viewModel.currentUiState()

        (binding!!.c as BasketView).setNumberOfChildren(uiState.numberOfChildrenToShow.toIntOrNull() ?: 0)

        (binding!!.c as BasketView).setBasketItems(uiState.transaction?.allowances?.map {
            BasketItem(it, true) } ?: emptyList())

        (binding!!.c as BasketView).basketViewListener = object : BasketView.BasketViewListener {
            // Applies the same rule as the observer, but reads the collector from the view model's
            // current state rather than from an emitted one.
            override fun onSelectedBasketItemsChanged(selectedBasketItems: List<BasketItem>) {
                (binding!!.f as MaterialButton).isEnabled = isInputFilledIn()
            }
        }

        (binding!!.e as MaterialButton).setOnClickListener {
            findNavController().navigate(R.id.cancelDistributionScreen)
        }

        (binding!!.f as MaterialButton).setOnClickListener {
            // Passes the BasketView's current selection, which the enable rule keeps non-empty
            // whenever the button is enabled.
            getFlowViewModel().confirmDistribution((binding!!.c as BasketView).selectedBasketItems)
        }

        (binding!!.i as MaterialButton).setOnClickListener {
            findNavController().navigate(R.id.changeDistributionPointScreen)
        }
    }

    /**
     * Both checks must hold; for example, a selected collector with zero selected items gives
     * false.
     */
    private fun isInputFilledIn() = getFlowViewModel().currentUiState().selectedCollector != null &&
        (binding!!.c as BasketView).selectedBasketItems.isNotEmpty()
}

// The binding's views under the short names this screen reads them by.
private fun d7_2.a() = root
private val d7_2.c get() = basketView
private val d7_2.e get() = cancelBtn
private val d7_2.f get() = distributeBtn
private val d7_2.h get() = distributionPointName
private val d7_2.i get() = editBtn
private val d7_2.j get() = progressBar
