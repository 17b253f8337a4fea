/*
 * Runs NFC-only scanning on the distribute scanner layout: it hides the camera, viewfinder and
 * flash controls and passes tag IDs to a view model shared across the activity. The view model is
 * created in onViewCreated, which runs before onStart and onResume, so those callbacks can use it.
 * Tag reads are passed on only while the view model's resume flag is set. The resume button shows
 * only while that flag is cleared and NFC is enabled.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import binding.FlashLayoutBinding as i7_2
import pl.velvenix.wfppit.cbt.databinding.DistributeScannerScreenBinding as DistributeScreensBinding
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NFCUtils

class AddReturnNFCScannerScreen : BaseFragment() {

    private val navArgs by navArgs<AddReturnScannerScreenArgs>()
    lateinit var vm: AddReturnScannerViewModel
    /** The name the screen's click listener reads the view model by. */
    val viewModel get() = vm
    lateinit var vmFactory: ViewModelFactory<AddReturnScannerViewModel>
    private var _binding: DistributeScreensBinding? = null
    val binding get() = _binding!!
    private var _flashLayoutBinding: i7_2? = null
    private val flashLayoutBinding get() = _flashLayoutBinding!!
    private var nfcUtils: NFCUtils? = null
    private var clearListsOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance (non-null saved state) leaves the shared view model's lists as they
        // are.
        clearListsOnResume = savedInstanceState == null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DistributeScreensBinding.inflate(inflater, container, false)
        //Bind the flashLayout to enable access to its elements
        _flashLayoutBinding = i7_2.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _flashLayoutBinding = null
        _binding = null
        // nfcUtils is not nulled here; the next onViewCreated replaces it.
        nfcUtils?.stopNFCScanning()
    }

    /**
     * The ViewModel is activity-scoped, so lists from an earlier visit are cleared on the first
     * resume of each visit.
     */
    override fun onResume() {
        super.onResume()
        if (clearListsOnResume) {
            clearListsOnResume = false
            vm.clearLists()
        }
    }

    override fun onStart() {
        super.onStart()
        // Pushed on every start because the activity-scoped view model may still hold another
        // screen's action type.
        vm.setActionType(navArgs.actionType)
        // Rechecked on each start, so a change to the NFC setting made while the screen was
        // stopped shows up.
        binding.nfcScanLayout.root.isVisible = nfcUtils?.isNfcEnabled() == true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()

        vm = createViewModel(
            ViewModelProvider(requireActivity(), vmFactory),
            AddReturnScannerViewModel::class.java, navController, view
        )


        observe(vm.liveData) { data ->
            binding.resumeScanBtn.isVisible = !data.resume && nfcUtils?.isNfcEnabled() == true
        }

        nfcUtils = activity?.let { fragmentActivity ->
            NFCUtils(fragmentActivity).apply {
                onTagRead = { tagId ->
                    if (vm.value.resume) {
                        vm.processCode(code = tagId, scannerViewType = ScannerViewType.NFC)
                    }
                }
            }
        }



        binding.cameraScanButton.isVisible = false
        binding.nfcScanButton.isVisible = false
        binding.viewFinder.isVisible = false
        (flashLayoutBinding.flashGroup as Group).isVisible = false
        binding.nfcScanLayout.root.isVisible = nfcUtils?.isNfcEnabled() == true

        binding.codeInput.apply {
            // Appends to the existing filters rather than replacing them, so typed codes become
            // upper case.
            filters += InputFilter.AllCaps()
            addTextChangedListener(
                ButtonEnablingTextWatcher(
                    this@AddReturnNFCScannerScreen
                )
            )
        }

        // The OK and resume buttons share one listener class, told apart by 0 and 1.
        binding.okBtn.setOnClickListener(AddReturnNfcScreenClickListener(this, 0))
        // Navigates back first, then stops scanning.
        binding.scannerCloseButton.setOnClickListener { vm.navigator.navigateBack(); vm.stopScanning() }
        binding.resumeScanBtn.setOnClickListener(AddReturnNfcScreenClickListener(this, 1))

        if (nfcUtils?.isNfcAvailable() == true) {
            nfcUtils?.startNFCScanning()
        }

    }



}
