/*
 * Fragment that shows the selected beneficiary's name and ID type and leads on to ID scanning or
 * ID editing. When the view is created, it binds the toolbar, gets the view model scoped to the
 * flow's navigation graph, stores the navigation argument in that view model and fills the state
 * from it. It then draws each state emission into the binding. Both buttons pass the same flow
 * data to the next screen.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.BfCardDistributionDocumentVerifyScreenBinding
import pl.velvenix.wfppit.main.BaseFragment

class BFDocumentVerificationScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BFDocumentVerificationViewModel>

    lateinit var viewModel: BFDocumentVerificationViewModel

    /**
     * Holds a value only between onCreateView and onDestroyView, and every binding!! call relies
     * on that window.
     */
    private var binding: BfCardDistributionDocumentVerifyScreenBinding? = null
    private val args: BFDocumentVerificationScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BfCardDistributionDocumentVerifyScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        // The view model is shared across the whole cards distribution flow graph
        viewModel = getForNavGraph(viewModelFactory, R.id.bf_cards_distribution_flow_navigation)

        // This must be assigned before observing and before any click, because the observer and
        // both listeners read this lateinit property and would throw if it were unset.
        viewModel.cardTeldaTixData = args.bfCardsTeldaTixData

        // Each time the view is created, this overwrites the shared state with values from the
        // argument, so coming back to this screen resets the name and ID type.
        viewModel.value = viewModel.value.copy(isLoading = false)
            .copy(beneficiaryFullName = args.bfCardsTeldaTixData.selectedBeneficiary.name)
            .copy(beneficiaryIdType = args.bfCardsTeldaTixData.selectedBeneficiary.idTypeName)

        viewModel.liveData.observe {
            binding!!.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE

            binding!!.beneficiaryInfo.setBeneficiaryName(it.beneficiaryFullName)
            binding!!.idType.text = viewModel.cardTeldaTixData.selectedBeneficiary.idTypeName
            binding!!.verifyIdType.text = it.beneficiaryIdType
        }

        binding!!.verifyIdLayout.setOnClickListener {
            findNavController().navigate(
                BFDocumentVerificationScreenDirections.ShowBFPersonalIdScannerScreen(viewModel.cardTeldaTixData)
            )
        }
        // Uses the default operation type of the directions class, which is EDIT.
        binding!!.editIdBtn.setOnClickListener {
            findNavController().navigate(
                BFDocumentVerificationScreenDirections.ShowBFAddEditIdScreen(viewModel.cardTeldaTixData)
            )
        }
    }

}
