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
import com.google.android.gms.internal.mlkit_vision_common.n5_2
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils

class BeneficiaryIdentificationScreen : BaseDistributeScreen() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared on destroy so the
     * fragment does not keep the old view hierarchy while it sits on the back stack.
     */
    var binding: n5_2? = null
    var selectedDocument: Document? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = n5_2.d(inflater, container)
        return binding!!.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        (binding!!.h as Toolbar).setupWithNavController(navController, appBarConfiguration)
        (binding!!.h as Toolbar).setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        (binding!!.g as MaterialButton).setOnClickListener({
            // Sends the field text as it stands. The AllCaps filter added below has already
            // upper-cased it as it was typed.
            distributeSharedVm.documentEntered((binding!!.e as EditText).text.toString())
        })

        // Without this argument, selectedDocument stays null and the hint, prompt and label all
        // fall back to empty text.
        arguments?.getSerializable("selected_item_key")?.let { selectedDocument = it as Document }
        (binding!!.e as EditText).hint = selectedDocument?.translatedName ?: ""
        (binding!!.d as TextView).text =
            getString(R.string.enter_beneficiary_manual_identification_document, selectedDocument?.translatedName?.lowercase() ?: "")
        (binding!!.e as EditText).filters += InputFilter.AllCaps()
        (binding!!.e as EditText).inputType = configuration.configuration.identifyPICollector.beneficiaryIdentification.identificationKeyboardType
        (binding!!.e as EditText).addTextChangedListener(DocumentTextWatcher(this))
        (binding!!.e as EditText).requestFocus()
        activity?.also { NetworkUtils.hideKeyboard(it) }
        (binding!!.c as TextView?)?.text = selectedDocument?.translatedName

        (binding!!.h as Toolbar).setupWithNavController(navController, appBarConfiguration)
    }
}
