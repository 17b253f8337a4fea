/*
 * Shows a dropdown of household ids taken from the distribute flow's view model, with a blank
 * choice placed first. The view is inflated in onCreateView and wired in onViewCreated, where the
 * view model is also fetched, so nothing may read viewModel before that. Spinner selection and
 * button clicks go to separate listener objects that receive this fragment.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.ui.binding.ScreenVariantBinding
import app.velbelix.HouseholdIdSelectionListener as HouseholdIdSpinnerListener
import injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdClickListener as DistributionClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

class SelectHouseholdIdScreen : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Injected factory that getForNavGraph uses to obtain the view model; it must be injected
     * before onViewCreated runs.
     */
    @Inject lateinit var vmFactory: ViewModelFactory<BaseDistributeViewModel>
    /**
     * Set in onCreateView and read with !! afterwards, so every use assumes the view has been
     * created.
     */
    private var binding: ScreenVariantBinding? = null
    lateinit var viewModel: BaseDistributeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScreenVariantBinding.inflateChooseHouseholdIdScreen(inflater, container)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched with the distribute flow's navigation graph id rather than for this fragment
        // alone.
        viewModel = getForNavGraph(vmFactory, R.id.distribute_flow_navigation)
        (binding!!.container as Toolbar).let {
            NavigationUI.setupWithNavController(it, findNavController(), appBarConfiguration)
        }

        // The leading empty string makes position 0 a blank choice: available ids ["A", "B"] give
        // ["", "A", "B"], and an empty id list leaves only the blank entry.
        var householdIds = listOf("")
        householdIds += viewModel.currentData().availableHouseholdIds

        with(binding!!) {
            (footerView as Spinner).setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    householdIds
                )
            )
            (footerView as Spinner).run {
                // Starts on the blank entry without animation, so no household id is preselected.
                setSelection(0, false)
                onItemSelectedListener = HouseholdIdSpinnerListener(this@SelectHouseholdIdScreen)
            }
            // The click listener gets a fixed number and this fragment; what that number selects
            // is decided inside the listener.
            actionView.setOnClickListener(DistributionClickListener(27, this@SelectHouseholdIdScreen))
        }
    }
}
