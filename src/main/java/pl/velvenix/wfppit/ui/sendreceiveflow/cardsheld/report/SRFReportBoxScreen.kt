/*
 * Shows a box being reported as lost, damaged or destroyed, and lets the user add an optional
 * description before submitting. The box, report type and back-navigation targets come from
 * navigation arguments. The box is copied into the view model state on every resume, and the
 * observer redraws the box details from that state. Submitting hands everything to the view
 * model's proceedWithBoxReport, and cancelling navigates up.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.SrfReportBoxScreenBinding
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.utils.setSubTypeText
import pl.velvenix.wfppit.utils.formatDateTimeWithOffset

class SRFReportBoxScreen: BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<SrfReportViewModel>

    /**
     * Non-null only between onCreateView and onDestroyView, and cleared there so the destroyed
     * view hierarchy is not held.
     */
    private var binding: SrfReportBoxScreenBinding? = null
    private lateinit var vm: SrfReportViewModel
    private val navArgs: SrfReportBoxScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        binding = SrfReportBoxScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Relies on vm having been assigned in onViewCreated, which the fragment lifecycle runs
        // before onResume. Each resume overwrites selectedBox in state with the navigation
        // argument.
        vm.value = vm.value.copy(selectedBox = navArgs.box)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        with(binding!!.toolbarTitle){
            // Lost and damaged share one formatted title string, while destroying uses its own
            // title.
            text = when(navArgs.reportType){
                ReportType.LOST -> getString(R.string.report_box_as, getString(R.string.lost))
                ReportType.DAMAGED -> getString(R.string.report_box_as, getString(R.string.damaged))
                ReportType.DESTROYED -> getString(R.string.destroy_box)
            }
        }

        vm = createViewModel(ViewModelProvider(this, vmFactory), SrfReportViewModel::class.java, findNavController(), view)
        // Runs on each state emission, so the click listeners below are replaced every time and
        // capture that emission's data.
        vm.liveData.observe { data ->
            binding!!.progressBar.visibility = if(data.isLoading) View.VISIBLE else View.GONE

            binding!!.boxDetails.bindBox(data.selectedBox, "")
            binding!!.numberOfValue.text = NetworkUtils.formatCount((data.selectedBox?.paymentInstrumentsCounter))
            setSubTypeText(binding!!.boxCardType, data.selectedBox?.subType, data.selectedBox?.paymentInstrumentsCounter)
            // Box fields may be null, and the date stays null instead of being formatted when
            // missing.
            binding!!.boxDate.text = data.selectedBox?.lastActionDate?.let(::formatDateTimeWithOffset)

            binding!!.cancelBtn.setOnClickListener {
                findNavController().navigateUp()
            }

            binding!!.reportBtn.setOnClickListener {
                with(binding!!.description){
                    // A blank description is sent as null rather than as an empty string.
                    val memo =
                        if(text.isNullOrBlank()) null
                        else text.toString()

                    // With no selected box, the click does nothing.
                    data.selectedBox?.run{
                        vm.proceedWithBoxReport(
                            navArgs.reportType,
                            this,
                            memo,
                            navArgs.backDestinationId,
                            navArgs.popDestination
                        )
                    }
                }
            }
        }
    }
}
