/*
 * Shows a grid of verification document types for the ML card distribution flow. Once the view
 * exists, it obtains the view model shared across the flow's navigation graph. It then collects
 * the verification methods enabled in the country session configuration, orders them by their
 * configured order and hands their documents to MLGridDocumentTypeAdapter. The injected lateinit
 * fields must be set before onViewCreated runs, or reading them throws.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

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
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

class MLDistributeVerificationFragment : BaseFragment() {

    lateinit var distributeSharedVm: MLDistributeViewModel

    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    lateinit var distributeSharedVmFactory: ViewModelFactory<MLDistributeViewModel>

    var binding: LayoutDocumentGridBinding? = null

    @Inject
    lateinit var configuration: CountrySessionConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field because onViewCreated later reads its grid view.
        binding = LayoutDocumentGridBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = distributeSharedVmFactory
        val navController = findNavController()
        // rootView is the view that onCreateView just returned.
        val rootView = this.view
        // The shared view model lives as long as the distribution flow's navigation graph
        val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.ml_cards_distribution_flow_navigation) }
        // The back stack entry is resolved only when this producer is invoked, which happens
        // immediately in the call below.
        val storeProducer = { backStackEntry.viewModelStore }
        distributeSharedVm =
            createViewModel(
                ViewModelProvider(storeProducer(), factory),
                MLDistributeViewModel::class.java,
                navController,
                rootView,
            )

        // Each enabled method adds one entry. With neither method enabled, the adapter receives an
        // empty list.
        val verificationMethods = ArrayList<VerificationMethod>()
        if (configuration.configuration.verification.personalId.enabled) {
            verificationMethods.addVerificationMethod(
                "PERSONAL_ID",
                configuration.configuration.verification.personalId.order
            )
        }
        if (configuration.configuration.verification.searchByFields.enabled) {
            verificationMethods.addVerificationMethod(
                "SEARCH_BY_FIELDS",
                configuration.configuration.verification.searchByFields.order
            )
        }
        // Sorting is ascending by order and sortWith is stable, so methods with equal order keep
        // insertion order, personal ID before search by fields.
        if (verificationMethods.size > 1) {
            verificationMethods.sortWith(compareBy<VerificationMethod>() { it.order })
        }

        (binding!!.gridView as GridView).adapter =
            MLGridDocumentTypeAdapter(
                distributeSharedVm,
                configuration,
                verificationMethods.map { it.document },
            )

    }

    fun ArrayList<VerificationMethod>.addVerificationMethod(documentType: String, order: Int?) {
        // A missing order becomes 100. For example, personal ID with order null and search by
        // fields with order 2 sort as search by fields, then personal ID.
        add(VerificationMethod(documentHelper.getDocument(documentType), order ?: 100))
    }

    /**
     * Pairs a document with its sort key; only the document reaches the adapter.
     */
    data class VerificationMethod(val document: Document, val order: Int)
}
