/*
 * Shows a screen where the user types a personal id, submits it to
 * disbursementTeldaTixVM.processCode, and can open the manual-entry or mesh-connection sub-flows.
 * onCreateView builds the view binding by hand. onViewCreated then uses it to wire the buttons,
 * attach the personal id text watcher and focus the field with the keyboard open. Two observers
 * keep the screen in step with the view model: the flow state drives the sub-flow button, the
 * clearing of the field and the site label, while the connection state switches the mesh panel
 * between its connected and connect-prompt layouts. The binding exists only between onCreateView
 * and onDestroyView, and every access asserts it is non-null.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import meshbinding.MeshInfoBinding as MenuBinding
import pl.velvenix.wfppit.cbt.databinding.PsFoodDistributionByPersonalIdScreenBinding as d7_2
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.hideKeyboard
import pl.velvenix.wfppit.data.network.showKeyboard
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import uistate.UiState
import androidx.viewbinding.ViewBindings

class PSFoodDistributionByPersonalIdScreen : PSFoodTeldaTixBaseFragment() {

    /**
     * Set in onCreateView once every child view is found and cleared in onDestroyView, so it is
     * non-null only while the view exists.
     */
    private var binding: d7_2? = null

    /** The binding under the name the personal id text watcher reads it by. */
    internal val _binding get() = binding

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ps_food_distribution_by_personal_id_screen, container, false)
        // Looks up every required child view; the id of the first missing one is reported below.
        var id = R.id.changeSubFlowBtn
        run {
            // Each lookup stores its id before the call, so a return@run leaves id naming the
            // missing view; for example, a missing toolbar ends with id = R.id.toolbar.
            val changeSubFlowBtn = ViewBindings.findChildViewById<View>(view, id) as ImageButton? ?: return@run
            id = R.id.distributionSiteNameView
            val distributionSiteNameView = ViewBindings.findChildViewById<View>(view, id) as KeyValueInfoView? ?: return@run
            id = R.id.enterFieldNameTitle
            val enterFieldNameTitle = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.enterFieldValueEditText
            val enterFieldValueEditText = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.flowType
            val flowType = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.meshInfo
            val meshInfoView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The mesh panel is an included layout, so it is bound as its own MenuBinding rather
            // than cast to a single view type.
            val meshInfo = MenuBinding.bind(meshInfoView)
            id = R.id.nameGroup
            val nameGroup = ViewBindings.findChildViewById<View>(view, id) as Group? ?: return@run
            id = R.id.okBtn
            val okBtn = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar? ?: return@run
            id = R.id.toolbarTitle
            val toolbarTitle = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            binding = d7_2(
                view as ConstraintLayout,
                changeSubFlowBtn,
                distributionSiteNameView,
                enterFieldNameTitle,
                enterFieldValueEditText,
                flowType,
                meshInfo,
                nameGroup,
                okBtn,
                toolbar,
                toolbarTitle,
            )
            // run is inline, so this return leaves onCreateView with the root view; reaching the
            // throw below means some lookup failed.
            return binding!!.a()
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be freed while the fragment lives on; any
        // later binding!! access throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            (c as ImageButton).setOnClickListener { navigateToSubflow(R.id.ml_using_manual_entry_nav_graph) }
            (j as MaterialButton).setOnClickListener { submitPersonalId() }
            ((h as MenuBinding).meshInfoBtn as MaterialButton).setOnClickListener { navigateToSubflow(R.id.connect_to_mesh_nav_graph) }

            (f as EditText).addTextChangedListener(PSFoodDistributionPersonalIdTextWatcher(this@PSFoodDistributionByPersonalIdScreen))
            (f as EditText).requestFocus()
            // Focus is requested first so the keyboard opens for the personal id field.
            showKeyboard(requireActivity())
        }



        observe(disbursementTeldaTixVM.stateLiveData) { flowState ->
            binding!!.apply {
                (c as ImageButton).visibility = if (flowState.canChangeSubFlow()) View.VISIBLE else View.GONE
                // The field is cleared only when no beneficiary is selected and the state is not a
                // sub-flow change, so a sub-flow change keeps the typed id.
                if (flowState.getSelectedBeneficiary() == null && !flowState.isSubFlowChange()) {
                    (f as EditText).text.clear()
                }
                (d as KeyValueInfoView).setLabelAndValue(R.string.distribution_site_label, flowState.screenTitle)
            }
            }

        observe(disbursementTeldaTixVM.connectionState){
            binding!!.apply {
                val meshInfo = h as MenuBinding
                (meshInfo.meshInfoConnectedTo as TextView).visibility = if(it is UiState.Failure) View.VISIBLE else View.GONE
                if(it is UiState.Failure) {
                    (meshInfo.titleLabel as TextView).text = getString(R.string.you_re_connected_to_nearby_devices)
                    (meshInfo.meshInfoConnectedTo as TextView).text =getString(R.string.manager_user, it.message.orEmpty().split(" ").get(DEFAULT_VALUE))
                    (meshInfo.meshInfoBtn as MaterialButton).visibility = View.GONE
                    (meshInfo.meshInfoIcon as ImageView).visibility = View.VISIBLE
                }else{
                    (meshInfo.titleLabel as TextView).text = getString(R.string.connect_to_nearby_devices)
                    (meshInfo.meshInfoBtn as MaterialButton).visibility = View.VISIBLE
                    (meshInfo.meshInfoIcon as ImageView).visibility = View.GONE
                }
            }
        }
    }

    private fun submitPersonalId() {
        // Surrounding whitespace is dropped before processing, so "  123 " is sent as "123".
        val personalId = (binding!!.f as EditText).text.toString().trim()
        disbursementTeldaTixVM.processCode(personalId)
        requireActivity().hideKeyboard()
    }
}

// The binding's views under the short names this screen and its text watcher read them by.
private fun d7_2.a() = root
private val d7_2.c get() = changeSubFlowBtn
private val d7_2.d get() = distributionSiteNameView
private val d7_2.f get() = enterFieldValueEditText
private val d7_2.h get() = meshInfo
internal val d7_2.j get() = okBtn
private val MenuBinding.titleLabel get() = meshInfoText
