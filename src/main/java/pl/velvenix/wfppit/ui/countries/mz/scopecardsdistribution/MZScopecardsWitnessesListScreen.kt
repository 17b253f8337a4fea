/*
 * Lists the witnesses held in the shared distribution state and lets the user add, edit or delete
 * them. Edits and additions open the add-witness screen with a position and an ID number. A
 * deletion writes a reduced witness list back into the view model value. Each state emission
 * refreshes the list and shows either the add button or the proceed button, depending on whether
 * the configured number of witnesses has been reached. Going back clears all witnesses from the
 * state.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ui.NavigationUI
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.WitnessesListScreenBinding as n5_2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.WitnessesAdapter

class MZScopecardsWitnessesListScreen : BaseMZScopecardsDistributeScreen() {

    /**
     * Valid only between onCreateView and onDestroyView, where it is set to null.
     */
    var binding: n5_2? = null

    var witnessesAdapter: WitnessesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = n5_2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.apply {
            NavigationUI.setupWithNavController(this, this@MZScopecardsWitnessesListScreen.findNavController(), appBarConfiguration)
            setNavigationOnClickListener { onBackPressed() }
        }

        // The adapter gets the required witness count, the document helper for lookups, and the
        // edit and delete callbacks below.
        witnessesAdapter = WitnessesAdapter(
                displayType = configuration.configuration.identifyPICollector.witness.numberOfWitnessesNeeded,
                witnessLookup = documentHelper,
                onWitnessPositionAction = ::onEditWitnessesClick,
                onWitnessAction = ::onDeleteWitnessesClick,
        ).also { adapter ->
            binding!!.witnessesRecyclerView.adapter = adapter
        }

        binding!!.addWitnessBtn.setOnClickListener {
            // A position of -1 with no ID number is the same pair the edit path sends when it has
            // no position.
            viewModel.navigator.navigate(
                    MZScopecardsWitnessesListScreenDirections.showMZScopecardsAddWitnessScreen(-1, null))
        }

        binding!!.proceedBtn.setOnClickListener { findNavController().popBackStack() }
        // Proceed continues to the flow's distribution with the witnesses listed.
        binding!!.proceedBtn.setOnClickListener(WitnessesListClickListener(this, 1))

        val witnessesToAddCount = configuration.configuration.identifyPICollector.witness.numberOfWitnessesNeeded
        // A missing required count is treated as 1 when choosing the plural text.
        binding!!.witnessesListMessage.text = resources.getQuantityString(R.plurals.please_add_a_witness, witnessesToAddCount ?: 1)

        observe(viewModel.data) { state ->
            witnessesAdapter?.submitList(state.witnesses) { witnessesAdapter?.notifyDataSetChanged() }

            val addedWitnessesCount = state.witnesses?.size ?: 0
            val requiredWitnesses = configuration.configuration.identifyPICollector.witness.numberOfWitnessesNeeded
            // A missing requirement counts as 1. With 2 required and 1 listed, proceed is hidden
            // and add is shown. At 2 listed, the two are swapped.
            val hasEnoughWitnesses = addedWitnessesCount >= (requiredWitnesses ?: 1)

            binding!!.proceedBtn.isVisible = hasEnoughWitnesses
            binding!!.addWitnessBtn.isVisible = !hasEnoughWitnesses
            // The request to add witnesses shows while none is listed.
            binding!!.witnessesListMessage.isVisible = addedWitnessesCount == 0
        }
    }

    /**
     * A null position is sent as -1, and the witness's ID number is passed along.
     */
    private fun onEditWitnessesClick(position: Int?, witness: Witness) {
        viewModel.navigator.navigate(MZScopecardsWitnessesListScreenDirections.showMZScopecardsAddWitnessScreen(
                position ?: -1, witness.idNumber))
    }

    private fun onDeleteWitnessesClick(witness: Witness) {
        val data = viewModel.value
        // The result is copied into a new ArrayList and set as a new value, so the observer above
        // sees the reduced list.
        val updatedWitnesses = viewModel.witnessesHelper.removeWitness(data.witnesses, witness)
        viewModel.value = viewModel.value.withWitnesses(ArrayList(updatedWitnesses))
    }

    /**
     * Witnesses are cleared after the base back handling, so leaving this screen drops any that
     * were entered.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.value = viewModel.value.withWitnesses(null)
    }
}
