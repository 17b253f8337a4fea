/*
 * Shows a fragment where the user picks a collector from a spinner, then proceeds or opens the
 * add-collector screen. onCreateView binds the views by hand and onDestroyView drops the binding.
 * onViewCreated wires the toolbar and buttons to SelectCollectorClickListener with action codes 0
 * (back), 26 (proceed) and 1 (add collector). It then refills the spinner on each emission of the
 * shared view model's state. selectedPosition is written by the proceed click and outlives the
 * view, so a return to this screen skips reloading and restores the chosen item.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings

import app.ui.binding.SelectCollectorScreenBinding

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector.SelectCollectorClickListener as DistributionClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector.SelectCollectorClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen

class SelectCollectorScreen : BaseDistributeScreen() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! here and in the click
     * listener relies on that window.
     */
    var binding: SelectCollectorScreenBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.select_collector_screen, container, false)
        // Each required view is looked up in turn; the id of the first missing one is reported.
        var id = R.id.addCollectorBtn
        val addCollectorBtn = ViewBindings.findChildViewById<View>(view, R.id.addCollectorBtn) as TextView?
        if (addCollectorBtn != null) {
            id = R.id.householdIcon
            val householdIcon = ViewBindings.findChildViewById<View>(view, R.id.householdIcon) as ImageView?
            if (householdIcon != null) {
                id = R.id.householdLabel
                val householdLabel = ViewBindings.findChildViewById<View>(view, R.id.householdLabel) as TextView?
                if (householdLabel != null) {
                    id = R.id.householdValue
                    val householdValue = ViewBindings.findChildViewById<View>(view, R.id.householdValue) as TextView?
                    if (householdValue != null) {
                        id = R.id.proceedBtn
                        val proceedBtn = ViewBindings.findChildViewById<View>(view, R.id.proceedBtn) as MaterialButton?
                        if (proceedBtn != null) {
                            id = R.id.progressBar
                            val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
                            if (progressBar != null) {
                                id = R.id.selectCollectorFromListLabel
                                val selectCollectorFromListLabel =
                                    ViewBindings.findChildViewById<View>(view, R.id.selectCollectorFromListLabel) as TextView?
                                if (selectCollectorFromListLabel != null) {
                                    id = R.id.selectCollectorSpinner
                                    val selectCollectorSpinner =
                                        ViewBindings.findChildViewById<View>(view, R.id.selectCollectorSpinner) as Spinner?
                                    if (selectCollectorSpinner != null) {
                                        id = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                                        if (toolbar != null) {
                                            // The cast assumes the layout root is a
                                            // ConstraintLayout; any other root type fails here
                                            // with a ClassCastException.
                                            binding = SelectCollectorScreenBinding(
                                                view as ConstraintLayout,
                                                addCollectorBtn,
                                                householdIcon,
                                                householdLabel,
                                                householdValue,
                                                proceedBtn,
                                                progressBar,
                                                selectCollectorFromListLabel,
                                                selectCollectorSpinner,
                                                toolbar
                                            )
                                            return binding!!.getRoot()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, only the spinner is missing, id was last set to selectCollectorSpinner, so the
        // message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access, such as a late state emission, throws instead of
        // touching a destroyed view.
        this.binding = null
    }

    /**
     * Replaced on every state emission by the shared view model's beneficiaries and may become
     * null. The proceed click indexes into it by spinner position.
     */
    var collectors: List<Beneficiary>? = emptyList()
    /**
     * Stays INVALID_POSITION until a proceed click stores the spinner position. It is kept across
     * view recreation because the fragment instance lives on.
     */
    var selectedPosition = ListView.INVALID_POSITION

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener(SelectCollectorClickListener(this, 0))

        // Collectors load only on the first visit; after a proceed the existing list is reused.
        if (selectedPosition == ListView.INVALID_POSITION) {
            distributeSharedVm.loadCollectors()
        }

        observe(distributeSharedVm.state) { state ->
            collectors = distributeSharedVm.beneficiaries
            // A null collector list gives an empty spinner rather than failing.
            val names = collectors?.map { it.formatDisplayName(NameSearchDisplayHouseholdType.NONE) }
                ?: emptyList()

            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.spinnerText,
                names
            )
            // A new adapter is set on every emission, so the stored selection is reapplied just
            // below.
            binding!!.selectCollectorSpinner.setAdapter(adapter)
            if (selectedPosition != ListView.INVALID_POSITION) {
                binding!!.selectCollectorSpinner.setSelection(selectedPosition)
            }

            binding!!.progressBar.visibility =
                if (state.isLoading) View.VISIBLE else View.GONE
            // While loading, the spinner and proceed button are disabled, so proceed cannot read a
            // list that is being replaced.
            binding!!.selectCollectorSpinner.isEnabled = !state.isLoading
            binding!!.proceedBtn.isEnabled = !state.isLoading

            // The add button shows only when the configuration flag is exactly true; null or false
            // hides it.
            binding!!.addCollectorBtn.visibility =
                if (configuration.current().distribution.collectors.canAddCollector == true) View.VISIBLE else View.GONE

            binding!!.householdValue.text = state.selectedHouseholdId
        }
        // 26 matches the listener's PROCEED code. This uses the kind-first constructor, so the
        // click stores the position and hands the collector to the shared view model.
        binding!!.proceedBtn.setOnClickListener(DistributionClickListener(26, this))
        // Action 1 falls into the listener's else branch, which navigates to the add-collector
        // screen.
        binding!!.addCollectorBtn.setOnClickListener(SelectCollectorClickListener(this, 1))
    }

    /**
     * Back navigation is left to the shared view model rather than the fragment's own navigation
     * controller; the toolbar's back click (action 0) comes here too.
     */
    override fun onBackPressed() {
        distributeSharedVm.navigateBack()
    }

    companion object  {
        const val INITIAL_INDEX = 0
    }
}
