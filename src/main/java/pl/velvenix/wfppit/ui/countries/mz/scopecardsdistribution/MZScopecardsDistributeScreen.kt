/*
 * Fragment that offers document choices as a grid. onCreateView inflates the layout, throws a
 * NullPointerException naming any missing required view, and keeps a binding until onDestroyView
 * clears it. onViewCreated resets the view model, wires the toolbar to navigation and fills the
 * grid with two documents looked up by type.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.GridScreenBinding
import app.ui.documents.DocumentGridAdapter
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import androidx.viewbinding.ViewBindings

internal class MZScopecardsDistributeScreen : BaseMZScopecardsDistributeScreen() {

    /**
     * Non-null only between onCreateView and onDestroyView; the non-null assertion in
     * onViewCreated relies on that window.
     */
    private var binding: GridScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.mz_scopecards_distribute_screen, container, false)
        // Initialization of binding.
        val distributeToolbarTitle: TextView? = ViewBindings.findChildViewById(root, R.id.distributeToolbarTitle)
        // Each required view is checked in turn, so a layout lacking several IDs reports only the
        // first one found missing.
        if (distributeToolbarTitle == null) {
            val missingId = root.resources.getResourceName(R.id.distributeToolbarTitle)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val gridView: GridView? = ViewBindings.findChildViewById(root, R.id.gridView)
        if (gridView == null) {
            val missingId = root.resources.getResourceName(R.id.gridView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val selectIdTitle: TextView? = ViewBindings.findChildViewById(root, R.id.selectIdTitle)
        if (selectIdTitle == null) {
            val missingId = root.resources.getResourceName(R.id.selectIdTitle)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val toolbar: Toolbar? = ViewBindings.findChildViewById(root, R.id.toolbar)
        if (toolbar == null) {
            val missingId = root.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        binding =
            GridScreenBinding(root as ConstraintLayout, gridView, toolbar, 1)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // activity is null while the fragment is detached, in which case the call is skipped.
        activity?.let { NetworkUtils.onScreenResumed(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this screen starts from a reset state.
        viewModel.resetState()

        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // The grid always gets exactly two entries, personal ID first and search by fields second,
        // in the order given here.
        binding.grid.adapter = DocumentGridAdapter(
            viewModel,
            configuration,
            listOf(
                *arrayOf(
                    documentHelper.findDocumentByType("PERSONAL_ID"),
                    documentHelper.findDocumentByType("SEARCH_BY_FIELDS")
                )
            )
        )
    }
}
