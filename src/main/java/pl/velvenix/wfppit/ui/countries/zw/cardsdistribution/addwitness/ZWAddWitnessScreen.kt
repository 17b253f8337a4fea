/*
 * An Android fragment screen that collects a witness's first name, last name, document number and
 * document type, and hands them to a view model tied to the cards distribution navigation graph.
 * onCreateView inflates the layout, checks by hand that every required child view exists, and
 * builds the binding from them. onViewCreated then connects the toolbar to navigation, gets the
 * view model, passes it the flow data from the navigation arguments, fills the document type
 * spinner, and sends add and cancel clicks to the view model. The binding is only set between
 * onCreateView and onDestroyView, and the non-null assertions in onViewCreated and the click
 * listeners depend on that window.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.databinding.ZwAddWitnessScreenBinding as AddWitnessBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

class ZWAddWitnessScreen : BaseFragment() {

    /**
     * Read in onViewCreated by getForNavGraph, so injection must already have happened by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWAddWitnessViewModel>

    /**
     * Supplies both the spinner's list and the mapping from position back to type, and both calls
     * pass true so their indices match.
     */
    @Inject
    lateinit var documentHelper: DocumentHelper

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel:ZWAddWitnessViewModel
    private var binding: AddWitnessBinding? = null
    /**
     * The delegate reads the fragment's arguments only on first access, here in onViewCreated.
     */
    private val navArgs by navArgs<ZWAddWitnessScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.zw_add_witness_screen, container, false)

        // Reports the first required child view that the layout lacks
        fun missing(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val addBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.addBtn)
            ?: throw missing(R.id.addBtn)
        val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelBtn)
            ?: throw missing(R.id.cancelBtn)
        // The four labels are only checked for presence and are not kept, because the binding
        // constructor takes just the nine views passed below.
        ViewBindings.findChildViewById<TextView>(view, R.id.collectorsIdLabel)
            ?: throw missing(R.id.collectorsIdLabel)
        val documentNumberEditText = ViewBindings.findChildViewById<EditText>(view, R.id.documentNumberEditText)
            ?: throw missing(R.id.documentNumberEditText)
        ViewBindings.findChildViewById<TextView>(view, R.id.documentTypeLabel)
            ?: throw missing(R.id.documentTypeLabel)
        val documentTypeSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.documentTypeSpinner)
            ?: throw missing(R.id.documentTypeSpinner)
        ViewBindings.findChildViewById<TextView>(view, R.id.lastNameLabel)
            ?: throw missing(R.id.lastNameLabel)
        ViewBindings.findChildViewById<TextView>(view, R.id.nameLabel)
            ?: throw missing(R.id.nameLabel)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missing(R.id.toolbar)
        val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
            ?: throw missing(R.id.toolbarTitle)
        val witnessLastNameEditText = ViewBindings.findChildViewById<EditText>(view, R.id.witnessLastNameEditText)
            ?: throw missing(R.id.witnessLastNameEditText)
        val witnessNameEditText = ViewBindings.findChildViewById<EditText>(view, R.id.witnessNameEditText)
            ?: throw missing(R.id.witnessNameEditText)

        // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
        // ClassCastException.
        val root = view as ConstraintLayout
        // The arguments are positional, so their order must match the binding constructor's
        // parameter order.
        binding = AddWitnessBinding(
            root,
            addBtn,
            cancelBtn,
            documentNumberEditText,
            documentTypeSpinner,
            toolbar,
            toolbarTitle,
            witnessLastNameEditText,
            witnessNameEditText,
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be freed while the fragment itself
        // stays alive, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation controller then drives the toolbar title and its up button from the
        // current destination.
        binding!!.toolbar.setupWithNavController(
            findNavController(),
            appBarConfiguration
        )
        // Passing the flow graph's id ties this view model to the cards distribution navigation
        // graph rather than to this single screen.
        viewModel = getForNavGraph(
            R.id.zw_cards_distribution_flow_navigation,
            viewModelFactory
        )

        // Runs on every view creation, so flowData always reflects this screen's current
        // navigation argument.
        viewModel.flowData = navArgs.zwCardsTeldaTixData

        // This resets the shared view model's state to ZWAddWitnessViewState(false) each time the view
        // is created.
        viewModel.value = ZWAddWitnessViewState(false)

        // The spinner's items come from documentTypes(true), the same list used for the index
        // lookup by spinner position in the click handler.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.documentTypes(true)
        )

        binding!!.documentTypeSpinner.adapter = adapter

        // The field texts and spinner position are read when the button is clicked, not when the
        // listener is set.
        binding!!.addBtn.setOnClickListener {
            viewModel.addBen(
                binding!!.witnessNameEditText.text.toString(),
                binding!!.witnessLastNameEditText.text.toString(),
                binding!!.documentNumberEditText.text.toString(),
                documentHelper.getDocumentType(binding!!.documentTypeSpinner.selectedItemPosition, true)
            )
        }

        binding!!.cancelBtn.setOnClickListener {
            // No field values are passed, so anything typed into the fields is not handed on.
            viewModel.cancel()
        }
    }

}
