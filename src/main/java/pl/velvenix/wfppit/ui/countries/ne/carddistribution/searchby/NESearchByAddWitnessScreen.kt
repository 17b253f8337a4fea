/*
 * Lets the user add a witness, or edit one when the navigation args carry a witness id number,
 * inside the search-by flow. onCreateView inflates the layout and binds its views by hand into
 * AddWitnessBinding. If a view is missing, it throws with that view's resource name. onViewCreated
 * sets up the toolbar, fills the document type spinner from documentHelper and, in editing mode,
 * prefills the fields from the witness found in the view model's current SearchByZenraVikData. The
 * binding exists only from onCreateView until onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.activity.addCallback as addBackCallback
import pl.velvenix.wfppit.cbt.databinding.NeAddWitnessScreenBinding as AddWitnessBinding
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.AddWitnessScreenArgs
import app.searchverify.SearchByZenraVikData
import androidx.viewbinding.ViewBindings

class NESearchByAddWitnessScreen : NESearchByBaseFragment() {

    @Inject
    lateinit var documentHelper: DocumentHelper

    var binding: AddWitnessBinding? = null

    val args: AddWitnessScreenArgs by navArgs()

    /**
     * Because it is lazy, the args are read once, on first access; a non-null witnessIdNumber
     * means an existing witness is edited rather than a new one added.
     */
    private val isEditingMode by lazy { args.witnessIdNumber != null }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed; back press leaves through the view model's navigator,
        // not the nav controller.
        requireActivity().onBackPressedDispatcher.addBackCallback(this) {
            viewModel.navigator.navigateBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ne_add_witness_screen, container, false)
        // Holds the id currently being looked up, so after an early exit from run the exception
        // can name the exact view that was missing.
        var id = R.id.addBtn
        // Binds the layout's required views; stops at the first one that is missing
        run {
            val addBtn = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.collectorsIdLabel
            // Looked up only to check that it exists; the label is not passed into the binding.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.documentNumberEditText
            val documentNumberEditText = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.documentTypeLabel
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.documentTypeSpinner
            val documentTypeSpinner = ViewBindings.findChildViewById<Spinner>(view, id) ?: return@run
            id = R.id.lastNameLabel
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.nameLabel
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
            id = R.id.toolbarTitle
            val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.witnessLastNameEditText
            val witnessLastNameEditText = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.witnessNameEditText
            val witnessNameEditText = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run

            // Assumes the layout root is a ConstraintLayout; any other root type fails here with a
            // ClassCastException.
            val root = view as ConstraintLayout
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
            // Returns from onCreateView itself, so the code after run is reached only when one of
            // the lookups returned null.
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after its view is destroyed; the binding!! calls
        // in onViewCreated rely on onCreateView having set it first.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            NavigationUI.setupWithNavController(toolbar, this@NESearchByAddWitnessScreen.findNavController(), appBarConfiguration)
            // Routes the toolbar's up arrow through the dispatcher, so it runs the same navigator
            // callback registered in onCreate.
            toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

            // getDocumentOrder below receives the same true flag, and the index it returns is used
            // as a position in this list's spinner.
            val dispatcherList =
                documentHelper.listDocumentTypes(true)

            val documentsTypeAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                dispatcherList
            )

            binding!!.documentTypeSpinner.adapter = documentsTypeAdapter

            if (isEditingMode) {
                // Throws if the flow data is not SearchByZenraVikData. singleOrNull gives null
                // when no witness, or more than one, has this id number, so the fields below
                // receive null values.
                val witness = (viewModel.currentValue() as SearchByZenraVikData).witnesses?.singleOrNull {
                    it.idNumber == args.witnessIdNumber
                }

                // If no single witness matched, idType is null here, and the text fields below are
                // set to null.
                val index = documentHelper.getDocumentOrder(witness?.idType, true)
                binding!!.documentTypeSpinner.setSelection(index)
                documentNumberEditText.setText(witness?.idNumber)
                witnessNameEditText.setText(witness?.firstName)
                witnessLastNameEditText.setText(witness?.lastName)
                addBtn.text = getString(R.string.edit)
                toolbarTitle.text = getString(R.string.edit_witness)
            }

            cancelBtn.apply {
                setOnClickListener {
                    // Cancel pops the back stack directly instead of going through the navigator
                    // as back press does.
                    findNavController().popBackStack()
                }
            }

            addBtn.setOnClickListener(AddWitnessClickListener(this@NESearchByAddWitnessScreen, 1))
        }
    }
}
