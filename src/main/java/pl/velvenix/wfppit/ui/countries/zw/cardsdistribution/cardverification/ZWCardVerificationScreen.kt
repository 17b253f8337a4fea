/*
 * Fragment that shows the beneficiary, card box number and witness from its navigation arguments
 * before the card is scanned. onViewCreated gets the view model for the flow navigation graph id
 * and stores the argument data in it. It also builds the first state from that data, and
 * observeData then draws each later state into the binding. The scan button sends the same flow
 * data on to the scanner screen, and cancel returns to country selection.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.ZwCardVerificationScreenBinding
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.BeneficiaryWitnessesAdapter

class ZWCardVerificationScreen : BaseFragment() {

    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWCardVerificationViewModel>

    lateinit var viewModel: ZWCardVerificationViewModel

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! reads below rely on the
     * view existing.
     */
    private var binding: ZwCardVerificationScreenBinding? = null

    lateinit var adapter: BeneficiaryWitnessesAdapter

    private val navArgs: ZWCardVerificationScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ZwCardVerificationScreenBinding.inflate(
            inflater,
            container,
            false
        ).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        viewModel = getForNavGraph(
            viewModelFactory,
            R.id.zw_cards_distribution_flow_navigation
        )
        // Set here so that the lateinit flowData is ready before the scan click handler reads it.
        // It is set again each time the view is created.
        viewModel.flowData = navArgs.zwCardsTeldaTixData
        // Each copy makes a new state. The result has isLoading false, plus the beneficiary name,
        // ID number, ID type, box number and witness from the arguments, and keeps all other
        // fields.
        viewModel.value = (
            viewModel.value.copy(isLoading = false)
                .copy(beneficiaryFullName = navArgs.zwCardsTeldaTixData.selectedBeneficiary.name)
                .copy(beneficiaryIdNumber = navArgs.zwCardsTeldaTixData.selectedBeneficiary.idNumber)
                .copy(beneficiaryIdType = navArgs.zwCardsTeldaTixData.selectedBeneficiary.idTypeName)
                .copy(cardBoxNumber = navArgs.zwCardsTeldaTixData.cardToDistribution.boxNumber)
                .copy(witness = navArgs.zwCardsTeldaTixData.witness)
        )

        // Must be set before observeData runs, because its callback submits the witness list to
        // this adapter.
        adapter = BeneficiaryWitnessesAdapter(1, documentHelper)

        binding.witnessesRecyclerView.adapter = adapter
        binding.scanCardLayout.setOnClickListener {
            findNavController().navigate(ZWCardVerificationScreenDirections.showZWCardScannerScreen(viewModel.flowData))
        }

        // Pops entries until destCountrySelectionScreen is on top and keeps that screen, since
        // inclusive is false. If it is not on the back stack, nothing is popped.
        binding.cancelBtn.setOnClickListener { findNavController().popBackStack(R.id.destCountrySelectionScreen, false) }

        observeData()
    }

    private fun observeData() {
        viewModel.liveData.observe {
            binding!!.progressBar.isVisible = it.isLoading

            binding!!.beneficiaryInfo.setBeneficiaryName(it.beneficiaryFullName)
            binding!!.beneficiaryInfo.addDocument(it.beneficiaryIdNumber, it.beneficiaryIdType)

            binding!!.cardInfoView.setBoxNumber(it.cardBoxNumber)
            // A null witness skips submitList, so the list keeps whatever was submitted before. A
            // witness that is present is shown as a one-item list.
            it.witness?.let { witnessPager ->
                adapter.submitList(listOf(Witness(witnessPager.idNumber, witnessPager.idType, witnessPager.firstName, witnessPager.lastName)))
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }

}
