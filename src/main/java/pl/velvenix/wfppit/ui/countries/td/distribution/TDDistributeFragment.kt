/*
 * Shows the TD distribution's verification method choices as a grid. After the view is built, it
 * takes the flow's shared view model and collects a document for each enabled method from the
 * country configuration. It sorts the methods by configured order and gives them, with the view
 * model, to the grid adapter. Only personal ID and search by fields are offered; when both are
 * disabled, the grid gets an empty list.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import pl.velvenix.wfppit.cbt.databinding.LayoutDocumentGridBinding as h_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

@Suppress("WeakerAccess")
class TDDistributeFragment : BaseFragment() {

    /**
     * Pairs a method's document with its position in the grid; a lower order sorts first.
     */
    data class VerificationMethod(val document: Document, val order: Int)

    /**
     * These are all lateinit and must be assigned before onViewCreated runs, or the first read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var distributeSharedVmFactory: ViewModelFactory<TDDistributeViewModel>
    lateinit var configuration: CountrySessionConfig
    lateinit var documentHelper: DocumentHelper
    lateinit var distributeSharedVm: TDDistributeViewModel
    /**
     * Set in onCreateView; onViewCreated relies on it being non-null.
     */
    private var binding: h_2? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = h_2.inflate(inflater, container, false)
        binding = newBinding
        val layout: ConstraintLayout = newBinding.s()
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        distributeSharedVm = getForNavGraph(
            R.id.td_distribute_flow_navigation,
            distributeSharedVmFactory
        )

        val availableVerificationMethods = ArrayList<VerificationMethod>()
        if (configuration.countryConfig.verificationMethods.personalId.enabled) {
            addVerificationMethod(
                availableVerificationMethods,
                "PERSONAL_ID",
                configuration.countryConfig.verificationMethods.personalId.order
            )
        }
        if (configuration.countryConfig.verificationMethods.searchByFields.enabled) {
            addVerificationMethod(
                availableVerificationMethods,
                "SEARCH_BY_FIELDS",
                configuration.countryConfig.verificationMethods.searchByFields.order
            )
        }
        // Sorting is stable, so methods with equal order keep the order they were added in, with
        // personal ID first.
        if (availableVerificationMethods.size > 1) {
            availableVerificationMethods.sortWith(VerificationMethodOrderComparator<VerificationMethod>())
        }
        val gridView = binding!!.u as GridView
        gridView.adapter = TDGridDocumentTypeAdapter(
            distributeSharedVm,
            configuration,
            availableVerificationMethods.map { it.document }
        )
    }

    fun addVerificationMethod(
        methods: ArrayList<VerificationMethod>,
        documentType: String,
        order: Int?
    ) {
        // For example, personal ID with order 2 and search by fields with no order become 2 and
        // 100, so personal ID is listed first.
        val document = documentHelper.getDocument(documentType)
        // Methods without a configured order go last.
        methods.add(VerificationMethod(document, order ?: 100))
    }
}

// The grid binding's root and grid under the short names this screen reads them by.
private fun h_2.s(): ConstraintLayout = root
private val h_2.u get() = gridView
