package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

/**
 * All screens of this flow share one view model, scoped to the flow's navigation graph.
 */
abstract class BaseMZSimCardsDistributionScreen : BaseFragment() {
    lateinit var viewModel: MZSimCardsDistributionSharedViewModel

    @Inject
    lateinit var configuration: CountrySessionConfig

    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    lateinit var vmFactory: ViewModelFactory<MZSimCardsDistributionSharedViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so the back press reaches
        // onBackRequested only while this screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackRequested()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is set only here. Subclasses must not read it before calling
        // super.onViewCreated, because it is lateinit and reading it earlier throws.
        viewModel =
            getForNavGraph(R.id.mz_sim_cards_distribution_flow_navigation, vmFactory)
    }

    open fun onBackRequested() {
        navigateBack()
    }

    /** The screen's continue step; the confirmation and modify-id screens override it. */
    open fun onContinue() {}

    /** The toolbar's back arrow, as the flow's listeners call it. */
    fun onBackClicked() = navigateBack()

    /** Leaves this screen; the screens that drop state on the way out override it. */
    open fun navigateBack() {
        viewModel.navigator.navigateUp()
    }
}
