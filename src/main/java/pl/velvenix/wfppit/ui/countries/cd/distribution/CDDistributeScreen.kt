/*
 * Shows a toolbar and a grid of three document entries from the document helper, each handled by
 * CDGridDocumentTypeAdapter together with the shared view model and configuration. onCreateView
 * inflates the layout and looks up its required views by hand, and builds the binding only when
 * all four are found. onViewCreated then relies on that binding to attach the toolbar to
 * navigation and the adapter to the grid. The binding exists only until onDestroyView, and pausing
 * the screen reports the host activity to NetworkUtils.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.GridScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils

class CDDistributeScreen : BaseCDDistributeScreen() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone; the !! reads in onViewCreated depend on that order.
     */
    private var binding: GridScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.cd_distribute_screen, container, false)
        // Every child view is required; the id of the first missing one ends up in the exception
        var missingId = R.id.distributeToolbarTitle
        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.distributeToolbarTitle) != null) {
            missingId = R.id.gridView
            val grid = ViewBindings.findChildViewById<GridView>(rootView, R.id.gridView)
            if (grid != null) {
                missingId = R.id.selectIdTitle
                if (ViewBindings.findChildViewById<TextView>(rootView, R.id.selectIdTitle) != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
                    if (toolbar != null) {
                        // Casts the inflated root, so the layout's top element must be a
                        // ConstraintLayout.
                        val root = rootView as ConstraintLayout
                        binding = GridScreenBinding(root, grid, toolbar, 0)
                        return root
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form, e.g. one ending in id/gridView
        // when the grid is the first view not found.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        activity?.let { NetworkUtils.onScreenPaused(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        val adapter = CDGridDocumentTypeAdapter(
            viewModel,
            configuration,
            listOf(
                *arrayOf(
                    documentHelper.getDocument("PERSONAL_ID"),
                    documentHelper.getDocument("SEARCH_BY_FIELDS"),
                    documentHelper.getDocument("MULTIPLE_DOCUMENTS")
                )
            )
        )
        binding!!.grid.adapter = adapter
    }
}
