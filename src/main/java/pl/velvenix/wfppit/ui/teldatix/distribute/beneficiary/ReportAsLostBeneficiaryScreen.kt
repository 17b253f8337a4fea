/*
 * Shows a beneficiary's lost payment instruments as a selectable list so they can be reported. The
 * binding exists only between onCreateView and onDestroyView, and both observers set up in
 * onViewCreated read it. State comes from the shared distribute view model: its loading flag locks
 * the buttons, its beneficiary and documents fill the header, and its lost instruments feed the
 * adapter, whose selection shows or hides the bottom buttons.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.ReportAsLostBeneficiaryScreenBinding
import pl.velvenix.wfppit.ui.common.adapters.SelectableLostItemAdapter
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen

class ReportAsLostBeneficiaryScreen : BaseDistributeScreen() {

    /**
     * Created lazily on first use and kept for the screen instance, so it outlives each view
     * binding.
     */
    internal val adapter by lazy { SelectableLostItemAdapter() }
    private var binding: ReportAsLostBeneficiaryScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReportAsLostBeneficiaryScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy once the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener(ReportAsLostBeneficiaryClickListener(this, BACK_ACTION))
        binding!!.lostItemsRecyclerView.adapter = adapter
        binding!!.cancelBtn.setOnClickListener(ReportAsLostBeneficiaryClickListener(this, BACK_ACTION))
        binding!!.reportBtn.setOnClickListener(ReportAsLostBeneficiaryClickListener(this, REPORT_ACTION))

        observe(distributeSharedVm.sharedData) { state ->
            val isLoading = state.isLoading
            binding!!.progressBar.isVisible = isLoading
            binding!!.reportBtn.isEnabled = !isLoading
            binding!!.cancelBtn.isEnabled = !isLoading
            binding!!.beneficiaryInfo.apply {
                // Here binding is the beneficiaryInfo view's own binding as the innermost
                // receiver, not the screen's nullable one.
                binding.beneficiaryIcon.isVisible = false
                binding.beneficiaryName.isVisible = false
                setBeneficiaryName(state.beneficiary?.name)

                // Null identifiers count as an empty list and the document is appended when
                // present, so two identifiers plus a document give three entries.
                val uniqueIdentifiers = state.uniqueIdentifiers.orEmpty() + listOfNotNull(state.document)
                addDocuments(documentHelper.forIdType(state.beneficiary?.idType).displayName(), uniqueIdentifiers)
            }
            adapter.submitList(state.lostPaymentInstruments)
        }

        observe(adapter.selectedItems) { selectedItems ->
            binding!!.bottomButtons.isVisible = !selectedItems.isNullOrEmpty()
        }
    }

    private companion object {
        const val BACK_ACTION = 0
        const val REPORT_ACTION = 1
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The shared state is cleared after navigating back, so the next flow starts empty.
        distributeSharedVm.reset()
    }
}
