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
import com.google.android.gms.internal.mlkit_vision_common.n5_2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.WitnessesAdapter

/**
 * Lists witnesses, opens the add screen to edit or add one, and shows the Button only once enough
 * are added.
 */
class MZSimCardsWitnessesListScreen : BaseMZSimCardsDistributionScreen() {
	
	var binding: n5_2? = null
	var adapter: WitnessesAdapter? = null
	
	companion object {
		const val SCREEN_ID = 0
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return n5_2.f(inflater, container).also {
			binding = it
		}.b()
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		(binding!!.e as Toolbar).apply {
			NavigationUI.setupWithNavController(this, findNavController(), appBarConfiguration)
			setNavigationOnClickListener(WitnessesListButtonListener(this@MZSimCardsWitnessesListScreen, 0))
		}
		
		// Edit passes the row index and id number; remove writes the shortened list back to the
		// flow state.
		WitnessesAdapter(
			countryConfig.config.distribution.witnessSettings.requiredWitnesses,
			documentHelper,
			{ index, witness ->
				viewModel.navigator.navigateDirections(
					MZSimCardsDistributionNavDirections.ShowAddWitnessScreenAction(index, witness.idNumber)
				)
			},
			{ witness ->
				val witnesses = viewModel.removeWitnessUseCase.removeWitness(viewModel.value.witnesses, witness)
				viewModel.value = viewModel.value.withWitnesses(witnesses)
			},
		).also {
			(binding!!.h as RecyclerView).adapter = it
			adapter = it
		}
		
		binding!!.apply {
			(c as TextView).setOnClickListener(BaseMZSimCardsDistributionClickListener(this@MZSimCardsWitnessesListScreen, 3))
			(d as Button).setOnClickListener(WitnessesListButtonListener(this@MZSimCardsWitnessesListScreen, 1))
		}

		(binding!!.g as TextView).text = requireContext().resources.getQuantityString(R.plurals.please_add_a_witness, countryConfig.config.distribution.witnessSettings.requiredWitnesses ?: 1)
		observe(viewModel.liveData) {
			val witnessesList: List<Witness>? = it.witnesses
			adapter?.submitList(witnessesList, WitnessesListRefreshRunnable(this))

            val listSizeInt = witnessesList?.size ?: 0
            // A missing requiredWitnesses counts as 1.
            val requiredWitnessesInt = countryConfig.config.distribution.witnessSettings.requiredWitnesses ?: 1

            // With 2 required and 1 added this is false, so the TextView shows and the Button
            // hides; exactly one is visible.
            val listCheck = listSizeInt >= requiredWitnessesInt

			(binding!!.d as Button).visibility = if (listCheck) View.VISIBLE else View.GONE
			(binding!!.c as TextView).visibility = if (!listCheck) View.VISIBLE else View.GONE
		}
	}

	override fun navigateBack() {
		super.navigateBack()
		// Leaving this screen discards the collected witnesses.
		viewModel.value = viewModel.value.withWitnesses(null)
	}
}
