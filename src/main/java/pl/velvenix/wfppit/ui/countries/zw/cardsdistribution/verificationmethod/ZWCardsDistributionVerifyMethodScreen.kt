/*
 * Fragment that shows two tiles for choosing a verification method and passes each tap to a
 * VerifyMethodViewModel. onCreateView inflates the layout and binds its views by hand, failing
 * fast when one is missing. onViewCreated then takes the view model from the flow navigation
 * graph's store and wires the tiles. The binding exists only from onCreateView until
 * onDestroyView, so the click wiring must happen inside that window.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.ZwCardsDistributionVerifyMethodScreenBinding as MenuBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.ui.common.customviews.TileView
import app.ui.verifymethod.VerifyMethodViewModel

class ZWCardsDistributionVerifyMethodScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VerifyMethodViewModel>
    /**
     * Null until onViewCreated assigns it; the click handlers reach it through safe calls.
     */
    var viewModel: VerifyMethodViewModel? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated relies on it being non-null
     * through its !! calls.
     */
    private var binding: MenuBinding? = null


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.zw_cards_distribution_verify_method_screen, container, false)
        // Every child view is required; the id checked last is reported when one is missing
        var missingId = R.id.personalIdTileView
        val personalIdTileView: TileView? = ViewBindings.findChildViewById(root, R.id.personalIdTileView)
        if (personalIdTileView != null) {
            missingId = R.id.searchByNameTileView
            val searchByNameTileView: TileView? = ViewBindings.findChildViewById(root, R.id.searchByNameTileView)
            if (searchByNameTileView != null) {
                missingId = R.id.titleTextView
                val titleTextView: TextView? = ViewBindings.findChildViewById(root, R.id.titleTextView)
                if (titleTextView != null) {
                    missingId = R.id.toolbar
                    val toolbar: Toolbar? = ViewBindings.findChildViewById(root, R.id.toolbar)
                    if (toolbar != null) {
                        missingId = R.id.toolbarTitle
                        val toolbarTitle: TextView? = ViewBindings.findChildViewById(root, R.id.toolbarTitle)
                        if (toolbarTitle != null) {
                            // Reached only when all five views were found; root must be a
                            // ConstraintLayout or the cast throws.
                            val binding = MenuBinding(
                                    root as ConstraintLayout,
                                    personalIdTileView,
                                    searchByNameTileView,
                                    titleTextView,
                                    toolbar,
                                    toolbarTitle
                            )
                            this.binding = binding
                            return binding.root
                        }
                    }
                }
            }
        }
        // Example: if titleTextView is absent, missingId still holds R.id.titleTextView here, and
        // its resource name goes into the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so a fragment kept on the back stack does not hold views that
        // are already destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val navController = findNavController()
        val rootView = this.view
        // The view model is shared by the whole cards distribution navigation graph
        val backStackEntry by lazy {
            // Lazy, so the back stack lookup runs only when storeProducer is invoked; it throws if
            // the graph is not on the back stack.
            findNavController().getBackStackEntry(R.id.zw_cards_distribution_flow_navigation)
        }
        val storeProducer = { backStackEntry.viewModelStore }
        // The view model lives in the graph entry's store rather than the fragment's, so it
        // outlasts this view and lasts while that entry stays on the back stack.
        viewModel = createViewModel(ViewModelProvider(storeProducer(), factory),
                VerifyMethodViewModel::class.java, navController, rootView)

        // Each tap only calls into the view model, which decides what happens next.
        binding!!.personalIdTileView.setOnClickListener { viewModel?.showPersonalValidationOptions() }
        binding!!.searchByNameTileView.setOnClickListener { viewModel?.showNameValidationOptions() }
    }
}
