/*
 * Fragment offering three verification tiles in the cards distribution flow. onCreateView inflates
 * the layout and builds the binding by hand, stopping with an exception if any required view is
 * absent. onViewCreated then gets a view model shared across the flow's navigation graph and wires
 * each tile's click. The binding exists only between onCreateView and onDestroyView, so
 * onViewCreated depends on onCreateView having succeeded.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.verificationmethod

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import pl.velvenix.wfppit.cbt.databinding.BfCardsDistributionVerifyMethodScreenBinding as QuantityEditableBasketCheckboxItemBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.ui.verifymethod.ScreenDirections
import app.ui.verifymethod.VerifyMethodClickListener
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel as obtainViewModel
import pl.velvenix.wfppit.ui.common.customviews.TileView
import app.ui.verifymethod.VerifyMethodViewModel as BFVerifyMethodViewModel

class BFCardsDistributionVerifyMethodScreen : BaseFragment() {

    /**
     * Must be injected before onViewCreated reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BFVerifyMethodViewModel>

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BFVerifyMethodViewModel

    private var binding: QuantityEditableBasketCheckboxItemBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bf_cards_distribution_verify_method_screen, container, false)
        // Binds every required view; the id of the first missing one is reported
        var missingId = R.id.householdIdTileView
        // If a view with this id exists but has another type, this cast throws ClassCastException
        // instead of reporting a missing view.
        val householdIdTileView = ViewBindings.findChildViewById<View>(view, R.id.householdIdTileView) as TileView?
        if (householdIdTileView != null) {
            missingId = R.id.personalIdTileView
            val personalIdTileView = ViewBindings.findChildViewById<View>(view, R.id.personalIdTileView) as TileView?
            if (personalIdTileView != null) {
                missingId = R.id.searchByNameTileView
                val searchByNameTileView = ViewBindings.findChildViewById<View>(view, R.id.searchByNameTileView) as TileView?
                if (searchByNameTileView != null) {
                    missingId = R.id.titleTextView
                    val titleTextView = ViewBindings.findChildViewById<View>(view, R.id.titleTextView) as TextView?
                    if (titleTextView != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                        if (toolbar != null) {
                            missingId = R.id.toolbarTitle
                            val toolbarTitle = ViewBindings.findChildViewById<View>(view, R.id.toolbarTitle) as TextView?
                            if (toolbarTitle != null) {
                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one.
                                val binding = QuantityEditableBasketCheckboxItemBinding(view as ConstraintLayout,
                                    householdIdTileView, personalIdTileView, searchByNameTileView, titleTextView,
                                    toolbar, toolbarTitle)
                                this.binding = binding
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself may
        // stay on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val navController = findNavController()
        val fragmentView = this.view
        // The view model is scoped to the cards distribution navigation graph
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.bf_cards_distribution_flow_navigation) }
        // storeProducer is called at once, so the graph's entry must already be on the back stack,
        // otherwise getBackStackEntry throws IllegalArgumentException; screens that use the same
        // store get the same view model instance.
        val storeProducer = { backStackEntry.value.viewModelStore }
        viewModel = obtainViewModel(ViewModelProvider(storeProducer(), factory),
            BFVerifyMethodViewModel::class.java, navController, fragmentView)
        // The non-null assertion relies on onCreateView having set the binding before this
        // callback.
        binding!!.householdIdTileView.setOnClickListener {
            viewModel.navigator.navigateDirections(ScreenDirections.ShowHouseholdScannerAction(null))
        }
        binding!!.personalIdTileView.setOnClickListener {
            // A new listener is built on every click from this fragment and a mode value; the two
            // tiles differ only in that value.
            VerifyMethodClickListener(this, 0).onClick(it)
        }

        binding!!.searchByNameTileView.setOnClickListener {
            VerifyMethodClickListener(this, 1).onClick(it)
        }
    }

}
