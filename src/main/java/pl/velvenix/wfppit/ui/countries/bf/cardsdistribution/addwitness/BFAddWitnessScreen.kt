/*
 * Shows the form where a witness is entered during card distribution and passes the typed values
 * to the flow's view model. onCreateView inflates the layout and builds the binding by hand,
 * checking that every required view exists. onViewCreated then wires the toolbar to navigation,
 * takes the view model, seeds it with the flow data from the navigation arguments, and connects
 * the spinner and both buttons. The binding lives only between onCreateView and onDestroyView, so
 * every binding!! must run inside that window.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import app.ui.binding.DocumentFormBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

class BFAddWitnessScreen : BaseFragment() {

    /**
     * Must be set before onViewCreated, where getForNavGraph uses it to obtain the view model.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<BFAddWitnessViewModel>

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BFAddWitnessViewModel

    /**
     * Supplies the spinner's document type labels and maps a selected position back to a type.
     * Both calls here pass the same true flag, so the list shown and the position lookup use the
     * same setting.
     */
    @Inject
    internal lateinit var documentHelper: DocumentHelper

    /**
     * Null outside the view lifecycle; it is cleared in onDestroyView so the fragment does not
     * keep the destroyed view tree.
     */
    private var binding: DocumentFormBinding? = null
    /**
     * Parsed lazily from the fragment's arguments through BFAddWitnessScreenArgs.fromBundle, which
     * throws if the flow data is missing or null.
     */
    private val navArgs by navArgs<BFAddWitnessScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.bf_add_witness_screen, container, false)
        // Each required view is looked up in turn; the first one missing is reported below
        var missingId = R.id.addBtn
        val addBtn = ViewBindings.findChildViewById<View>(view, R.id.addBtn) as MaterialButton?
        if (addBtn != null) {
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<View>(view, R.id.cancelBtn) as MaterialButton?
            if (cancelBtn != null) {
                missingId = R.id.collectorsIdLabel
                // The label views must exist, but they are only checked and are not kept in the
                // binding.
                if ((ViewBindings.findChildViewById<View>(view, R.id.collectorsIdLabel) as TextView?) != null) {
                    missingId = R.id.documentNumberEditText
                    val documentNumberEditText = ViewBindings.findChildViewById<View>(view, R.id.documentNumberEditText) as EditText?
                    if (documentNumberEditText != null) {
                        missingId = R.id.documentTypeLabel
                        if ((ViewBindings.findChildViewById<View>(view, R.id.documentTypeLabel) as TextView?) != null) {
                            missingId = R.id.documentTypeSpinner
                            val documentTypeSpinner = ViewBindings.findChildViewById<View>(view, R.id.documentTypeSpinner) as Spinner?
                            if (documentTypeSpinner != null) {
                                missingId = R.id.lastNameLabel
                                if ((ViewBindings.findChildViewById<View>(view, R.id.lastNameLabel) as TextView?) != null) {
                                    missingId = R.id.nameLabel
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.nameLabel) as TextView?) != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                                        if (toolbar != null) {
                                            missingId = R.id.toolbarTitle
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.toolbarTitle) as TextView?) != null) {
                                                missingId = R.id.witnessLastNameEditText
                                                val witnessLastNameEditText =
                                                    ViewBindings.findChildViewById<View>(view, R.id.witnessLastNameEditText) as EditText?
                                                if (witnessLastNameEditText != null) {
                                                    missingId = R.id.witnessNameEditText
                                                    val witnessNameEditText =
                                                        ViewBindings.findChildViewById<View>(view, R.id.witnessNameEditText) as EditText?
                                                    if (witnessNameEditText != null) {
                                                        // The cast throws ClassCastException if the layout's
                                                        // root is anything other than a ConstraintLayout.
                                                        val root = view as ConstraintLayout
                                                        // The views are passed by position, so the order
                                                        // must match the DocumentFormBinding constructor.
                                                        // Swapping two views of the same type still compiles
                                                        // but wires the wrong field.
                                                        binding = DocumentFormBinding(
                                                            root,
                                                            addBtn,
                                                            cancelBtn,
                                                            documentNumberEditText,
                                                            documentTypeSpinner,
                                                            toolbar,
                                                            witnessLastNameEditText,
                                                            witnessNameEditText
                                                        )
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that first missing
        // view. For example, if addBtn exists but cancelBtn does not, the message names cancelBtn.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, binding is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Links the toolbar's up button and title to the nav controller using the fragment's
        // appBarConfiguration.
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        viewModel = getForNavGraph(viewModelFactory, R.id.bf_cards_distribution_flow_navigation)
        // Each time the view is created, the flow data from the arguments replaces whatever the
        // view model held, including a witness stored by an earlier addWitness.
        viewModel.flowData = navArgs.bfCardsTeldaTixData
        // Resets the loading flag so the form starts idle even if an earlier visit left it set.
        viewModel.value = viewModel.value.copy(isLoading = false)
        val context = requireContext()
        // The order of this list defines the positions later passed to getDocumentType.
        val documentType = documentHelper.getDocumentTypes(true)
        val adapterType = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            documentType
        )
        binding!!.spinner.setAdapter(adapterType)
        // Texts are read at click time, so the latest input is sent. addWitness takes firstName,
        // lastName, idNumber and then idType by position, so the fields must be given in that
        // order.
        binding!!.firstButton.setOnClickListener {
            viewModel.addWitness(
                binding!!.thirdEditText.text.toString(),
                binding!!.secondEditText.text.toString(),
                binding!!.firstEditText.text.toString(),
                documentHelper.getDocumentType(binding!!.spinner.selectedItemPosition, true)
            )
        }
        // Cancel navigates back without changing the flow data.
        binding!!.secondButton.setOnClickListener {
            viewModel.cancel()
        }
    }
}
