/*
 * Lets the user pick one of several selected beneficiaries and continue to the scanner with that
 * person. onCreateDialog inflates the layout, checks that the required child views exist, builds
 * the binding and returns an AlertDialog with a transparent window. onCreateView runs after the
 * dialog exists: it gets the flow-scoped view model, wires the cancel and confirm buttons, and
 * fills the spinner. The spinner has one label per entry of the navigation argument array, in
 * array order.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.ui.binding.ChooseDocumentDialogBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

class ChooseDocumentDialog : BaseDialogFragment() {

    @Inject
    lateinit var documentHelper: DocumentHelper

    var binding: ChooseDocumentDialogBinding? = null

    @Inject
    lateinit var vmFactory: ViewModelFactory<BaseDistributeViewModel>

    lateinit var viewModel: BaseDistributeViewModel

    private val navArgs: ChooseDocumentDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val navController = findNavController()
        val viewModelStoreOwner = view
        val navGraphId = R.id.distribute_flow_navigation
        // The view model is scoped to the distribution flow navigation graph
        val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
        // getBackStackEntry throws if the flow graph is not on the back stack. The lazy entry is
        // read right away when storeProducer() is called a few lines below.
        val storeProducer: () -> ViewModelStore = { backStackEntry.viewModelStore }
        viewModel =
            createViewModel(
                ViewModelProvider(storeProducer(), vmFactory),
                BaseDistributeViewModel::class.java,
                navController, viewModelStoreOwner)
        binding!!.cancelBtn.setOnClickListener {
            if (it == binding!!.cancelBtn) dismiss()
        }
        binding!!.confirmBtn.setOnClickListener {
            if (it == binding!!.confirmBtn)
                // The spinner items come from the same array in the same order, so the selected
                // position picks the matching entry. For example, position 1 gives the second
                // beneficiary.
                viewModel.onContinueToScannerScreenClicked(
                    navArgs.selectedBeneficiaries[binding!!.spinner.selectedItemPosition].beneficiary)
        }
        binding!!.spinner.adapter =
            ArrayAdapter(
                requireContext(),
                R.layout.item_custom_simple_spinner_dropdown_item,
                navArgs.selectedBeneficiaries.map {
                    "${it.beneficiary.name} ${documentHelper.documentTypeFor(it.personalDocument.idType).displayName()}"
                })
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_choose_document_dialog, null, false)
        // id always holds the last view looked up, so when a lookup fails the exception below can
        // name the missing view.
        var id = R.id.cancelBtn
        val cancelBtn = ViewBindings.findChildViewById<TextView>(view, id)
        if (cancelBtn != null) {
            id = R.id.confirmBtn
            val confirmBtn = ViewBindings.findChildViewById<TextView>(view, id)
            if (confirmBtn != null) {
                id = R.id.spinner
                val spinner = ViewBindings.findChildViewById<Spinner>(view, id)
                if (spinner != null) {
                    id = R.id.title
                    // The title, view1 and view2 views are only checked for presence. They are not
                    // passed into the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.view1
                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                            id = R.id.view2
                            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                binding = ChooseDocumentDialogBinding(view as ConstraintLayout, cancelBtn, confirmBtn, spinner, 0)
                                return AlertDialog.Builder(requireContext()).run {
                                    setView(binding!!.root)
                                    create()
                                }.apply {
                                    window?.run {
                                        // A transparent window background means only the layout's
                                        // own background is drawn around the content.
                                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // This is reached only when one of the six looked-up views is missing, and resourceName
        // names that view.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
