/*
 * Screen shown when the collector has no ID. It takes the flow data from its navigation arguments
 * and puts the selected beneficiary's name into the view model state. It then draws the loading
 * indicator and that name from each observed state. Two buttons move on with the same flow data:
 * one to the add-ID screen in ADD mode, the other to the add-witness screen.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import databinding.BFCollectorIdMissingScreenBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFAddEditIdOperationType

class BFCollectorIdMissingScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BFCollectorIdMissingViewModel>
    private lateinit var viewModel: BFCollectorIdMissingViewModel
    /**
     * Non-null only between onCreateView and onDestroyView, which the !! uses below rely on.
     */
    private var binding: BFCollectorIdMissingScreenBinding? = null

    private val navArgs: BFCollectorIdMissingScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BFCollectorIdMissingScreenBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references once the view is gone, while the fragment
        // itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // Looked up with the flow's navigation graph id and the injected factory; reading
        // viewModelFactory throws if it has not been injected yet.
        viewModel =
            getForNavGraph(R.id.bf_cards_distribution_flow_navigation, viewModelFactory)
        // Must be assigned before the copy below, which reads selectedBeneficiary from it.
        viewModel.flowData = navArgs.bfCardsTeldaTixData
        // Clears loading and replaces only the name; other state fields keep their current values.
        viewModel.value = viewModel.value.copy(
            isLoading = false,
            beneficiaryFullName = viewModel.flowData.selectedBeneficiary.name,
        )
        // Each emitted state sets the progress bar to VISIBLE or GONE and shows the name, which
        // may be null.
        viewModel.liveData.observe {
            binding!!.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            binding!!.beneficiaryInfo.setBeneficiaryName(it.beneficiaryFullName)
        }
        binding!!.addIdBtn.setOnClickListener {
            findNavController().navigate(
                BFCollectorIdMissingScreenDirections.showBFAddEditIdScreen(
                    viewModel.flowData,
                    BFAddEditIdOperationType.ADD
                )
            )
        }

        binding!!.addWitnessBtn.setOnClickListener {
            findNavController().navigate(
                BFCollectorIdMissingScreenDirections.showBFAddWitnessScreen(
                    viewModel.flowData
                )
            )
        }
    }
}
