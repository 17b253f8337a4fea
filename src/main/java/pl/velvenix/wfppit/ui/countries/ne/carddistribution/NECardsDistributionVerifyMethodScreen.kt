/*
 * Lets the user choose how to identify the card recipient: a personal ID scan, a name search or a
 * household-name scan. onCreateView builds the view binding by hand. It looks up each required
 * child in turn and throws, naming the first one that is absent. onViewCreated then gets the
 * shared card distribution view model for the flow graph and links each tile to a navigation
 * action.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.NeCardsDistributionVerifyMethodScreenBinding as n5_2
import injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.TileView

class NECardsDistributionVerifyMethodScreen : BaseFragment() {

    private lateinit var viewModel: CardDistributionSharedViewModel
    private var binding: n5_2? = null

    @Inject
    internal lateinit var vmFactory: ViewModelFactory<CardDistributionSharedViewModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching it. The binding is built from this root only
        // after all six children are found.
        val view = inflater.inflate(R.layout.ne_cards_distribution_verify_method_screen, container, false)
        // id of the view that is looked up next, reported if it is missing
        var missingId = R.id.personalIdTileView
        // missingId is set to each view's id before that view is looked up. When a lookup returns
        // null, control leaves the nesting with missingId still naming that view. For example, if
        // the three tiles and the title are found but the toolbar is not, missingId is
        // R.id.toolbar.
        val personalIdTileView = ViewBindings.findChildViewById<TileView>(view, R.id.personalIdTileView)
        if (personalIdTileView != null) {
            missingId = R.id.searchByHouseholdNameTileView
            val searchByHouseholdNameTileView =
                ViewBindings.findChildViewById<TileView>(view, R.id.searchByHouseholdNameTileView)
            if (searchByHouseholdNameTileView != null) {
                missingId = R.id.searchByNameTileView
                val searchByNameTileView = ViewBindings.findChildViewById<TileView>(view, R.id.searchByNameTileView)
                if (searchByNameTileView != null) {
                    missingId = R.id.titleTextView
                    val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
                    if (titleTextView != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            missingId = R.id.toolbarTitle
                            val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
                            if (toolbarTitle != null) {
                                // The root view is cast to ConstraintLayout for the binding's
                                // constructor, and the children are passed in the constructor's
                                // order.
                                binding = n5_2(
                                    view as ConstraintLayout, personalIdTileView, searchByHouseholdNameTileView,
                                    searchByNameTileView, titleTextView, toolbar, toolbarTitle
                                )
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup failed. getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getForNavGraph(R.id.ne_cards_distribution_flow_navigation, vmFactory)

        binding!!.personalIdTileView.setOnClickListener {
            // Opens the personal ID scanner with no arguments.
            viewModel.navigator.navigate(NECardsDistributionVerifyMethodScreenDirections.showPersonalIdVerifyScanner())
        }
        binding!!.searchByNameTileView.setOnClickListener {
            // Builds the action from its id alone, with no arguments.
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByNameScreen))
        }
        binding!!.searchByHouseholdNameTileView.setOnClickListener {
            // The document that DocumentHelper returns for "HOUSEHOLD_NAME" is passed as the
            // scanner screen's selectedDocument.
            viewModel.navigator.navigate(
                NECardsDistributionVerifyMethodScreenDirections.showSearchByScannerScreen(
                    viewModel.documentHelper.getDocument("HOUSEHOLD_NAME")
                )
            )
        }
    }

}
