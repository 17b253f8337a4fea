/*
 * Builds the document-type grid for the distribution flow from the session configuration. Each
 * enabled verification method becomes a VerificationMethod that pairs the Document from
 * documentHelper with its configured order, which defaults to 100. The list is sorted in ascending
 * order, and its documents go to NGGridDocumentTypeAdapter together with the NGDistributeViewModel
 * obtained for the ng_distribute_flow_navigation graph.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDocumentGridBinding as h_2
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

class NGDistributeDocumentsFragment : BaseFragment() {

    /**
     * The injected fields are lateinit, so injection must set them before onViewCreated reads
     * them.
     */
    @Inject
    internal lateinit var distributeSharedVmFactory: ViewModelFactory<NGDistributeViewModel>

    @Inject
    internal lateinit var configuration: CountrySessionConfig

    @Inject
    internal lateinit var documentHelper: DocumentHelper

    private lateinit var distributeSharedVm: NGDistributeViewModel

    /**
     * Set in onCreateView and read with !! in onViewCreated, which runs after it.
     */
    private var binding: h_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = h_2.v(inflater, container)

        return binding?.s()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is requested for the ng_distribute_flow_navigation graph rather than for
        // this fragment.
        distributeSharedVm = getForNavGraph(R.id.ng_distribute_flow_navigation, distributeSharedVmFactory)

        // Candidates are added in a fixed order: household id, household name, personal id,
        // multiple documents, then search by fields, each only when it is enabled.
        val documentTypes = ArrayList<VerificationMethod>()
        if (configuration.configuration.verificationMethods.householdId.enabled) {
            addDocumentOption(
                documentTypes,
                "HOUSEHOLD_ID",
                configuration.configuration.verificationMethods.householdId.order
            )
        }
        if (configuration.configuration.verificationMethods.householdName.enabled) {
            addDocumentOption(
                documentTypes,
                "HOUSEHOLD_NAME",
                configuration.configuration.verificationMethods.householdName.order
            )
        }
        if (configuration.configuration.verificationMethods.personalId.enabled) {
            addDocumentOption(
                documentTypes,
                "PERSONAL_ID",
                configuration.configuration.verificationMethods.personalId.order
            )
        }
        if (configuration.configuration.verificationMethods.multipleDocuments.enabled) {
            addDocumentOption(
                documentTypes,
                "MULTIPLE_DOCUMENTS",
                configuration.configuration.verificationMethods.multipleDocuments.order
            )
        }
        if (configuration.configuration.verificationMethods.searchByFields.enabled) {
            addDocumentOption(
                documentTypes,
                "SEARCH_BY_FIELDS",
                configuration.configuration.verificationMethods.searchByFields.order
            )
        }

        // Example: household id with order 2, personal id with no order (so 100) and search by
        // fields with order 1 sort to search by fields, household id, personal id; equal orders
        // keep the insertion order above.
        if (documentTypes.size > 1) {
            documentTypes.sortWith(DocumentOrderComparator())
        }

        val documents = documentTypes.map { it.document }

        binding!!.u.adapter =
            NGGridDocumentTypeAdapter(distributeSharedVm, configuration, documents)
    }

    /**
     * A null order becomes 100, which places unordered methods after any method with a smaller
     * configured order.
     */
    private fun addDocumentOption(
        documentTypes: ArrayList<VerificationMethod>,
        type: String,
        order: Int?,
    ) {
        val document = documentHelper.documentFor(type)
        documentTypes.add(VerificationMethod(document, order ?: 100))
    }

    data class VerificationMethod(val document: Document, val order: Int)
}
