/*
 * Shows the result of a finished distribution: a success message chosen by flow type, the
 * collector's name and document, an optional card number, the witnesses and the distributor's
 * name. Everything is redrawn on each emission of distributeViewModel.viewState, so the screen
 * follows the latest state while its view exists. Going back, from the toolbar or the done button,
 * is routed to distributeViewModel.onBackPressed instead of plain navigation.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.internal.mlkit_vision_common.LayoutMlConfirmationScreenBinding
import decoration.DrawableDividerDecoration
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationWitnessesAdapter

class TDConfirmationScreen : BaseTDDistributeScreen() {

    private var binding: LayoutMlConfirmationScreenBinding? = null

    lateinit var session3: UserSessionReader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutMlConfirmationScreenBinding.inflate(inflater, container)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        observe(distributeViewModel.viewState){ state ->
            binding!!.successMessage.text = when (state.flowType) {
                // Card distribution has its own message, and every other flow type shares the
                // second one.
                FlowType.CARDS_DISTRIBUTION -> getString(R.string.card_successfully_distributed)
                else -> getString(R.string.pi_successfully_distributed)
            }

            // The added lines are dropped first, so each emission shows each line once.
            binding!!.collectorInfo.binding.rootView.removeAllViews()
            ConfirmationScreenItem.setNameLine(binding!!.collectorInfo, state.beneficiary?.name)

            // A document stored in the state takes priority, and its type's label is paired with
            // its number.
            if (state.beneficiaryDocument != null) {
                val beneficiaryDocument = state.beneficiaryDocument!!
                val documentWithType = documentHelper.getDocument(beneficiaryDocument.idType)
                documentWithType.value = beneficiaryDocument.idNumber

                binding!!.collectorInfo.addLine(
                    documentWithType.label,
                    documentWithType.value
                )
            } else {

                // Without a stored document, the entered number is shown as is. If the beneficiary
                // has no ID type and no single personal document carries this number, getDocument
                // receives a null type for the label.
                val idNumber = state.idNumber
                val document = state.beneficiary?.personalDocuments?.singleOrNull { it.idNumber == idNumber }
                // Falls back to the type of the personal document matching the entered number
                val idType = state.beneficiary?.idType ?: document?.idType
                binding!!.collectorInfo.addLine(documentHelper.getDocument(idType).label, idNumber)
            }

            // The card number line appears only when the personal ID template is both selected and
            // enabled.
            if(configuration.value.documentTemplate.template == CollectorTemplate.PERSONAL_ID_TEMPLATE && configuration.value.documentTemplate.enabled) {
                binding!!.collectorInfo.addLine(
                    requireContext().getString(R.string.scopecard_number),
                    state.cardNumber
                )
            }

            // A null or empty witness list makes this chain null, so the elvis branch below hides
            // the list.
            state.witnesses?.takeIf { it.isNotEmpty() }?.let { witnesses ->
                binding!!.witnessesInfoRecyclerView.setVisibility(View.VISIBLE)

                // The same RecyclerView receives every emission, so the divider is added only the
                // first time; without this check the dividers would stack up.
                if (binding!!.witnessesInfoRecyclerView.itemDecorationCount == 0) {
                    binding!!.witnessesInfoRecyclerView.addItemDecoration(
                        DrawableDividerDecoration(
                            divider = ContextCompat.getDrawable(requireContext(), R.drawable.background_divider_24dp)
                        )
                    )
                }
                // A new adapter is built on each emission, and it is given the current witness
                // count when it is constructed.
                val adapter = ConfirmationWitnessesAdapter(
                    documentResolver = documentHelper,
                    witnessCount = witnesses.size
                )
                binding!!.witnessesInfoRecyclerView.adapter = adapter
                adapter.submitList(state.witnesses)
            } ?: binding!!.witnessesInfoRecyclerView.setVisibility(View.GONE)

            // The signed-in user is read from the session when each emission arrives, and a null
            // value is cast to a null User.
            val user = sessionReader.userLiveData.value as User?
            ConfirmationScreenItem.setNameLine(
                item = binding!!.distributorInfo,
                value = "${user?.firstName} ${user?.lastName}"
            )
        }

        binding!!.doneButton.setOnClickListener { navigateBack() }
    }

    /**
     * Both the toolbar's back arrow and the done button call this, so the view model decides how
     * the screen is left.
     */
    override fun navigateBack() = distributeViewModel.onBackPressed()
}
