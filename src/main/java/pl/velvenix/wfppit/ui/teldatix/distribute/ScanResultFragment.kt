/*
 * Shows a grid of the beneficiary verification methods the country configuration enables. On view
 * creation it gets the distribute view model scoped to the distribute flow graph. It then loads a
 * document for each enabled method together with its configured order and sorts them by order. The
 * sorted documents go to DocumentGridAdapter. All lateinit fields must be set before onViewCreated
 * runs, or reading them throws.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import pl.velvenix.wfppit.cbt.databinding.LayoutDocumentGridBinding
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

class ScanResultFragment : BaseFragment() {

    /**
     * Pairs a loaded document with the sort key the comparator uses.
     */
    data class VerificationMethod(val document: Document, val order: Int)

    lateinit var distributeSharedVmFactory: ViewModelFactory<BaseDistributeViewModel>
    lateinit var configuration: CountrySessionConfig
    lateinit var documentHelper: DocumentHelper
    lateinit var distributeSharedVm: BaseDistributeViewModel
    /**
     * Set in onCreateView and read with !! in onViewCreated.
     */
    var binding: LayoutDocumentGridBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = LayoutDocumentGridBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = distributeSharedVmFactory
        val navController = findNavController()
        val rootView = this.view
        // view model scoped to the distribute flow navigation graph
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.distribute_flow_navigation) }
        val storeProducer = { backStackEntry.value.viewModelStore }
        // Because this uses the graph's store, fragments in the flow that ask for the same class
        // through it share one view model instance.
        distributeSharedVm = createViewModel(
                ViewModelProvider(storeProducer(), factory),
                BaseDistributeViewModel::class.java,
                navController,
                rootView)

        val verificationSteps = java.util.ArrayList<VerificationMethod>()


        // Methods are added in this fixed sequence, and sortWith keeps equal orders in insertion
        // order. For example, household ID and personal ID both at order 2 stay with household ID
        // first.
        if (configuration.configuration.identifyPICollector.verifyHouseholdID.verifyHouseholdID) {
            verificationSteps.addDocument(DocumentHelper.DOCUMENT_TYPE_HOUSEHOLD_ID, configuration.configuration.identifyPICollector.verifyHouseholdID.order)
        }

        if (configuration.configuration.identifyPICollector.verifyHouseholdName.verifyHouseholdName) {
            verificationSteps.addDocument(DocumentHelper.DOCUMENT_TYPE_HOUSEHOLD_NAME, configuration.configuration.identifyPICollector.verifyHouseholdName.order)
        }

        if (configuration.configuration.identifyPICollector.verifyDocumentID.verifyDocumentID) {
            verificationSteps.addDocument(DocumentHelper.DOCUMENT_TYPE_PERSONAL_ID, configuration.configuration.identifyPICollector.verifyDocumentID.order)
        }

        if (configuration.configuration.identifyPICollector.verifyByMultipleDocuments.verifyByMultipleDocuments) {
            verificationSteps.addDocument(DocumentHelper.DOCUMENT_TYPE_MULTIPLE, configuration.configuration.identifyPICollector.verifyByMultipleDocuments.order)
        }

        if (configuration.configuration.identifyPICollector.searchByFields.searchByFields) {
            verificationSteps.addDocument(DocumentHelper.DOCUMENT_TYPE_SEARCH_BY_FIELDS, configuration.configuration.identifyPICollector.searchByFields.order)
        }
        if (verificationSteps.size > 1) {
            //do not sort if there is only one method...
            verificationSteps.sortWith(VerificationMethodComparator())
        }

        // The adapter receives only the documents, already in sorted order.
        binding!!.gridView.adapter = DocumentGridAdapter(distributeSharedVm, configuration, verificationSteps.map { it.document })
    }

    /**
     * A null configured order becomes 100, so configured orders 1, null and 5 sort to 1, 5, then
     * the unordered method.
     */
    private fun ArrayList<VerificationMethod>.addDocument(documentType: String, customOrder: Int?) {
        add(VerificationMethod(documentHelper.loadDocument(documentType), customOrder ?: 100))
    }
}
