/*
 * Fragment that shows a card passed through navigation arguments and lets the user report it lost,
 * damaged or destroyed, with an optional description. onCreateView inflates the form and nests a
 * card-details layout in it. onViewCreated sets up the toolbar and footer, creates the view model
 * and observes its liveData. onStart copies the card argument into the view model state, and
 * renderState fills the fields and wires the buttons from each emitted state. The action button
 * passes that state to submitCardReport, which calls proceedWithCardReport.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import viewbinding.NfcScanLayoutBinding
import pl.velvenix.wfppit.cbt.databinding.SrfReportCardScreenBinding as FormScreenBinding
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SrfReportCardClickListener as ReportCardClickListener
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.utils.getSubTypeText
import pl.velvenix.wfppit.utils.setSubTypeText
import pl.velvenix.wfppit.utils.formatDateTimeWithOffset

class SRFReportCardScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<SrfReportViewModel>

    private lateinit var vm: SrfReportViewModel

    /**
     * Public so the companion's submitCardReport can read the input field; non-null only between
     * onCreateView and onDestroyView.
     */
    var binding: FormScreenBinding? = null

    private var cardDetailsBinding: NfcScanLayoutBinding? = null

    private val navArgs: SrfReportCardScreenArgs by navArgs()

    var isLoaded: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val bindingTmp = FormScreenBinding.inflate(inflater, container, false)
        // The card layout is inflated with the container only for layout params and not attached,
        // then added to cardDetails by hand.
        cardDetailsBinding = NfcScanLayoutBinding.bind(
            inflater.inflate(
                R.layout.layout_card_details,
                container,
                false,
            ),
        )
        // The card number block shows in the screen's own cardDetails frame.
        bindingTmp.cardDetails.addView(cardDetailsBinding!!.root)
        binding = bindingTmp
        return bindingTmp.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cardDetailsBinding = null
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        // The when is an expression, so its three branches cover every ReportType; LOST and
        // DAMAGED share one format string, while DESTROYED has its own text.
        binding.footerText.text = when (navArgs.reportType) {
            ReportType.LOST -> getString(R.string.report_card_as, getString(R.string.lost))
            ReportType.DAMAGED -> getString(R.string.report_card_as, getString(R.string.damaged))
            ReportType.DESTROYED -> getString(R.string.destroy_card)
        }

        vm = createViewModel(
            ViewModelProvider(this, vmFactory),
            SrfReportViewModel::class.java,
            findNavController(),
            this.view,
        )

        // Each emitted state re-renders the whole screen and replaces the click listeners.
        observe(vm.liveData) {
            renderState(it, this@SRFReportCardScreen.binding!!)
        }
    }

    private fun renderState(
        data: SrfReportScreenData,
        binding: FormScreenBinding,
    ) {
        with(binding) {
            progressBar.isVisible = data.isLoading
            with(cardDetailsBinding!!) {
                cardNumberLabel.text =
                    getSubTypeText(requireContext(), data.selectedCard?.subType, 1) + " #:"
                cardNumber.text = data.selectedCard?.number
            }
            setSubTypeText(cardType, data.selectedCard?.subType, 1)
            titleText.text = data.selectedCard?.householdName
            // The text is null unless both custodianship and its date are present.
            nameText.text = data.selectedCard?.custodianship?.date()?.let(::formatDateTimeWithOffset)

            // Only DESTROYED relabels the action button; other types keep the layout's default
            // text.
            if (navArgs.reportType == ReportType.DESTROYED) {
                actionButton.text = getString(R.string.destroy)
            }

            confirmButton.setOnClickListener(ReportCardClickListener(this@SRFReportCardScreen, 0))

            actionButton.setOnClickListener {
                // The lambda captures this render's data, and since every render replaces the
                // listener, a click submits the latest state.
                submitCardReport(this@SRFReportCardScreen, data)
            }

            messageText.setOnClickListener(ReportCardClickListener(this@SRFReportCardScreen, 1))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen resets selectedCard to the argument;
        // copy keeps the other fields of the state.
        vm.value = vm.value.copy(selectedCard = navArgs.card)
    }

    companion object {

        const val INITIAL_VALUE = 0

        private fun submitCardReport(
            screen: SRFReportCardScreen,
            data: SrfReportScreenData,
        ) {
            val binding = screen.binding!!
            // Empty or whitespace-only input becomes null, so no blank description is sent.
            val description = if (!binding.inputField.text.isNullOrBlank()) {
                binding.inputField.text.toString()
            } else {
                null
            }
            when {
                // With no selected card, nothing is submitted and the user gets no message.
                data.selectedCard != null -> {
                    screen.vm.proceedWithCardReport(
                        reportType = screen.navArgs.reportType,
                        card = data.selectedCard,
                        description = description,
                    )
                }
            }
        }
    }
}
