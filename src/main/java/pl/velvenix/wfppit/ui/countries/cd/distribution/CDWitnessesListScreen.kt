/*
 * Shows the witnesses kept in the shared distribution state and lets the user add or remove them
 * until the configured minimum count is met. The adapter gets two callbacks: opening a witness
 * navigates to the add-witness screen with its position and id number, and removing one writes a
 * new witness list into the view model. The observer resubmits the list on every state change.
 * Once the count reaches the minimum, which is 1 when unset, it swaps the add button for the
 * proceed button. Going back clears the witnesses from the state.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.WitnessesListScreenBinding as n5_2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDScreenClickListener as ScreenClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.WitnessesAdapter

class CDWitnessesListScreen : BaseCDDistributeScreen() {
    private var binding: n5_2? = null
    /**
     * Created in onViewCreated and null before that.
     */
    var witnessesAdapter: WitnessesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = n5_2.inflate(inflater, container, false)
        return binding!!.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null position is sent to the add-witness screen as -1.
        witnessesAdapter = WitnessesAdapter(configuration.current().settings.witnessConfiguration.minimumCount,
            documentHelper, { idx, wit ->
                viewModel.navigator.navigateDirections(
                    CDSearchByCollectorDirections.showCDAddWitnessScreen(
                        idx ?: -1,
                        wit.idNumber
                    )
                )
            },
            { witness ->
                with(viewModel) {
                    // The helper's result is wrapped in a new ArrayList before it is stored as the
                    // witnesses.
                    val state = value
                    value =
                        value.withWitnesses(ArrayList(witnessesHelper.removeWitness(state.witnesses, witness)))
                }
            })
        (binding!!.h as RecyclerView).setAdapter(witnessesAdapter)
        (binding!!.c as TextView).setOnClickListener(CDDistributeClickListener(5, this))
        (binding!!.d as Button).setOnClickListener(ScreenClickListener(20, this))
        (binding!!.g as TextView).text = resources.getQuantityString(R.plurals.please_add_a_witness, configuration.current().settings.witnessConfiguration.minimumCount ?: 1)

        observe(viewModel.liveData) { viewState ->
            val witnesses = viewState.witnesses
            // WitnessesRefreshTask built from this screen is passed as the list's submit callback.
            witnessesAdapter?.submitList(witnesses, WitnessesRefreshTask(this))

            val witnessesCount = witnesses?.size ?: 0
            val neededCount = configuration.current().settings.witnessConfiguration.minimumCount ?: 1
            // With a minimum of 2 and one witness, add shows and proceed hides. A null list counts
            // as 0.
            val hasEnoughWitnessCount = witnessesCount >= neededCount
            (binding!!.d as Button).visibility =
                if (hasEnoughWitnessCount) View.VISIBLE else View.GONE
            (binding!!.c as TextView).visibility =
                if (hasEnoughWitnessCount) View.GONE else View.VISIBLE
        }
    }

    override fun handleBackPressed() {
        super.handleBackPressed()
        // After the base handling, the witnesses are reset so a later visit starts with none.
        viewModel.value = viewModel.value.withWitnesses(null)
    }
}

// The witnesses list layout's views under the short names this screen reads them by.
private fun n5_2.b() = root
/**
 * The binding's views under the short names this screen uses.
 */
private val n5_2.c get() = addWitnessBtn
private val n5_2.d get() = proceedBtn
private val n5_2.g get() = witnessesListMessage
private val n5_2.h get() = witnessesRecyclerView
