/*
 * Shows the witnesses gathered in the shared flow state and lets the user add, edit or remove them
 * until enough are listed. The adapter's edit callback opens the add-witness screen with the
 * item's index and ID number. Its remove callback stores the use case's result back in the flow
 * state, which the live-data observer then submits to the adapter. The observer shows the proceed
 * button once the list reaches the configured count, and the add button until then. Going back
 * clears the witnesses from the flow state.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.WitnessesListScreenBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.WitnessesAdapter

class MZSimCardsWitnessesListScreen : BaseMZSimCardsDistributionScreen() {
	
	var binding: WitnessesListScreenBinding? = null
	var adapter: WitnessesAdapter? = null
	
	companion object {
		const val SCREEN_ID = 0
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return WitnessesListScreenBinding.inflate(inflater, container, false).also {
			binding = it
		}.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		binding!!.toolbar.apply {
			NavigationUI.setupWithNavController(this, findNavController(), appBarConfiguration)
			setNavigationOnClickListener(WitnessesListButtonListener(this@MZSimCardsWitnessesListScreen, 0))
		}
		
		WitnessesAdapter(
			configuration.configuration.identifyPICollector.witness.numberOfWitnessesNeeded,
			documentHelper,
			{ index, witness ->
				viewModel.navigator.navigateDirections(
					MZSimCardsDistributionNavDirections.showAddWitnessScreenAction(index ?: -1, witness.idNumber)
				)
			},
			{ witness ->
				val witnesses = viewModel.removeWitnessUseCase.removeWitness(viewModel.value.witnesses, witness)
				viewModel.value = viewModel.value.withWitnesses(ArrayList(witnesses))
			},
		).also {
			binding!!.witnessesRecyclerView.adapter = it
			adapter = it
		}
		
		binding!!.apply {
			addWitnessBtn.setOnClickListener(BaseMZSimCardsDistributionClickListener(this@MZSimCardsWitnessesListScreen, 3))
			proceedBtn.setOnClickListener(WitnessesListButtonListener(this@MZSimCardsWitnessesListScreen, 1))
		}

		binding!!.witnessesListMessage.text = requireContext().resources.getQuantityString(R.plurals.please_add_a_witness, configuration.configuration.identifyPICollector.witness.numberOfWitnessesNeeded ?: 1)
		observe(viewModel.liveData) {
			val witnessesList: List<Witness>? = it.witnesses
			adapter?.submitList(witnessesList, WitnessesListRefreshRunnable(this))

            val listSizeInt = witnessesList?.size ?: 0
            // A missing configured count falls back to 1. For example, with 2 needed and 1 listed,
            // the add button shows and proceed stays hidden; at 2 listed they swap.
            val requiredWitnessesInt = configuration.configuration.identifyPICollector.witness.numberOfWitnessesNeeded ?: 1

            val listCheck = listSizeInt >= requiredWitnessesInt

			binding!!.proceedBtn.visibility = if (listCheck) View.VISIBLE else View.GONE
			binding!!.addWitnessBtn.visibility = if (!listCheck) View.VISIBLE else View.GONE
			// The request to add witnesses shows while none is listed.
			binding!!.witnessesListMessage.visibility = if (listSizeInt == 0) View.VISIBLE else View.GONE
		}
	}

	override fun navigateBack() {
		super.navigateBack()
		// Runs after the parent's navigateBack, so witnesses entered here are not kept once the
		// user leaves back.
		viewModel.value = viewModel.value.withWitnesses(null)
	}
}
