/*
 * Lists the witnesses collected so far and lets the user edit or remove one, or move on once there
 * are enough. The adapter's edit callback navigates to the add-witness screen with the witness's
 * index and id number. Its remove callback writes the shortened list back to the view model. Each
 * live data update resubmits the list and compares its size with the configured witness number,
 * which defaults to 1, to choose which of two bound controls is visible. Going back clears the
 * view model's witnesses.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.WitnessesListScreenBinding as n5_2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.WitnessesAdapter

class TDWitnessesListScreen : BaseTDDistributeScreen() {
    companion object {
        /**
         * Used as the toolbar's navigation action; WitnessActionClickListener maps 0 to
         * navigateBack, which also clears the witnesses.
         */
        const val DEFAULT_ID = 0
    }

    private var binding: n5_2? = null
    var witnessesAdapter: WitnessesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = n5_2.inflate(inflater, container, false)
        return binding!!.b()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.e as Toolbar).let {
            NavigationUI.setupWithNavController(it, findNavController(), appBarConfiguration)
        }

        (binding!!.e as Toolbar).setNavigationOnClickListener(
            WitnessActionClickListener(
                this,
                DEFAULT_ID
            )
        )

        witnessesAdapter = WitnessesAdapter(
            configuration.current().distributionConfig.witnessConfig.witnessesNumber,
            documentHelper,
          onWitnessPositionAction = { index, witness ->
              getDistributeViewModel().navigator.navigateWithDirections(
                    TDSearchByCollectorDirections.actionShowTDAddWitnessScreen(
                        index ?: -1,
                        witness.idNumber
                    )
                )
          },
          onWitnessAction = { witness ->
              val distributeViewModel = getDistributeViewModel()
              val witnesses = distributeViewModel.witnessHelper.removeWitness(distributeViewModel.value.witnesses, witness)
              distributeViewModel.value = distributeViewModel.value.withWitnesses(witnesses)
          })
        (binding!!.h as RecyclerView).adapter = witnessesAdapter
        (binding!!.c as TextView).setOnClickListener(
            DistributeScreenClickListener(
                this,
                3
            )
        )
        (binding!!.d as Button).setOnClickListener(
            WitnessActionClickListener(
                this,
                1
            )
        )

        val witnessesNumber = configuration.current().distributionConfig.witnessConfig.witnessesNumber

        (binding!!.f as TextView).text = resources.getQuantityString(R.plurals.add_witness, witnessesNumber ?: 1)
        (binding!!.g as TextView).text = resources.getQuantityString(R.plurals.please_add_a_witness, witnessesNumber ?: 1)

        observe(getDistributeViewModel().liveData) {
            witnessesAdapter?.submitList(it.witnesses, WitnessesListRefreshRunnable(this))
            val witnessesCount = it.witnesses?.size ?: 0
            val witnessesNumber = configuration.current().distributionConfig.witnessConfig.witnessesNumber

            // Example: with witnessesNumber 2, one witness leaves d hidden and c visible; two or
            // more show d and hide c.
            val isRecordAllocationBtnEnabled = witnessesCount >= (witnessesNumber ?: 1)
            (binding!!.d as Button).isVisible =
                isRecordAllocationBtnEnabled
            (binding!!.c as TextView).isVisible =
                !isRecordAllocationBtnEnabled
        }
    }

    override fun navigateBack() {
        super.navigateBack()
        val distributeViewModel = getDistributeViewModel()
        // Runs after the parent's back navigation, so the witness count is 0 if this screen is
        // shown again.
        distributeViewModel.value = distributeViewModel.value.withWitnesses(null)
    }
}
