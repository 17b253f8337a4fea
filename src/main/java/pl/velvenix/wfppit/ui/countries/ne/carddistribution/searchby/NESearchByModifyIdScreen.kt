/*
 * Lets the user set or change a beneficiary's ID type and number during card distribution.
 * onCreateView looks up every child view of ne_modify_id_screen and either builds the d7_2 binding
 * or throws. onViewCreated wires the toolbar, the document-type spinner and the buttons, and fills
 * the beneficiary details each time the view model's data is emitted. modifyIdScreenRegistry holds
 * the chosen ID type and number: it is seeded once from the beneficiary and read back by
 * saveModifiedId. saveModifiedId runs on a system back press and writes those values into the view
 * model's data.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import pl.velvenix.wfppit.cbt.databinding.NeModifyIdScreenBinding as d7_2
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding as n5_2

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import androidx.viewbinding.ViewBindings
import app.searchverify.SearchByZenraVikData
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByModifyIdCancelListener as ScreenClickListener
import pl.velvenix.wfppit.utils.DateFormats

class NESearchByModifyIdScreen : NESearchByBaseFragment() {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so each binding!! access assumes the
     * view is alive.
     */
    private var binding: d7_2? = null
    /**
     * Supplies operationType, whose ordinal chooses the toolbar title in onViewCreated.
     */
    private val args by navArgs<NESearchByModifyIdScreenArgs>()

    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    lateinit var modifyIdScreenRegistry: SearchFieldsState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as owner ties the callback to its lifecycle, and it
        // replaces the default back handling. saveModifiedId calls navigator.back() itself, so the
        // screen still closes while the edited ID is saved.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            saveModifiedId()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment host attaches the returned view.
        val view = inflater.inflate(R.layout.ne_modify_id_screen, container, false)
        // Binds every required child view; the id of the first missing one is reported
        var missingId = R.id.beneficiaryInfo
        val beneficiaryInfo = ViewBindings.findChildViewById<View>(view, R.id.beneficiaryInfo) as BeneficiaryInfoView?
        if (beneficiaryInfo != null) {
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<View>(view, R.id.cancelBtn) as Button?
            if (cancelBtn != null) {
                missingId = R.id.collectorInfo
                val collectorInfoView = ViewBindings.findChildViewById<View>(view, R.id.collectorInfo)
                if (collectorInfoView != null) {
                    val collectorInfo = n5_2.a(collectorInfoView)
                    missingId = R.id.documentNumberEditText
                    val documentNumberEditText =
                        ViewBindings.findChildViewById<View>(view, R.id.documentNumberEditText) as EditText?
                    if (documentNumberEditText != null) {
                        missingId = R.id.documentNumberLabel
                        val documentNumberLabel =
                            ViewBindings.findChildViewById<View>(view, R.id.documentNumberLabel) as TextView?
                        if (documentNumberLabel != null) {
                            missingId = R.id.documentTypeLabel
                            val documentTypeLabel =
                                ViewBindings.findChildViewById<View>(view, R.id.documentTypeLabel) as TextView?
                            if (documentTypeLabel != null) {
                                missingId = R.id.documentTypeSpinner
                                val documentTypeSpinner =
                                    ViewBindings.findChildViewById<View>(view, R.id.documentTypeSpinner) as Spinner?
                                if (documentTypeSpinner != null) {
                                    missingId = R.id.saveBtn
                                    val saveBtn = ViewBindings.findChildViewById<View>(view, R.id.saveBtn) as Button?
                                    if (saveBtn != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                                        if (toolbar != null) {
                                            missingId = R.id.toolbarTitle
                                            val toolbarTitle =
                                                ViewBindings.findChildViewById<View>(view, R.id.toolbarTitle) as TextView?
                                            if (toolbarTitle != null) {
                                                // Reached only when every lookup above found its
                                                // view; the root is cast to ConstraintLayout.
                                                val newBinding = d7_2(
                                                    view as ConstraintLayout, beneficiaryInfo, cancelBtn,
                                                    collectorInfo, documentNumberEditText, documentNumberLabel,
                                                    documentTypeLabel, documentTypeSpinner, saveBtn, toolbar,
                                                    toolbarTitle, 4
                                                )
                                                binding = newBinding
                                                return newBinding.a()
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
        // For example, if the toolbar lookup fails, missingId is still R.id.toolbar, so the
        // message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation click listener is set after setupWithNavController, so it replaces the
        // listener that NavigationUI installed.
        NavigationUI.setupWithNavController(binding!!.k as Toolbar, findNavController(), appBarConfiguration)
        (binding!!.k as Toolbar).setNavigationOnClickListener(NESearchByModifyIdClickListener(this, 0))
        (binding!!.i as Spinner).adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.listDocumentTypes(includeOther = false)
        )
        (binding!!.l as TextView).text = when (args.operationType.ordinal) {
            // Ordinal 0 gives the add_id title and 1 gives edit_id; any other ordinal throws.
            0 -> getString(R.string.add_id)
            1 -> getString(R.string.edit_id)
            else -> throw NoWhenBranchMatchedException()
        }
        (binding!!.e as n5_2).b().isVisible = false
        (binding!!.d as Button).setOnClickListener(ScreenClickListener(13, this))
        (binding!!.j as Button).setOnClickListener(NESearchByModifyIdClickListener(this, 1))
        // The registry is seeded only while unset, so a value already held there is not
        // overwritten by the beneficiary's. A missing beneficiary or idType seeds an empty string.
        if (!modifyIdScreenRegistry.primaryResults.isSet) {
            modifyIdScreenRegistry.primaryResults.setValue(
                (viewModel.data as SearchByZenraVikData).beneficiary?.idType ?: ""
            )
        }
        // Same rule for the ID number: an unset entry takes beneficiary.idNumber, or "" when it is
        // absent.
        if (!modifyIdScreenRegistry.secondaryResults.isSet) {
            modifyIdScreenRegistry.secondaryResults.setValue(
                (viewModel.data as SearchByZenraVikData).beneficiary?.idNumber ?: ""
            )
        }
        // Runs on every emission, so the spinner selection and the beneficiary details follow the
        // latest data.
        observeLiveData(viewModel.dataLiveData) {
            (it as SearchByZenraVikData).let {
                val beneficiary = it.beneficiary
                val beneficiaryDocument = it.beneficiaryDocument
                // The document's type wins even when it is null; the beneficiary's is used only without a document
                val docType = if (beneficiaryDocument != null) beneficiaryDocument.idType else beneficiary?.idType
                // The spinner adapter was also built with includeOther = false, so the returned
                // order lines up with the adapter's positions.
                val docTypeIndex = documentHelper.getDocumentOrder(docType, includeOther = false)
                (binding!!.i as Spinner).setSelection(docTypeIndex)
                (binding!!.c as BeneficiaryInfoView).setBeneficiaryName(
                    beneficiary?.name ?: it.pendingVerificationBeneficiaryName
                )
                ((binding!!.e as n5_2).f as TextView).setText(beneficiary?.gender)
                // A null birth date passes null to setText instead of a formatted date.
                val birthDate = beneficiary?.birthDate
                ((binding!!.e as n5_2).d as TextView).setText(
                    if (birthDate != null) {
                        DateFormats.formatSimpleDate(birthDate)
                    } else {
                        null
                    }
                )
                ((binding!!.e as n5_2).h as TextView).setText(beneficiary?.phoneNumber)
            }
        }
    }

    /**
     * The view model's data is replaced only after navigator.back() has been called.
     */
    private fun saveModifiedId() {
        viewModel.navigator.back()
        // Reads the values that were seeded in onViewCreated or have been set in the registry
        // since.
        val idType = modifyIdScreenRegistry.primaryResults.value
        val idNumber = modifyIdScreenRegistry.secondaryResults.value
        // Clearing beneficiaryDocument makes the observer's docType rule fall back to the
        // beneficiary's idType, which now holds the new value. With no beneficiary, copy is
        // skipped and withBeneficiary receives null.
        viewModel.data = (viewModel.data as SearchByZenraVikData).withBeneficiaryDocument(null).withBeneficiary(
            (viewModel.data as SearchByZenraVikData).beneficiary?.copy(
                idType = idType,
                idNumber = idNumber
            )
        ).withDocument((viewModel.data as SearchByZenraVikData).document?.apply {
            // apply assigns id on the existing document object before it is passed to
            // withDocument; a null idNumber is stored as "", and a null document stays null.
            id = idNumber ?: ""
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so that no views are held after the view is destroyed.
        binding = null
    }
}
