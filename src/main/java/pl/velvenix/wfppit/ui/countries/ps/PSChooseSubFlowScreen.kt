/*
 * Shows the current distribution site and lets the user choose the food or LNS sub-flow, or go
 * back home. The binding is created in onCreateView and cleared in onDestroyView. onViewCreated
 * takes the view model scoped to the nav graph, labels the two tiles and gives each button a
 * SubFlowClickListener. It then observes the view model's state to fill the site label and toggle
 * the change-flow button. The listeners read vm from this screen at click time, so vm must be
 * assigned before any click is handled.
 */
package pl.velvenix.wfppit.ui.countries.ps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.PsChooseSubflowScreenBinding
import pl.velvenix.wfppit.main.BaseFragment

class PSChooseSubFlowScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory : ViewModelFactory<PSChooseSubFlowScreenViewModel>

    lateinit var vm: PSChooseSubFlowScreenViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; every !! below assumes the view
     * exists.
     */
    private var binding: PsChooseSubflowScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PsChooseSubflowScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared across the whole general distribution nav graph
        vm = getForNavGraph(R.id.ps_general_distribution_flow_navigation, vmFactory)

        val foodLabel = getString(R.string.food)
        binding!!.foodTileView.setDescription(foodLabel)
        binding!!.foodTileView.setIconVisibility(false)

        val lnsLabel = getString(R.string.lns)
        binding!!.lnsTileView.setDescription(lnsLabel)
        binding!!.lnsTileView.setIconVisibility(false)

        // Each listener gets the fragment itself rather than the view model.
        binding!!.changeFlowBtn.setOnClickListener(
            SubFlowClickListener(this, SubFlowClickListener.Companion.NavTo.TO_HOME)
        )
        binding!!.foodTileView.setOnClickListener(
            SubFlowClickListener(this, SubFlowClickListener.Companion.NavTo.TO_FOOD)
        )
        binding!!.lnsTileView.setOnClickListener(
            SubFlowClickListener(this, SubFlowClickListener.Companion.NavTo.TO_LNS)
        )

        vm.liveData.observe { data ->
            binding!!.distributionSiteNameView.setLabelAndValue(
                R.string.distribution_site_label, data.currentDistributionSiteName
            )
            // The flag is true only when the permissions give more than one payment sub-type.
            binding!!.changeFlowBtn.visibility = if(data.isChangeFlowButtonVisible) View.VISIBLE else View.GONE
        }
    }
}
