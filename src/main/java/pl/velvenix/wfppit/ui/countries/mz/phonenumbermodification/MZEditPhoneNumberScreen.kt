/*
 * Shows a form for editing a phone number. onCreateView inflates the layout, looks up every
 * required view and wraps them in a binding. onViewCreated then wires save and cancel to the
 * shared view model and redraws the form from its data. Save sends the typed text as the new
 * number, and cancel closes the flow. The binding is non-null only between onCreateView and
 * onDestroyView, so any !! access outside that window throws.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import app.ui.binding.BoxDetailsBinding

class MZEditPhoneNumberScreen : MZModifyPhoneNumberBaseFragment() {
    /**
     * Set in onCreateView and set back to null in onDestroyView.
     */
    private var binding: BoxDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.mz_edit_phone_number_screen,
            container,
            false
        )
        // findViewById returns null for an ID not in the layout. This helper turns that case into
        // an exception naming the resource, so a layout lacking any listed view fails while the
        // view is being created.
        fun <T : View> findRequiredView(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val cancelBtn: MaterialButton = findRequiredView(R.id.cancelBtn)
        val cardIcon: ImageView = findRequiredView(R.id.cardIcon)
        val cardLabel: TextView = findRequiredView(R.id.cardLabel)
        val cardValue: TextView = findRequiredView(R.id.cardValue)
        val duplicateNumberBeneficiaryValue: TextView = findRequiredView(R.id.duplicateNumberBeneficiaryValue)
        // Only checked for presence, not kept in the binding
        findRequiredView<TextView>(R.id.duplicateNumberLabel)
        val duplicatePhoneNumberGroup: Group = findRequiredView(R.id.duplicatePhoneNumberGroup)
        val phoneNumberEditText: EditText = findRequiredView(R.id.phoneNumberEditText)
        val phoneNumberLabel: TextView = findRequiredView(R.id.phoneNumberLabel)
        val phoneNumberPlusLabel: TextView = findRequiredView(R.id.phoneNumberPlusLabel)
        val progressBar: ProgressBar = findRequiredView(R.id.progressBar)
        val saveBtn: MaterialButton = findRequiredView(R.id.saveBtn)
        val toolbar: Toolbar = findRequiredView(R.id.toolbar)
        // The arguments are positional, so their order has to follow the binding's constructor.
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        binding = BoxDetailsBinding(
            rootView as ConstraintLayout, cancelBtn, cardIcon, cardLabel, cardValue, duplicateNumberBeneficiaryValue,
            duplicatePhoneNumberGroup, phoneNumberEditText, phoneNumberLabel, phoneNumberPlusLabel, progressBar,
            saveBtn, toolbar
        )
        return rootView
    }

    /** Saves the number as typed, the save button's action. */
    fun updateSimCard() = viewModel.updateSimCard(phoneNumber = binding!!.codeInput.text.toString())

    override fun onDestroyView() {
        super.onDestroyView()
        // After this line, updateSimCard or any other binding!! access throws until the view is
        // created again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            saveButton.setOnClickListener {
                viewModel.updateSimCard(
                    phoneNumber = codeInput.text.toString()
                )
            }
            cancelButton.setOnClickListener {
                viewModel.closeFlow()
            }

            // The callback redraws on each value that data delivers. For example, isLoading true
            // makes the progress bar VISIBLE and disables cancel, while false gives GONE and
            // re-enables it.
            viewModel.data.observe { flowData ->
                progressBar.visibility =
                    if (flowData.isLoading) View.VISIBLE else View.GONE
                cancelButton.isEnabled = !flowData.isLoading

                subtitle.text = flowData.paymentInstrument?.number
                // The duplicate-number group is shown only when beneficiaryName is non-null, and
                // the same name fills the label. A null name hides the group and leaves the label
                // empty.
                duplicatePhoneNumberGroup.visibility =
                    if (flowData.beneficiaryName != null) View.VISIBLE else View.GONE
                label.text = flowData.beneficiaryName
            }
        }
    }
}
