/*
 * Lets the user pick a household id from the beneficiaries selected earlier in the check and
 * forwards that choice to the distribution flow's shared view model. Both view models come from
 * getForNavGraph for distribute_flow_navigation, so this screen reads the check state through the
 * graph-level instance rather than creating its own. The generic layout binding supplies
 * container, footerView and actionView, which are cast to a Toolbar and a Spinner here.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.appcompat.widget.Toolbar
import pl.velvenix.wfppit.mvvm.state
import app.ui.binding.ScreenVariantBinding
import injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.ChooseHouseholdIdClickListener as ScreenClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

internal class ChooseHouseholdIdScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<CheckBeneficiaryViewModel>

    @Inject
    lateinit var distributeSharedVMFactory: ViewModelFactory<BaseDistributeViewModel>

    lateinit var vm: CheckBeneficiaryViewModel
    lateinit var distributeSharedVM: BaseDistributeViewModel
    /**
     * Set in onCreateView and dereferenced with !! in onViewCreated, which depends on the fragment
     * calling onCreateView first.
     */
    private var binding: ScreenVariantBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ScreenVariantBinding.inflateChooseHouseholdIdScreen(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before the spinner is built, because the options are read from
        // vm.state.
        vm = getForNavGraph(R.id.distribute_flow_navigation, vmFactory)
        distributeSharedVM = getForNavGraph(R.id.distribute_flow_navigation, distributeSharedVMFactory)

        // The casts throw ClassCastException if this layout variant's container is not a Toolbar
        // or its footerView is not a Spinner.
        with(binding!!) {
            (container as Toolbar).setupWithNavController(findNavController(), appBarConfiguration)

            // Household ids of the selected beneficiaries, followed by an empty entry
            val householdIdOptions =
                vm.state.householdNames + ""
            val itemsAdapter = ArrayAdapter<Any?>(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                householdIdOptions,
            )
            (footerView as Spinner).adapter = itemsAdapter
            (footerView as Spinner).setSelection(0, false)
            (footerView as Spinner).onItemSelectedListener = HouseholdIdSelectionListener(this@ChooseHouseholdIdScreen)

            actionView.setOnClickListener(ScreenClickListener(16, this@ChooseHouseholdIdScreen))
        }
    }

}
