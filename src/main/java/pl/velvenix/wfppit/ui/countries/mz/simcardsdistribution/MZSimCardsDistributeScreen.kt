/*
 * Starts the SIM card distribution. It binds the layout by hand, starts the view model load and
 * offers a grid with two document choices, personal ID and search by fields. onCreateView checks
 * each required child view in turn and stops at the first missing one, naming it in the failure.
 * The binding is held only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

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
import adapters.DocumentGridAdapter
import pl.velvenix.wfppit.cbt.databinding.MzSimCardsDistributeScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils

class MZSimCardsDistributeScreen : BaseMZSimCardsDistributionScreen() {

	private var binding: MzSimCardsDistributeScreenBinding? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view: View = inflater.inflate(R.layout.mz_sim_cards_distribute_screen, container, false)
		// Tracks the view being looked up so a missing one can be reported by its resource name
		var id = R.id.distributeToolbarTitle
		val distributeToolbarTitle = ViewBindings.findChildViewById<View>(view, R.id.distributeToolbarTitle) as TextView?
		if (distributeToolbarTitle != null) {
			id = R.id.gridView
			val gridView = ViewBindings.findChildViewById<View>(view, R.id.gridView) as GridView?
			if (gridView != null) {
				id = R.id.selectIdTitle
				val selectIdTitle = ViewBindings.findChildViewById<View>(view, R.id.selectIdTitle) as TextView?
				if (selectIdTitle != null) {
					id = R.id.toolbar
					val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
					if (toolbar != null) {
						// Reached only when all four views were found. The root is cast to
						// ConstraintLayout, so any other root type would throw ClassCastException.
						binding = MzSimCardsDistributeScreenBinding(view as ConstraintLayout, distributeToolbarTitle, gridView, selectIdTitle, toolbar)
						return binding!!.root
					}
				}
			}
		}
		// id still holds the last view that was looked up, which is the missing one; for example,
		// if gridView is absent, the message names gridView and not the toolbar title.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onDetach() {
		super.onDetach()
		// If there is no activity, no keyboard is hidden.
		activity?.let { NetworkUtils.hideKeyboard(it) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Runs every time the view is created, including when the screen is shown again from the
		// back stack.
		viewModel.load()

		NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)

		// The grid shows exactly these two entries in this order, and the findDocumentByType
		// results are passed straight to the adapter.
		val documentGridAdapter = DocumentGridAdapter(viewModel, configuration, listOf(documentHelper.findDocumentByType("PERSONAL_ID"), documentHelper.findDocumentByType("SEARCH_BY_FIELDS")))
		binding!!.gridView.adapter = documentGridAdapter
	}
}
