/*
 * Lets the user type a beneficiary's document number by hand and passes it to the shared
 * distribute view model when OK is tapped. The document chosen on the previous screen arrives as a
 * serialized argument and only labels the screen; the number itself goes to documentEntered as
 * typed.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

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
import pl.velvenix.wfppit.cbt.databinding.BeneficiaryIdentificationScreenBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils

class BeneficiaryIdentificationScreen : BaseDistributeScreen() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; every binding!! in this
     * class assumes it runs inside that window.
     */
    var binding: BeneficiaryIdentificationScreenBinding? = null
    var selectedDocument: Document? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BeneficiaryIdentificationScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        (binding!!.toolbar as Toolbar).setupWithNavController(navController, appBarConfiguration)
        (binding!!.toolbar as Toolbar).setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        (binding!!.okBtn as MaterialButton).setOnClickListener({
            // The text is read at tap time, so whatever the field holds at that moment is what is
            // sent.
            distributeSharedVm.documentEntered((binding!!.documentNumberEditText as EditText).text.toString())
        })

        // The cast throws ClassCastException if the argument holds another type. With no argument,
        // selectedDocument stays null and the hint, label and title fall back to empty text.
        arguments?.getSerializable("selected_item_key")?.let { selectedDocument = it as Document }
        (binding!!.documentNumberEditText as EditText).hint = selectedDocument?.translatedName ?: ""
        (binding!!.enterDocumentLabel as TextView).text =
            getString(R.string.enter_beneficiary_manual_identification_document, selectedDocument?.translatedName?.lowercase() ?: "")
        (binding!!.documentNumberEditText as EditText).filters += InputFilter.AllCaps()
        (binding!!.documentNumberEditText as EditText).inputType = configuration.configuration.identifyPICollector.beneficiaryIdentification.identificationKeyboardType
        (binding!!.documentNumberEditText as EditText).addTextChangedListener(DocumentTextWatcher(this))
        (binding!!.documentNumberEditText as EditText).requestFocus()
        activity?.also { NetworkUtils.hideKeyboard(it) }
        (binding!!.documentTitle as TextView?)?.text = selectedDocument?.translatedName

        (binding!!.toolbar as Toolbar).setupWithNavController(navController, appBarConfiguration)
        (binding!!.toolbar as Toolbar).setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
