/*
 * Opens the phone-number modification flow. Each time the view is created, it gives the shared
 * view model a fresh MZModifyPhoneNumberFlowData and turns a tap on the scan card into
 * viewModel.navigateToScan. onCreateView first binds the layout's views one by one, and creation
 * fails if any is missing. After that, the screen renders only the isLoading flag from
 * viewModel.liveData, which shows or hides the progress bar.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.MZModifyPhoneNumberBinding
import app.phone.flow.MZModifyPhoneNumberFlowData as ModifyPhoneNumberFlowData
import pl.velvenix.wfppit.cbt.R
import androidx.viewbinding.ViewBindings

class MZModifyPhoneNumberScreen : MZModifyPhoneNumberBaseFragment() {

    var binding: MZModifyPhoneNumberBinding? = null

    // Binds the layout's views one by one and fails with the resource name of the first missing one.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.mz_modify_phone_number_screen, container, false)
        // Tracks the id being looked up, so the exception at the end names the first missing view;
        // for example, a missing toolbar leaves it at R.id.toolbar.
        var missingId = R.id.headerTextView
        val headerTextView = ViewBindings.findChildViewById<TextView>(view, R.id.headerTextView)
        if (headerTextView != null) {
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            if (progressBar != null) {
                missingId = R.id.scanCardLayout
                val scanCardLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.scanCardLayout)
                if (scanCardLayout != null) {
                    missingId = R.id.textView2
                    val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.textView2)
                    if (textView2 != null) {
                        missingId = R.id.textView3
                        val textView3 = ViewBindings.findChildViewById<TextView>(view, R.id.textView3)
                        if (textView3 != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                missingId = R.id.toolbarTitle
                                val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
                                if (toolbarTitle != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout, or ClassCastException is thrown.
                                    binding = MZModifyPhoneNumberBinding(
                                        view as ConstraintLayout,
                                        headerTextView,
                                        progressBar,
                                        scanCardLayout,
                                        textView2,
                                        textView3,
                                        toolbar,
                                        toolbarTitle
                                    )
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Drops the binding so it does not keep the destroyed view hierarchy alive.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is recreated, so any flow data held
        // in viewModel.value is replaced by a fresh instance.
        viewModel.value = ModifyPhoneNumberFlowData()
        binding!!.scanCardLayout.setOnClickListener {
            viewModel.navigateToScan()
        }
        // Registered after the reset, so the progress bar follows the loading state of the new
        // flow data.
        observe(viewModel.liveData) {
            binding!!.progressBar.isVisible = it.isLoading
        }
    }
}
