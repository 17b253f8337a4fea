/*
 * Shows the confirmation screen after a distribution and fills it whenever the view model's shared
 * data is observed: a success message, collector detail lines, a witness list and the
 * distributor's name. The configured collector template decides which collector lines appear. The
 * document line comes from the first source available: the beneficiary document, then a new
 * collector's document, then the beneficiary's own personal documents. The done button and back
 * presses both go to the view model.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.mlkit_vision_common.LayoutMlConfirmationScreenBinding
import decoration.DrawableDividerDecoration
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationWitnessesAdapter

class MZScopecardsConfirmationScreen : BaseMZScopecardsDistributeScreen() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below relies on running
     * while the view exists.
     */
    private var binding: LayoutMlConfirmationScreenBinding? = null

    @Inject
    lateinit var viewModelFactory: app.injection.ViewModelFactory<MZScopecardsDistributeViewModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutMlConfirmationScreenBinding.inflate(inflater, container)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy
        // after its view is torn down.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only CARDS_DISTRIBUTION gets the card message; every other flow type shows the PI
        // message.
        observe(viewModel.sharedDataLiveData) { sharedData ->
            binding!!.successText.text = when (sharedData.flowType) {
                FlowType.CARDS_DISTRIBUTION -> getString(R.string.card_successfully_distributed)
                else -> getString(R.string.pi_successfully_distributed)
            }

            // MULTIPLE_DOCUMENTS_TEMPLATE passes a null name; other templates pass the
            // beneficiary's name, which is also null when there is no beneficiary.
            when (configuration.configuration.confirmation.collectorTemplate) {
                CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE ->
                binding!!.collectorInfo.setNameLine(null)
                else -> binding!!.collectorInfo.setNameLine(sharedData.beneficiary?.name)
            }

            // The household ID line appears for both the household-ID and multiple-documents
            // templates.
            when(configuration.configuration.confirmation.collectorTemplate) {
                in listOf(CollectorTemplate.HOUSEHOLD_ID_TEMPLATE, CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE) -> binding!!.collectorInfo.addLine(requireContext().getString(R.string.household), sharedData.selectedHouseholdId)
                else -> {}
            }

            when(configuration.configuration.confirmation.collectorTemplate) {
                // A configured label resource is used when set, with R.string.household_name as
                // the fallback.
                CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE ->
                    binding!!.collectorInfo.addLine(
                        requireContext().getString(
                            configuration.configuration.identifyPICollector.verifyHouseholdName.householdNameLabel ?: R.string.household_name
                        ), sharedData.selectedHouseholdName
                    )
                else -> {}
            }

            // The document line is taken from beneficiaryDocument first. Otherwise it uses the
            // collector's document in the add-new-collector flow. Failing both, it looks in the
            // beneficiary's personal documents.
            val beneficiaryDocument = sharedData.beneficiaryDocument
            if (beneficiaryDocument != null) {
                val document = documentHelper.documentFor(beneficiaryDocument.idType)
                document.setIdNumber(beneficiaryDocument.idNumber)
                binding!!.collectorInfo.addLine(document.title(), document.idNumber())
            } else {
                val d = sharedData.document
                if (sharedData.isAddNewCollectorFlow && d != null) {
                    val document = documentHelper.documentFor(d.idType())
                    document.setIdNumber(d.idNumber())
                    binding!!.collectorInfo.addLine(document.title(), document.idNumber())
                } else {
                    val idNumber = sharedData.idNumber
                    val beneficiary = sharedData.beneficiary
                    // singleOrNull gives null when no document, or more than one, has this number.
                    // For example, two documents that share the number fall back to the
                    // beneficiary's idType.
                    val personalDocument = beneficiary?.personalDocuments?.singleOrNull { it.idNumber == idNumber }
                    // The matched document's idType wins over the beneficiary's idType; the line
                    // always shows sharedData.idNumber.
                    binding!!.collectorInfo.addLine(documentHelper.documentFor(personalDocument?.idType ?: beneficiary?.idType).title(), idNumber)
                }
            }

            // The scopecard number is shown only for PERSONAL_ID_TEMPLATE, and only when
            // showScopecardNumber is true.
            when(configuration.configuration.confirmation.collectorTemplate) {
                (CollectorTemplate.PERSONAL_ID_TEMPLATE) -> if(configuration.configuration.confirmation.showScopecardNumber) {
                    binding!!.collectorInfo.addLine(requireContext().getString(R.string.scopecard_number), sharedData.cardNumber)
                }
                else -> {}
            }

            // A null or empty witness list hides the list entirely.
            if (!sharedData.witnesses.isNullOrEmpty()) {
                binding!!.witnessesInfoRecyclerView.visibility = View.VISIBLE
                // This guard stops another divider from being stacked each time the data is
                // observed again.
                if (binding!!.witnessesInfoRecyclerView.itemDecorationCount == 0) {
                    binding!!.witnessesInfoRecyclerView.addItemDecoration(DrawableDividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.background_divider_24dp)))
                }
                // A new adapter is built on every update and given the witness count, while
                // submitList supplies the items.
                val adapter = ConfirmationWitnessesAdapter(documentHelper, sharedData.witnesses?.size ?: 0)
                binding!!.witnessesInfoRecyclerView.adapter = adapter
                adapter.submitList(sharedData.witnesses)
            } else binding!!.witnessesInfoRecyclerView.visibility = View.GONE

            // The user is read once from the current value rather than observed, so later user
            // changes don't refresh this line.
            val user = sessionReader.userLiveData.value as User?
            binding!!.distributorInfo.setNameLine("${user?.firstName} ${user?.lastName}")
        }

        // The listener is set outside the observer, so it is registered once per view.
        binding!!.doneButton.setOnClickListener {
            viewModel.onFinish()
        }
    }


    /**
     * Back presses are forwarded to the view model instead of being handled by this screen.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
