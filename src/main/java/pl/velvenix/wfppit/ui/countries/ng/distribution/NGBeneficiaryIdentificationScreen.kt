/*
 * Screen where the identification number for the chosen document is typed and the distribution is
 * started. The Document arrives as a serializable argument under selected_item_key. It sets the
 * field hint, the instruction text and a label. The input field upper-cases text, takes its input
 * type from the country configuration and reports changes to BeneficiaryIdentificationTextWatcher.
 * The MaterialButton toggles the keyboard and calls the shared view model's distribute with
 * documentHelper's payment instrument, the typed number and the session beneficiary. The view
 * model then handles navigation and errors.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.internal.mlkit_vision_common.n5_2
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

class NGBeneficiaryIdentificationScreen: BaseNGDistributeScreen() {

    var selectedDocument: Document? = null

    var binding: n5_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding lives from here until onDestroyView nulls it, so every binding!! in this
        // class is valid only between those two points.
        binding = n5_2.d(inflater, container)
        return binding!!.b()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.h as Toolbar).setupWithNavController(findNavController(), appBarConfiguration)
        (binding!!.h as Toolbar).setNavigationOnClickListener {
            activity?.let { NetworkUtils.toggleKeyboard(it) }
            distributeSharedVm.navigator.navigateUp()
        }

        (binding!!.g as MaterialButton).setOnClickListener {
            activity?.let { NetworkUtils.toggleKeyboard(it) }
            // sendDocumentType keeps its default of true. The !! operators throw if the session
            // has no beneficiary or beneficiary id.
            distributeSharedVm.distribute(
                documentHelper.getDocumentType(configuration.configuration, selectedDocument),
                (binding!!.e as EditText).text.toString(),
                session.beneficiaryId!!,
                session.beneficiary!!
            )
        }


        val args = this.arguments
        if (args != null) {
            val serializable = args.getSerializable("selected_item_key")
            if (serializable != null) {
                // Any non-Document serializable under this key throws ClassCastException. Without
                // the argument, selectedDocument stays null, the hint and the formatted name
                // become empty, and the label is set to null.
                selectedDocument = serializable as Document
            }
        }

        (binding!!.e as EditText).hint =  selectedDocument?.name ?: ""

        (binding!!.d as TextView).text = getString(
            R.string.enter_beneficiary_manual_identification_document,
            selectedDocument?.name?.lowercase() ?: "")

        (binding!!.e as EditText).filters = (binding!!.e as EditText).filters.plus(InputFilter.AllCaps())
        (binding!!.e as EditText).inputType = configuration.configuration.identification.idNumberField.inputType
        (binding!!.e as EditText).addTextChangedListener(BeneficiaryIdentificationTextWatcher(this))


        (binding!!.e as EditText).requestFocus()

        activity?.let { NetworkUtils.toggleKeyboard(it) }

        (binding!!.c as TextView).text = selectedDocument?.name

        // Binding toolbar to nav controller
        (binding!!.h as Toolbar).setupWithNavController(findNavController(), appBarConfiguration)
        (binding!!.h as Toolbar).setNavigationOnClickListener {
            activity?.let { NetworkUtils.toggleKeyboard(it) }
            distributeSharedVm.navigator.navigateUp()
        }
    }

    companion object {
        const val ZERO = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references, because the fragment can outlive its view.
        binding = null

    }
}
