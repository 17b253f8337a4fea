/*
 * Shows the food distribution management screen. It inflates its layout and takes a view model
 * shared across the food distribution navigation graph. Each data value the view model emits is
 * drawn as today's distribution counter and the current site name, and the count is queried again
 * on every resume.
 */
package pl.velvenix.wfppit.ui.teldatix.food

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.FoodDistributionManageScreenBinding
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType

class FoodDistributionManageScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FoodDistributionManageScreenViewModel>

    @Inject
    lateinit var localeHelper: LocaleHelper

    lateinit var viewModel: FoodDistributionManageScreenViewModel
    /**
     * Nullable because it is set in onCreateView; later uses force-unwrap it, so they must run
     * after inflation.
     */
    private var binding: FoodDistributionManageScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FoodDistributionManageScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Relies on onViewCreated having already set the lateinit viewModel, which the fragment
        // lifecycle does before onResume.
        viewModel.updateTodayDistributionsCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the food distribution navigation graph
        viewModel = getForNavGraph(viewModelFactory, R.id.food_distribution_manage_navigation)
        // Must come after the assignment above, because observing reads viewModel.
        observeData()
    }

    private fun observeData() {
        // The count is passed as text, with null as the second counter and the current language
        // for formatting.
        viewModel.liveData.observe { data ->
            binding!!.todaysDistributionsInfoView.setCounters(data.localDistributionsCount.toString(),
                    null,
                    localeHelper.language,
                    DailyCountersType.FOOD_DISTRIBUTION)

            // The label is only set when a name exists, so a null name leaves the view as it was.
            data.currentDistributionSiteName?.let {
                binding!!.distributionSiteNameView.setLabelAndValue(R.string.distribution_site_label, it)
            }
        }
    }
}
