/*
 * Shows the result of a card distribution: the collector's name, ID document line and scope card
 * number, the signed-in distributor's name and any witnesses. Each DistributionData emitted by the
 * shared view model's live data fills these views. The back button and the OK button both pop the
 * back stack to the verify-method screen, passing false as the second argument.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationScreenBinding as d7_2
import com.google.android.material.button.MaterialButton
import decoration.DrawableDividerDecoration
import injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationWitnessesAdapter

class NECardsDistributionConfirmationScreen : BaseFragment() {

    private var binding: d7_2? = null

    @Inject
    internal lateinit var vmFactory: ViewModelFactory<CardDistributionSharedViewModel>

    @Inject
    internal lateinit var documentHelper: DocumentHelper

    @Inject
    internal lateinit var sessionReader: UserSessionReader

    private lateinit var viewModel: CardDistributionSharedViewModel

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Passing this as the lifecycle owner means the callback is active only while the fragment
        // is.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.navigator.popBackStack(R.id.neCardsDistributionVerifyMethodScreen, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = d7_2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same graph id and factory as the verify-method screen.
        viewModel = getForNavGraph(R.id.ne_cards_distribution_flow_navigation, vmFactory)

        (binding!!.message as TextView).text = getString(R.string.card_successfully_distributed)

        // Every DistributionData pushed into the live data fills the views below again.
        observe(viewModel.liveData) { distributionData ->
            (binding!!.collectorInfo as ConfirmationScreenItem).apply {
                setNameLine(distributionData.beneficiary?.name)

                // The collector's ID document line appears only when the witness list is null or
                // empty. For example, with two witnesses this line is skipped and the witness list
                // is shown instead.
                if (distributionData.witnesses.isNullOrEmpty()) {
                    val label = documentHelper.findDocumentByType(distributionData.beneficiary?.idType).name
                    addLine(label, distributionData.beneficiary?.idNumber)
                }
                // The scope card number line is added whether or not there are witnesses.
                val label = requireContext().getString(R.string.scopecard_number)
                addLine(label, distributionData.paymentInstrument?.scopecardNumber)
            }

            // The user is read from the session's current value and is not observed. A later
            // change of user shows only with the next distribution update.
            val user = sessionReader.userLiveData.value as User?
            (binding!!.distributorInfo as ConfirmationScreenItem).setNameLine("${user?.firstName} ${user?.lastName}")

            if (!distributionData.witnesses.isNullOrEmpty()) {
                (binding!!.witnessesRecyclerView as RecyclerView).apply {
                    visibility = View.VISIBLE
                    val divider = ContextCompat
                        .getDrawable(requireContext(), R.drawable.background_divider_24dp)
                        .let { DrawableDividerDecoration(it) }

                    // This block runs on the same RecyclerView on every emission. Without the
                    // count check, each pass would add another divider.
                    if (itemDecorationCount == 0) addItemDecoration(divider)
                    // This equals the witness count, for example 3 for three witnesses. The list
                    // was already checked as non-empty, so the 0 fallback is not used on this
                    // path.
                    val columnCount = distributionData.witnesses?.size ?: 0
                    val witnessAdapter = ConfirmationWitnessesAdapter(documentHelper, columnCount)

                    // A new adapter is attached on each emission and then given the witness list.
                    adapter = witnessAdapter
                    witnessAdapter.submitList(distributionData.witnesses)
                }

            } else {
                (binding!!.witnessesRecyclerView as RecyclerView).visibility = View.GONE
            }

        }
        (binding!!.okBtn as MaterialButton).setOnClickListener { viewModel.navigator.popBackStack(R.id.neCardsDistributionVerifyMethodScreen, false) }

    }

}
