package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.Group
import app.ui.binding.AddEditIdScreenBinding
import app.ui.binding.BoxDetailsBinding
import app.ui.binding.FoodDistributionConfirmationScreenBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

// The flow's screens build shared binding classes whose fields carry other screens' names; these
// give the fields the names of the views each screen passed in.

// Scanner screen (the camera-overlay constructor of AddEditIdScreenBinding).
internal val AddEditIdScreenBinding.codeInput get() = documentNumberEditText as EditText
internal val AddEditIdScreenBinding.okBtn get() = cancelButton as MaterialButton
internal val AddEditIdScreenBinding.progressBar get() = saveButton as ProgressBar
internal val AddEditIdScreenBinding.resumeScanBtn get() = documentTypeLabel as MaterialButton
internal val AddEditIdScreenBinding.scannedCode get() = documentNumberLabel
internal val AddEditIdScreenBinding.scannerCloseBtn get() = toolbarTitle as ImageButton
internal val AddEditIdScreenBinding.viewFinder get() = toolbar as PreviewView

// Edit screen (the second BoxDetailsBinding constructor).
internal val BoxDetailsBinding.cancelButton: MaterialButton get() = confirmButton
internal val BoxDetailsBinding.saveButton: MaterialButton get() = helpButton
internal val BoxDetailsBinding.codeInput: EditText get() = searchEditText
internal val BoxDetailsBinding.subtitle: TextView get() = descriptionOrBatchNumber
internal val BoxDetailsBinding.duplicatePhoneNumberGroup get() = searchHintLayout as Group
internal val BoxDetailsBinding.label: TextView get() = statusText

// Confirmation screen.
internal val FoodDistributionConfirmationScreenBinding.okBtn get() = okButton
internal val FoodDistributionConfirmationScreenBinding.detailsInfo get() = distributionInfo as ConfirmationScreenItem
internal val FoodDistributionConfirmationScreenBinding.updatedByInfo get() = okButtonContainer as ConfirmationScreenItem

// The flow state as the edit and confirmation screens observe it.
internal val MZModifyPhoneNumberSharedViewModel.data get() = liveData
