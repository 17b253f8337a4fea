/*
 * Shows a dialog for choosing an office from the current session's offices. onCreateDialog
 * inflates the layout with no parent, binds eight required views by hand, and wraps the root in an
 * AlertDialog whose window background is transparent. On every resume, onResume re-sorts the
 * session's offices into offices and feeds them to the autocomplete field through
 * OfficeSpinnerAdapter. It then attaches touch, item-click and button listeners that all receive
 * this dialog, and swaps the progress bar for the field. selectedOffice is public and is not
 * assigned in this class; the listeners given the dialog reference can reach it and offices.
 */
package pl.velvenix.wfppit.ui.common.screens.sendreceive

import ui.adapters.OfficeSpinnerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.LayoutChooseHandoverOfficeDialogBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.listeners.ChooseOfficeItemClickListener as ItemClickListener
import app.listeners.ChooseOfficeTouchListener as OfficesTouchListener
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.OfficeComparator
import pl.velvenix.wfppit.data.network.OfficeNameResolver
import pl.velvenix.wfppit.main.BaseDialogFragment
import app.listeners.ChooseOfficeClickListener as DispatchingClickListener
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import app.listeners.ChooseOfficeClickListener as ScreenClickListener
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.SRFAddCardsViewModel

class ChooseOfficeDialog : BaseDialogFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFAddCardsViewModel>
    @Inject
    lateinit var officeHelper: OfficeNameResolver

    /**
     * Empty until the first onResume, which then replaces it with a freshly sorted copy on each
     * resume.
     */
    var offices = listOf<Office>()
    var selectedOffice: Office? = null
    /**
     * Set in onCreateDialog and read with !! in onResume, so onResume depends on the dialog having
     * been created successfully.
     */
    var binding: LayoutChooseHandoverOfficeDialogBinding? = null

    /**
     * The inflate call passes a null root, because the view is handed to AlertDialog rather than
     * attached to a parent, and this is what the lint warning flags.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_choose_handover_office_dialog, null, false)
        // Binds the required views; a missing one is reported by its resource name.
        var id = R.id.chooseOfficeCancelBtn
        // Lookups run in the order cancel, confirm, barrier, title, spinner, progress bar, view1,
        // view2. id is set before each one, so the exception names the first view in this order
        // that is missing.
        val cancelBtn = ViewBindings.findChildViewById<View>(view, R.id.chooseOfficeCancelBtn) as TextView?
        if (cancelBtn != null) {
            id = R.id.chooseOfficeConfirmBtn
            val confirmBtn = ViewBindings.findChildViewById<View>(view, R.id.chooseOfficeConfirmBtn) as TextView?
            if (confirmBtn != null) {
                id = R.id.chooseOfficeContentBarrier
                val contentBarrier = ViewBindings.findChildViewById<View>(view, R.id.chooseOfficeContentBarrier) as Barrier?
                if (contentBarrier != null) {
                    id = R.id.chooseOfficeDialogTitle
                    val dialogTitle = ViewBindings.findChildViewById<View>(view, R.id.chooseOfficeDialogTitle) as TextView?
                    if (dialogTitle != null) {
                        id = R.id.chooseOfficeSpinner
                        val officeSpinner = ViewBindings.findChildViewById<View>(view, R.id.chooseOfficeSpinner) as InstantAutoCompleteTextView?
                        if (officeSpinner != null) {
                            id = R.id.progressBar
                            val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
                            if (progressBar != null) {
                                id = R.id.view1
                                val view1 = ViewBindings.findChildViewById<View>(view, R.id.view1)
                                if (view1 != null) {
                                    id = R.id.view2
                                    val view2 = ViewBindings.findChildViewById<View>(view, R.id.view2)
                                    if (view2 != null) {
                                        // The binding takes the root plus all eight views found
                                        // above; it is only built once every lookup has succeeded.
                                        binding = LayoutChooseHandoverOfficeDialogBinding(view as ConstraintLayout, cancelBtn, confirmBtn, contentBarrier,
                                            dialogTitle, officeSpinner, progressBar, view1, view2)
                                        val dialogBuilder = AlertDialog.Builder(requireContext())
                                        dialogBuilder.setView(binding!!.root)

                                        val dialog = dialogBuilder.create()
                                        val window = dialog.window
                                        if (window != null) {
                                            // ColorDrawable(0) is a fully transparent colour, so
                                            // the window draws no background of its own around the
                                            // layout.
                                            window.setBackgroundDrawable(ColorDrawable(0))
                                        }

                                        return dialog
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        val navController = findNavController()
        // The provider is built on this dialog, so the view model belongs to the dialog's own
        // store rather than the activity's.
        val viewModel = createViewModel(ViewModelProvider(this, vmFactory), SRFAddCardsViewModel::class.java, navController, view)
        // sortedWith returns a new list, so the session's own list keeps its order. An empty
        // session list gives an empty adapter.
        offices = officeHelper.authSession.offices.sortedWith(OfficeComparator())
        val officeAdapter = OfficeSpinnerAdapter(requireContext(), offices)
        with(binding!!) {
            chooseOfficeSpinner?.setAdapter(officeAdapter)
            // The touch and item-click listeners share the same adapter instance, so both see the
            // same sorted offices.
            chooseOfficeSpinner?.setOnTouchListener(OfficesTouchListener(officeAdapter, this@ChooseOfficeDialog, 0))
            chooseOfficeSpinner.setOnItemClickListener(ItemClickListener(this@ChooseOfficeDialog, officeAdapter, 0))
            // Both import aliases, DispatchingClickListener and ScreenClickListener, name the same
            // ChooseOfficeClickListener class, so only the numbers 11 and 9 tell the confirm and
            // cancel actions apart.
            confirmBtn.setOnClickListener(DispatchingClickListener(11, this@ChooseOfficeDialog))
            cancelBtn.setOnClickListener(ScreenClickListener(9, this@ChooseOfficeDialog))
            // The progress bar is hidden and the field is shown only after the adapter and
            // listeners are attached.
            progressBar.visibility = View.GONE
            chooseOfficeSpinner.visibility = View.VISIBLE
        }
    }

    companion object
}
