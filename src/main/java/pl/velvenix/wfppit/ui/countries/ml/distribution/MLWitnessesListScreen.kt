/*
 * Shows the witnesses stored in the shared distribution state and lets the user add, edit or
 * remove them. The proceed button appears once the configured number of witnesses is reached.
 * Edits go through the shared view model and return through its live data. Each return resubmits
 * the list to the adapter and recomputes whether the add or the proceed button shows.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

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
import pl.velvenix.wfppit.cbt.databinding.WitnessesListScreenBinding as n5_2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.WitnessesAdapter

class MLWitnessesListScreen : BaseMLDistributeScreen() {

    var binding: n5_2? = null
    var witnessesAdapter: WitnessesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding exists only between onCreateView and onDestroyView, so every binding!! use
        // must happen while the view exists.
        binding = n5_2.inflate(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // e: toolbar
        (binding!!.e as Toolbar).apply {
            NavigationUI.setupWithNavController(this, this@MLWitnessesListScreen.findNavController(), appBarConfiguration)
        }

        (binding!!.e as Toolbar).setNavigationOnClickListener(WitnessesListClickListener(this, 0))

        // The first callback opens the add-witness screen to edit a witness, passing -1 when the
        // adapter position is null. The second callback removes the witness through
        // removeWitnessUseCase and stores the returned list.
        val adapter =
            WitnessesAdapter(
                configuration.getConfiguration().distributionSettings.witnessSettings.requiredWitnessCount,
                documentHelper,
                { adapterPosition, witness ->
                    distributeSharedVm.navigator.navigateDirections(
                        MLWitnessesListScreenDirections.showMLAddWitnessScreen(
                            adapterPosition ?: -1,
                            witness.idNumber
                        )
                    )
                },
                { witness ->
                    val vm = distributeSharedVm
                    val state = vm.value
                    vm.value = vm.value.withWitnesses(vm.removeWitnessUseCase(state.witnesses, witness))
                }
            )
        // h: witnesses list
        (binding!!.h as RecyclerView).adapter = adapter
        witnessesAdapter = adapter

        // c: add witness button, d: proceed button
        (binding!!.c as TextView).setOnClickListener(FragmentClickListener(3, this))
        (binding!!.d as Button).setOnClickListener(WitnessesListClickListener(this, 1))

        // g: hint text with the number of required witnesses
        (binding!!.g as TextView).text =
            resources.getQuantityString(
                R.plurals.please_add_a_witness,
                configuration.getConfiguration().distributionSettings.witnessSettings.requiredWitnessCount ?: 1
            )

        // Each new state resubmits the witnesses, and AdapterRefreshRunnable then forces a full
        // redraw once the list is applied.
        distributeSharedVm.liveData.observe { newState ->
            val witnesses = newState.witnesses
            witnessesAdapter?.submitList(witnesses, AdapterRefreshRunnable(this))

            // Proceeding is offered only once enough witnesses are on the list
            val requiredWitnesses = configuration.getConfiguration().distributionSettings.witnessSettings.requiredWitnessCount ?: 1
            // With requiredWitnessCount 2, a list of 1 hides proceed and shows add, while a list
            // of 2 shows proceed and hides add. A missing count is treated as 1 and a null list as
            // 0.
            val proceedVisibility = if ((witnesses?.size ?: 0) >= requiredWitnesses) View.VISIBLE else View.GONE
            (binding!!.d as Button).visibility = proceedVisibility
            (binding!!.c as TextView).visibility = if (proceedVisibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // Leaving the screen drops the witnesses entered so far from the shared state.
        super.onBackPressed()
        val vm = distributeSharedVm
        vm.value = vm.value.withWitnesses(null)
    }
}
