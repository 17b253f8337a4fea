/*
 * Lets the user start identifying a beneficiary by household number, as a step in the ration
 * distribution flow. The view is inflated and bound by hand. It throws NullPointerException naming
 * the first required view that is missing. The screen gets the flow's view model in onViewCreated,
 * keyed to the flow navigation graph. A tap on the household-number tile clears any selected
 * beneficiary and then asks that view model to start a beneficiary identification scan.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.EtRationDistributionVerifyMethodScreenBinding as FoodDistributionManageScreenBinding
import app.distribution.ETRationTeldaTixData
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.TileView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class ETRationDistributionVerifyMethodScreen : BaseFragment() {

    private var binding: FoodDistributionManageScreenBinding? = null

    /**
     * The injected factory must be set before onViewCreated, where it builds or fetches the
     * graph-scoped view model.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory<ETRationTeldaTixViewModel>
    /**
     * This stays uninitialised until onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flowViewModel: ETRationTeldaTixViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.et_ration_distribution_verify_method_screen, container, false)
        // id of the view looked up last, reported when that view is missing
        var id = R.id.householdNumberTileView
        run findViews@{
            val householdNumberTileView = ViewBindings.findChildViewById<TileView>(rootView, id) ?: return@findViews
            id = R.id.titleTextView
            val titleTextView = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@findViews
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, id) ?: return@findViews
            id = R.id.toolbarTitle
            val toolbarTitle = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@findViews
            // The root is cast to ConstraintLayout, so a layout with another root type fails with
            // ClassCastException.
            val binding = FoodDistributionManageScreenBinding(
                rootView as ConstraintLayout, householdNumberTileView, titleTextView, toolbar, toolbarTitle
            )
            this.binding = binding
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is destroyed the binding is null, and the binding!! accesses in this
        // class would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same graph id as ETRationTeldaTixFragment, so both sides work on one
        // flow state.
        flowViewModel = getForNavGraph(R.id.et_ration_distribution_flow_navigation, vmFactory)

        // The selection is cleared before the scan starts, so a beneficiary chosen earlier cannot
        // carry over into the new identification. withBeneficiarySelected is called on the current
        // data through apply.
        binding!!.householdNumberTileView.setOnClickListener {
            (flowViewModel.currentData() as ETRationTeldaTixData).apply {
                flowViewModel.updateData(withBeneficiarySelected(null))
                flowViewModel.startScan(ScanType.BENEFICIARY_IDENTIFICATION_SCAN)
            }

        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
