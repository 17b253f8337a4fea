/*
 * Shows the state of one payment instrument, identified by the piNumber navigation argument, and
 * lets the user undo its distribution or cancel. onViewCreated creates a view model owned by this
 * fragment and asks it to load data for piNumber. It then re-renders on every
 * UndoDistributionScreenData emitted by vm.liveData. The undo button sends the same piNumber back
 * to the view model, and any new state arrives through the same observer. The binding exists only
 * between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.databinding.BindingUndoDistributionScreen
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

class UndoDistributionScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<UndoDistributionScreenViewModel>
    lateinit var vm: UndoDistributionScreenViewModel

    @Inject
    lateinit var documentHelper: DocumentHelper

    private var binding: BindingUndoDistributionScreen? = null
    /**
     * Read lazily from the fragment's arguments; the first access throws IllegalStateException if
     * the fragment has no arguments.
     */
    val navArgs: UndoDistributionScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.undo_distribution_screen, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.beneficiaryInfo
        val beneficiaryInfo = ViewBindings.findChildViewById<BeneficiaryInfoView>(view, missingId)
        if (beneficiaryInfo != null) {
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
            if (cancelBtn != null) {
                missingId = R.id.cardLayout
                val cardLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                if (cardLayout != null) {
                    missingId = R.id.distributedText
                    val distributedText = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (distributedText != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                        if (toolbar != null) {
                            missingId = R.id.undistributedText
                            val undistributedText = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (undistributedText != null) {
                                missingId = R.id.undoDistributionBtn
                                val undoDistributionBtn = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                if (undoDistributionBtn != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout.
                                    return BindingUndoDistributionScreen(
                                        view as ConstraintLayout,
                                        beneficiaryInfo,
                                        cancelBtn,
                                        cardLayout,
                                        distributedText,
                                        toolbar,
                                        undistributedText,
                                        undoDistributionBtn,
                                    ).also { binding = it }.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one required child was not found; missingId then holds that child's
        // id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Owned by this fragment, so each visit to the screen gets its own view model.
        vm = createViewModel(
            ViewModelProvider(this, vmFactory),
            UndoDistributionScreenViewModel::class.java,
            findNavController(),
            this.view,
        )

        // Runs on every onViewCreated, so returning to this screen from the back stack loads the
        // data again.
        vm.refreshData(navArgs.piNumber)

        // appBarConfiguration comes from BaseFragment; it decides whether the toolbar shows an up
        // arrow for this destination.
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        observe(vm.liveData, ::observeData)

        binding!!.cancelBtn.setOnClickListener {
            // inclusive = true pops this screen together with everything above it, returning to
            // whatever destination lies below it.
            findNavController().popBackStack(R.id.undoDistributionScreen, true)
        }
        binding!!.undoDistributionBtn.setOnClickListener { vm.undoDistribution(navArgs.piNumber) }
    }

    private fun observeData(data: UndoDistributionScreenData) {
        // Exactly one of the two texts is visible: a present paymentInstrument counts as
        // distributed, and null counts as not distributed.
        binding!!.distributedText.isVisible = data.paymentInstrument != null
        binding!!.undistributedText.isVisible = data.paymentInstrument == null

        binding!!.beneficiaryInfo.apply {
            // Hidden when the distribution is null or its idNumber is null or blank.
            isVisible = !data.distribution?.idNumber.isNullOrBlank() &&
                !data.distribution?.idNumber.isNullOrBlank()

            // A null distribution passes a null name through to the view.
            setBeneficiaryName(data.distribution?.name)
            // The personal-id label and the entry both come from the distribution's id type; a
            // null number yields an empty document list.
            addDocuments(
                personalId = documentHelper.documentTypeFor(data.distribution?.idType).name,
                documents = data.distribution?.idNumber?.let { bnfDocument ->
                    listOf(
                        documentHelper.documentTypeFor(data.distribution?.idType).copy(
                        ).apply { number = bnfDocument }
                    )
                } ?: listOf(),
            )
        }
    }
}
