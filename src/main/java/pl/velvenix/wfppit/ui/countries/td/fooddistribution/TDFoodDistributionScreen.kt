/*
 * Shows the food distribution start screen: the current distribution site name, a card that opens
 * the scanner, and a mesh panel for nearby devices. The layout is inflated, its required views are
 * checked and a binding is built, including a nested binding for the mesh panel. Two observers
 * keep the screen in sync with the shared flow model: one for distribution data and one for mesh
 * status. Back presses clear the distribution details through the same model, and navigation goes
 * through the model's navigator.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.calvario.TDFoodTeldaTixData
import app.ui.binding.TDFoodDistributionScreenBinding
import meshbinding.MeshInfoBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import androidx.navigation.ActionOnlyNavDirections
import uistate.UiState

class TDFoodDistributionScreen : TDFoodTeldaTixFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses in onViewCreated depend on
     * that order.
     */
    var binding: TDFoodDistributionScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so it is active only while the fragment is started.
        // While enabled it takes the back press instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            flowViewModel.clearDistributionDetails()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.td_food_distribution_screen, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.distributionSiteNameView
        val distributionSiteNameView = ViewBindings.findChildViewById<KeyValueInfoView>(root, R.id.distributionSiteNameView)
        if (distributionSiteNameView != null) {
            missingId = R.id.meshInfo
            val meshInfoView = ViewBindings.findChildViewById<View>(root, R.id.meshInfo)
            if (meshInfoView != null) {
                // The mesh panel is an included layout and gets its own binding from the found
                // view.
                val meshInfo = MeshInfoBinding.bind(meshInfoView)
                missingId = R.id.scanCardLayout
                val scanCardLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.scanCardLayout)
                if (scanCardLayout != null) {
                    missingId = R.id.scanVoucherText
                    val scanVoucherText = ViewBindings.findChildViewById<TextView>(root, R.id.scanVoucherText)
                    if (scanVoucherText != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
                        if (toolbar != null) {
                            missingId = R.id.toolbarTitle
                            val toolbarTitle = ViewBindings.findChildViewById<TextView>(root, R.id.toolbarTitle)
                            if (toolbarTitle != null) {
                                // Only the views found above are passed in; the root must be a
                                // ConstraintLayout or the cast throws.
                                val newBinding = TDFoodDistributionScreenBinding(
                                        root as ConstraintLayout,
                                        distributionSiteNameView,
                                        meshInfo,
                                        scanCardLayout,
                                        scanVoucherText,
                                        toolbar,
                                        toolbarTitle
                                )
                                binding = newBinding
                                return newBinding.root
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null, such as R.id.toolbar when
        // only the toolbar is absent.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases view references so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.toolbarTitle as TextView).text = this.getString(R.string.generic_distribution)

        (binding!!.scanCardLayout as ConstraintLayout).setOnClickListener { flowViewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showTDFoodDistributionScannerScreen)) }
        ((binding!!.meshInfo as MeshInfoBinding).meshInfoBtn as MaterialButton).setOnClickListener { flowViewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMeshSearchHubDialog)) }
        // Re-runs on each emission and rewrites the site label, so it always shows the latest
        // currentDistributionSiteName.
        flowViewModel.liveData.observe { data: TDFoodTeldaTixData ->
            (binding!!.distributionSiteNameView as KeyValueInfoView).setLabelAndValue(
                    R.string.distribution_site_label,
                    data.currentDistributionSiteName
            )
        }

        // A Failure status shows the connected text, manager line and icon and hides the connect
        // button. Any other status shows the connect prompt and button and hides the icon and
        // manager line.
        flowViewModel.meshData.observe { status: UiState ->
            val isFailure = status is UiState.Failure
            ((binding!!.meshInfo as MeshInfoBinding).meshInfoConnectedTo as TextView).visibility =
                    if (isFailure) View.VISIBLE else View.GONE

            if (isFailure) {
                // Only the first space-separated word of the message is shown, for example "abc
                // def" gives "abc". A null message becomes an empty string, and splitting that
                // still yields one element, so index 0 exists.
                val statusFailure = status as UiState.Failure
                ((binding!!.meshInfo as MeshInfoBinding).meshInfoText as TextView).text =
                        this@TDFoodDistributionScreen.getString(R.string.you_re_connected_to_nearby_devices)
                ((binding!!.meshInfo as MeshInfoBinding).meshInfoConnectedTo as TextView).text = this@TDFoodDistributionScreen.getString(
                        R.string.manager_user,
                        statusFailure.message.orEmpty().split(" ")[0]
                )
                ((binding!!.meshInfo as MeshInfoBinding).meshInfoBtn as MaterialButton).visibility = View.GONE
                ((binding!!.meshInfo as MeshInfoBinding).meshInfoIcon as ImageView).visibility = View.VISIBLE
            } else {
                ((binding!!.meshInfo as MeshInfoBinding).meshInfoText as TextView).text =
                        this@TDFoodDistributionScreen.getString(R.string.connect_to_nearby_devices)
                ((binding!!.meshInfo as MeshInfoBinding).meshInfoBtn as MaterialButton).visibility = View.VISIBLE
                ((binding!!.meshInfo as MeshInfoBinding).meshInfoIcon as ImageView).visibility = View.GONE
            }
        }
    }
}
