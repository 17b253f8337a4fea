/*
 * Lets the user scan codes to add or return items, by camera barcode, NFC tag or typed entry, and
 * sends each code to the view model's processCode. onCreateView inflates the screen and flash
 * bindings. onViewCreated builds the view model, the camera and NFC helpers, chooses the scanner
 * type and wires the listeners. onStart reads vm and scannerViewType, so it relies on
 * onViewCreated having run first, which the fragment lifecycle provides. One liveData observer
 * renders all view-model state and opens a conflict dialog, with dialogShown preventing repeats;
 * clearListsOnResume makes the list clearing happen once per view creation.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import binding.FlashLayoutBinding as i7_2

import databinding.AddReturnScannerScreenBinding

import app.injection.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.PaymentInstrumentUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils

class AddReturnScannerScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<AddReturnScannerViewModel>

    @Inject
    lateinit var configuration: CountrySessionConfig
    /**
     * Navigation arguments supplying actionType and conflictItemsIds, both read in onStart.
     */
    private val args by navArgs<AddReturnScannerScreenArgs>()
    private var _binding: AddReturnScannerScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because the backing field is null.
     */
    val binding: AddReturnScannerScreenBinding
        get() = _binding!!
    /**
     * A second binding over the same root view, used for flashGroup, flashOnBtn and flashOffBtn;
     * it is cleared together with the main binding.
     */
    private var _flashLayoutBinding: i7_2? = null

    /**
     * Set in onViewCreated; every call on it is null-safe, so camera actions do nothing until it
     * exists.
     */
    var cameraUtils: CameraUtils? = null
    private var nfcUtils: NFCUtils? = null
    /**
     * Guards the conflict dialog, which would otherwise reopen on every state emission while
     * showConflictOccurredDialog stays true.
     */
    private var dialogShown = false
    /**
     * Set in onViewCreated and consumed by the first onResume that follows.
     */
    private var clearListsOnResume = false

    private lateinit var vm: AddReturnScannerViewModel
    /** The name the screen's click listeners read the view model by. */
    val viewModel get() = vm
    /**
     * Assigned in onViewCreated and changed by selectScannerViewType; the observer, manual entry
     * and onStart all read it.
     */
    lateinit var scannerViewType: ScannerViewType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AddReturnScannerScreenBinding.inflate(
            inflater,
            container,
            false
        )
        // Binds i7_2 to the root view that was just inflated, rather than inflating a separate
        // layout.
        _flashLayoutBinding = i7_2.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _flashLayoutBinding = null
        // Dropping both bindings after the view is destroyed stops references to dead views from
        // being kept.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume after each view creation, so lists are cleared on every return
        // to this screen but kept when the app only went to the background.
        if (clearListsOnResume) {
            clearListsOnResume = false
            vm.clearLists()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // 1111 is the request code used for the camera permission
        if (requestCode == 1111) {
            // An empty result array comes back when the permission request is interrupted; that
            // case counts as a denial, so the screen navigates back and clears the lists.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                vm.navigator.navigateBack()
                vm.clearLists()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The ids are merged through a set, so calling onStart again adds no duplicates; for
        // example, [a,b] merged with [b,c] gives a, b and c, and null arguments add nothing.
        vm.setActionType(args.actionType)
        vm.value = vm.value.withConflictItems(
            (vm.value.conflictItemsIds.toMutableSet().apply { addAll(args.conflictItemsIds ?: arrayOf()) }).toList()
        )
        //If permissions are not granted
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //Request permissions
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                1111
            )
        }
        // Loading is shown on every start. NFC scanning starts here only when NFC is selected,
        // which mirrors the stop in onStop.
        vm.showLoading()
        if (scannerViewType == ScannerViewType.NFC) {
            nfcUtils?.startNFCScanning()
        }
    }

    override fun onStop() {
        // NFC is stopped before super.onStop, while the fragment is still in its started state.
        nfcUtils?.stopNFCScanning()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        clearListsOnResume = true
        // Because the provider is scoped to the parent fragment, the same view-model instance
        // outlives this fragment's view and is reused when the view is recreated.
        vm = createViewModel(
            ViewModelProvider(requireParentFragment(), vmFactory),
            AddReturnScannerViewModel::class.java,
            findNavController(),
            this.view
        )

        cameraUtils = CameraUtils(
            requireContext(),
            viewLifecycleOwner,
            binding.viewFinder,
            null
        ).apply {
            // After one barcode the analyzer is cleared, so only one code is taken per scan. The
            // observer turns analysis back on through resumeBarcodeScanning once resume is true
            // and the camera is selected.
            barcodeListener = { barcode ->
                vm.processCode(
                    ScannerViewType.CAMERA,
                    barcode.value,
                    true,
                    barcode.format,
                )
                cameraUtils?.clearBarcodeAnalyzer()
            }
        }

        // With no activity, nfcUtils stays null and the scanner type falls back to CAMERA.
        nfcUtils = activity?.let {
            NFCUtils(it).apply {
                onTagRead = { tagId: String ->
                    if (vm.value.resume) {
                        // Tags are handled only while vm.value.resume is true; reads that arrive
                        // while scanning is paused are ignored.
                        vm.processCode(
                            ScannerViewType.NFC,
                            tagId,
                            true,
                            NO_FLAGS,
                        )
                    }
                }
            }
        }

        // When NFC is available, the configured default type is used, which may be NFC or CAMERA;
        // otherwise CAMERA is chosen whatever the configuration says.
        scannerViewType = when {
            nfcUtils?.isNfcAvailable() == true -> {
                configuration.configuration.scanning.defaultViewType
            }
            else -> ScannerViewType.CAMERA
        }

        observe(vm.liveData) {
            binding.run {
                progressBar.isVisible = it.isLoading
                // The resume button appears only when scanning is paused and nothing is loading.
                resumeScanBtn.isVisible = !it.resume && !it.isLoading
                (_flashLayoutBinding!!.flashGroup as Group).isVisible =
                    it.resume && scannerViewType == ScannerViewType.CAMERA
                //Resume analyzer when user returns to scanner with camera, otherwise clear it
                if (it.resume && scannerViewType == ScannerViewType.CAMERA) {
                    cameraUtils?.resumeBarcodeScanning()
                } else {
                    cameraUtils?.clearBarcodeAnalyzer()
                }

                // The dialog opens only on the first emission that carries the conflict flag;
                // dialogShown is reset when the dialog is dismissed through onDismiss or by a
                // confirm that has an item.
                if (it.showConflictOccurredDialog && !dialogShown) {
                    val selectedType = scannerViewType
                    val context = requireContext()
                    // A scope-card configuration shows scopeCardNumber and otherwise shows number;
                    // if there is no itemToReturn, the text is null.
                    val cardNumber = if (configuration.hasScopeCard()) {
                        vm.value.itemToReturn?.scopeCardNumber
                    } else {
                        vm.value.itemToReturn?.number
                    }
                    val subType = vm.value.itemToReturn?.subType
                    val dialogView = LayoutInflater.from(context)
                        .inflate(
                            R.layout.layout_conflict_occured_dialog,
                            null,
                            false
                        )
                    // Look up a view of the dialog and fail when it is missing
                    fun <T : View> findDialogView(id: Int): T =
                        ViewBindings.findChildViewById<T>(dialogView, id)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ${dialogView.resources.getResourceName(id)}"
                            )
                    //Render cardNumber in dialog
                    val cardNumberView = findDialogView<TextView>(R.id.cardNumber)
                    val cardNumberLabelView = findDialogView<TextView>(R.id.cardNumberLabel)
                    val confirmButton = findDialogView<LinearLayout>(R.id.confirmBtn)
                    // These lookups are not used, but each one still throws if its view is
                    // missing, so the dialog layout must contain all of them.
                    findDialogView<TextView>(R.id.confirmationDialogDescription)
                    findDialogView<TextView>(R.id.confirmationDialogTitle)
                    val cancelButton = findDialogView<LinearLayout>(R.id.conflictCancelBtn)
                    findDialogView<View>(R.id.divider)
                    findDialogView<View>(R.id.divider2)
                    findDialogView<View>(R.id.divider3)
                    val alertBuilder = AlertDialog.Builder(context)
                        .setView(dialogView as ConstraintLayout)

                    // The dialog is created before the listeners are attached so that the button
                    // handlers can capture and dismiss it.
                    val alertDialog = alertBuilder.create()
                    //on dialog dismiss
                    val onDismiss: () -> Unit = {
                        dialogShown = false
                        vm.value = vm.value.withUseNewSendAndReceiveEndpoint(false)
                    }

                    // On confirm, the item's id is added to the conflict ids and itemToReturn is
                    // set again. The new send-and-receive endpoint is requested only when the
                    // configuration has scope cards and the camera was selected; for example, NFC
                    // with scope cards gives false.
                    confirmButton.setOnClickListener {
                        val itemToReturn = vm.value.itemToReturn
                        if (itemToReturn != null) {
                            // selectedType was captured when the dialog was built, so switching
                            // the scanner type while the dialog is open does not affect this
                            // value.
                            val useSendAndReceive =
                                vm.configuration.hasScopeCard() && selectedType == ScannerViewType.CAMERA
                            var conflictingIds = vm.value.conflictItemsIds
                                .toMutableSet()
                                .apply {
                                    add(itemToReturn.id)
                                }.toList()
                            vm.value = vm.value.withConflictItems(
                                conflictingIds
                            ).withItemToReturn(
                                itemToReturn,
                                errorSink = vm.errorSink,
                                useNewSendAndReceiveEndpoint = useSendAndReceive
                            )
                            // The endpoint flag is set back to false straight after
                            // withItemToReturn has used it, which matches what onDismiss does.
                            dialogShown = false
                            vm.value = vm.value.withUseNewSendAndReceiveEndpoint(false)
                        }
                        alertDialog.dismiss()
                    }

                    // The label is the sub-type text followed by " #:".
                    cardNumberLabelView.text =
                        "${PaymentInstrumentUtils.getSubTypeText(
                            context,
                            subType,
                            1
                        )} #:"
                    cardNumberView.text = cardNumber

                    cancelButton.setOnClickListener {
                        onDismiss()
                        alertDialog.dismiss()
                    }
                    // The cancel listener covers the back key and outside touches. Calling
                    // dismiss() does not trigger it, which is why the cancel button calls
                    // onDismiss itself.
                    alertDialog.setOnCancelListener { onDismiss() }

                    alertDialog.show()
                    // The background is made transparent once the dialog is shown, so only the
                    // inflated layout's own background is visible.
                    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogShown = true
                }

                scannedCode.text = it.scannedCodeLabel
                // The scanned code is shown only while scanning is paused and a label exists.
                scannedCode.isVisible = !it.resume && it.scannedCodeLabel != null
                // The finish button needs at least one scanned payment instrument or box.
                finishScanBtn.isVisible = it.scannedPaymentInstruments.isNotEmpty() ||
                    it.scannedBoxes.isNotEmpty()
            }
        }

        binding.codeInput.apply {
            val filterArray: Array<InputFilter> = filters
            // AllCaps is appended to the current filters instead of replacing them, so any filters
            // already set on the field are kept.
            filters = filterArray.plus(InputFilter.AllCaps())
        }

        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text that is blank, such as "   ", leaves the submit button disabled.
                binding.setPiId.isEnabled = !s.isNullOrBlank()
            }
        })

        // A typed code is tagged with the scanner type selected at that moment, so an entry made
        // in NFC mode is sent as NFC.
        binding.setPiId.setOnClickListener {
            vm.processCode(
                scannerViewType,
                binding.codeInput.text.toString(),
                true,
                NO_FLAGS,
            )
        }

        (_flashLayoutBinding!!.flashOnBtn as Button).setOnClickListener {
            cameraUtils?.enableTorch(true)
        }
        (_flashLayoutBinding!!.flashOffBtn as Button).setOnClickListener {
            cameraUtils?.enableTorch(false)
        }
        binding.scannerCloseBtn.setOnClickListener {
            // The close and finish buttons use the same listener class and are told apart only by
            // the number passed, 1 here and 2 below.
            AddReturnScannerActionListener(this, 1).onClick(it)
        }
        binding.resumeScanBtn.setOnClickListener {
            // The analyzer is cleared before resume is set to true; the observer then restarts it
            // when the camera is selected.
            if (!vm.value.resume) {
                cameraUtils?.clearBarcodeAnalyzer()
            }
            vm.value = vm.value.withResume(true)
        }
        binding.finishScanBtn.setOnClickListener {
            AddReturnScannerActionListener(this, 2).onClick(it)
        }

        // The camera/NFC switch is shown only when the configuration enables NFC and the device
        // supports it.
        binding.scanningMethodSwitchGroup.isVisible =
            configuration.configuration.scanning.nfcEnabled && nfcUtils?.isNfcAvailable()!!
        // The starting type is applied through the same path the switch buttons use, so the button
        // colours and visible views match it.
        selectScannerViewType(scannerViewType)
        binding.cameraScanBtn.setOnClickListener {
            selectScannerViewType(ScannerViewType.CAMERA)
        }
        binding.nfcScanBtn.setOnClickListener {
            selectScannerViewType(ScannerViewType.NFC)
        }
    }

    /**
     * Records the chosen type, restyles both switch buttons, shows the views for that method and
     * shows loading in both branches.
     */
    fun selectScannerViewType(type: ScannerViewType) {
        scannerViewType = type
        when (type) {
            ScannerViewType.CAMERA -> {
                // Choosing the camera opens it and stops NFC, so only one scanning method runs at
                // a time.
                cameraUtils?.onCameraReady()
                binding.cameraScanBtn.setBackgroundColor(
                    resources.getColor(R.color.colorAccent)
                )
                binding.cameraScanBtn.setTextColor(
                    resources.getColor(R.color.white)
                )
                binding.nfcScanBtn.setBackgroundColor(
                    resources.getColor(R.color.transparent)
                )
                binding.nfcScanBtn.setTextColor(
                    resources.getColor(R.color.colorAccent)
                )
                binding.cameraScanGroup.isVisible = true
                (_flashLayoutBinding!!.flashGroup as Group).isVisible = true
                binding.viewFinder.isVisible = true
                binding.nfcScanLayout.root.isVisible = false
                vm.showLoading()
                nfcUtils?.stopNFCScanning()
            }
            else -> {
                // Stopping the camera and starting NFC waits until the lifecycle is at least
                // STARTED; when this is called from onViewCreated, both happen once the fragment
                // has started.
                lifecycleScope.launchWhenStarted {
                    cameraUtils?.stopCamera()
                    nfcUtils?.startNFCScanning()
                }
                binding.cameraScanBtn.setBackgroundColor(
                    resources.getColor(R.color.transparent)
                )
                binding.cameraScanBtn.setTextColor(
                    resources.getColor(R.color.colorAccent)
                )
                binding.nfcScanBtn.setBackgroundColor(
                    resources.getColor(R.color.colorAccent)
                )
                binding.nfcScanBtn.setTextColor(
                    resources.getColor(R.color.white)
                )
                binding.cameraScanGroup.isVisible = false
                (_flashLayoutBinding!!.flashGroup as Group).isVisible = false
                binding.viewFinder.isVisible = false
                binding.nfcScanLayout.root.isVisible = true
                vm.showLoading()
            }
        }
    }

    companion object {
        /**
         * Used as the format argument for NFC and typed codes, which have no barcode format.
         */
        const val NO_FLAGS = 0
    }
}
