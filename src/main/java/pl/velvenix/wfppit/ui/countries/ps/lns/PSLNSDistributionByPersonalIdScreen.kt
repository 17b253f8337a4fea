/*
 * Collects a personal ID typed into a text field and hands it to the flow view model, which the OK
 * button then asks to confirm it. onCreateView builds the binding from views looked up one by one,
 * including a nested mesh info binding, and the binding is held only until onDestroyView.
 * onViewCreated wires the navigation buttons, focuses the ID field and shows the keyboard. It then
 * observes two streams. The UI state controls the sub-flow button, the distribution site label and
 * the clearing of the field. The mesh status switches the mesh banner between two arrangements of
 * its text, button and icon.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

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
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.cbt.databinding.PsLnsDistributionByPersonalIdScreenBinding as y8_2
import com.google.android.material.button.MaterialButton
import meshbinding.MeshInfoBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.showSoftKeyboard
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import uistate.UiState
import androidx.viewbinding.ViewBindings

class PSLNSDistributionByPersonalIdScreen : BasePSLNSDistributionScreen() {
    /**
     * Non-null only from onCreateView until onDestroyView; every !! read below, including those in
     * callbacks, relies on running within that window.
     */
    private var binding: y8_2? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ps_lns_distribution_by_personal_id_screen, container, false)

        // Fails with the resource name of the first child view missing from the layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val changeSubFlowBtn = findRequiredView<ImageButton>(R.id.changeSubFlowBtn)
        val distributionSiteNameView = findRequiredView<KeyValueInfoView>(R.id.distributionSiteNameView)
        val enterFieldNameTitle = findRequiredView<TextView>(R.id.enterFieldNameTitle)
        val enterFieldValueEditText = findRequiredView<EditText>(R.id.enterFieldValueEditText)
        val flowType = findRequiredView<TextView>(R.id.flowType)
        // The included mesh layout is bound from its root view through its own binding class, so
        // its children are reached through h below.
        val meshInfo = MeshInfoBinding.bind(findRequiredView<View>(R.id.meshInfo))
        val nameGroup = findRequiredView<Group>(R.id.nameGroup)
        val okBtn = findRequiredView<MaterialButton>(R.id.okBtn)
        val toolbar = findRequiredView<Toolbar>(R.id.toolbar)
        val toolbarTitle = findRequiredView<TextView>(R.id.toolbarTitle)

        // Arguments must follow the binding constructor's order; the cast throws if the layout's
        // root is not a ConstraintLayout.
        binding = y8_2(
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
        return binding!!.a()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.c as ImageButton).setOnClickListener {
            findNavController().navigate(R.id.changeDistributionPointScreen)
        }

        ((binding!!.h as MeshInfoBinding).meshInfoBtn as MaterialButton).setOnClickListener {
            findNavController().navigate(R.id.manageDevicesScreen)
        }

        (binding!!.j as MaterialButton).setOnClickListener {
            // No text is passed here; the typed value reaches the view model only through
            // sendPersonalId.
            getFlowViewModel().confirmPersonalIdByBrowserBarcode()
        }

        (binding!!.f as EditText).doAfterTextChanged {
            // Runs after every edit, so each keystroke sends the whole current text; a null
            // Editable is sent as the empty string.
            getFlowViewModel().sendPersonalId(it?.toString().orEmpty())
        }
        (binding!!.f as EditText).requestFocus()
        requireActivity().showSoftKeyboard()

        observe(getFlowViewModel().uiState) { state ->
            (binding!!.c as ImageButton).isVisible = state.isChangeSubFlowBtnVisible
            // A null enteredPersonalId empties the field, but the field keeps its text while
            // isLoading is true; a non-null value leaves the field as typed.
            state.enteredPersonalId ?: run {
                if (!state.isLoading) {
                    (binding!!.f as EditText).text.clear()
                }
            }
            (binding!!.d as KeyValueInfoView).setLabelAndValue(R.string.distribution_site_label, state.currentDistributionSiteName)
        }

        // Only Failure is told apart here; every other status takes the else branch.
        observe(getFlowViewModel().meshStatus) { status ->
            val meshInfo = binding!!.h as MeshInfoBinding
            (meshInfo.meshInfoConnectedTo as TextView).isVisible = status is UiState.Failure
            if (status is UiState.Failure) {
                (meshInfo.meshInfoText as TextView).text = getString(R.string.you_re_connected_to_nearby_devices)
                (meshInfo.meshInfoConnectedTo as TextView).text =
                    getString(R.string.manager_user, status.message.orEmpty().split(" ")[0])
                (meshInfo.meshInfoBtn as MaterialButton).isVisible = false
                (meshInfo.meshInfoIcon as ImageView).isVisible = true
            } else {
                (meshInfo.meshInfoText as TextView).text = getString(R.string.connect_to_nearby_devices)
                (meshInfo.meshInfoBtn as MaterialButton).isVisible = true
                (meshInfo.meshInfoIcon as ImageView).isVisible = false
            }
        }
    }
}

// The binding's views under the short names this screen reads them by.
private fun y8_2.a() = root
private val y8_2.c get() = changeSubFlowBtn
private val y8_2.d get() = distributionSiteNameView
private val y8_2.f get() = enterFieldValueEditText
private val y8_2.h get() = meshInfo
private val y8_2.j get() = okBtn
