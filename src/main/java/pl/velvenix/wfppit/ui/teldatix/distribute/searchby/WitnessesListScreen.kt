/*
 * Lists the witnesses gathered for a distribution and keeps their number in step with the
 * configured witness count, which defaults to 1 when unset. Editing a witness opens the
 * add-witness screen with the witness's position and id number. Removing a witness passes it to
 * the shared view model. The state observer resubmits the witness list and swaps which of two
 * controls is visible depending on whether the count has been reached. Leaving by back clears the
 * witnesses from the shared state.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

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
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.WitnessesAdapter

class WitnessesListScreen : BaseDistributeScreen() {
    /**
     * Valid only between onCreateView and onDestroyView, as the `!!` reads rely on.
     */
    var binding: n5_2? = null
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
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.e as Toolbar, findNavController(), appBarConfiguration)
        (binding!!.e as Toolbar).setNavigationOnClickListener(
            WitnessesListClickListener(this, 0))

        // May be null; both the plural text and the observer fall back to 1 in that case.
        val witnessesCount = requireConfiguration().state.searchParams.witnessesConfig.count

        val witnessesAdapter = WitnessesAdapter(
            witnessesCount,
            documentHelper,
            { position: Int?, witness: Witness ->
                distributeSharedVm.navigator.navigateDirections(
                    ModifyIdNavDirections.actionShowAddWitnessScreen(
                        position,
                        witness.idNumber)) },
            { witness -> distributeSharedVm.removeWitness(witness) })
        (binding!!.h as RecyclerView).adapter = witnessesAdapter
        // The local adapter shadows this field. It is stored so the observer can reach it later
        // through the field.
        this.witnessesAdapter = witnessesAdapter
        (binding!!.c as TextView).setOnClickListener(
            ScreenActionClickListener(this, 2))
        (binding!!.d as Button).setOnClickListener(
            WitnessesListClickListener(this, 1))

        (binding!!.g as TextView).text = resources.getQuantityString(R.plurals.please_add_a_witness,
                witnessesCount ?: 1)

        observe(distributeSharedVm.liveData) { state: DistributeSharedData ->
            this.witnessesAdapter?.submitList(state.witnesses, WitnessesListRefreshRunnable(this))
            // A null witness list counts as 0 witnesses.
            val reachedWitnessesCount = state.witnesses?.size ?: 0

            val viewModelWitnessesCount =
                requireConfiguration().state.searchParams.witnessesConfig.count

            // True once the number of witnesses reaches the configured count. For example, with a
            // count of 2, one witness gives false, so the Button is hidden and the TextView shown;
            // a second witness reverses that.
            val canAddWitness = reachedWitnessesCount >= (viewModelWitnessesCount ?: 1)
            (binding!!.d as Button).visibility = if (canAddWitness) View.VISIBLE else View.GONE
            (binding!!.c as TextView).visibility = if (!canAddWitness) View.VISIBLE else View.GONE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base back handling and clears the shared witness list to null.
        distributeSharedVm.value = distributeSharedVm.value.withWitnesses(null)
    }
}
