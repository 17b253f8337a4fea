package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.session.PaymentSubTypeProvider
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationScreenBinding
import pl.velvenix.wfppit.cbt.databinding.ModifyIdScreenBinding
import pl.velvenix.wfppit.cbt.databinding.WitnessesListScreenBinding
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

/** The names the ML distribution files use for members that stand elsewhere under other names. */
val PaymentSubTypeProvider.subTypes: List<PaymentInstrumentSubType> get() = getSubTypes()

/** The loading block that reloads the flow's beneficiaries (see refreshBeneficiaries). */
fun RefreshBeneficiariesAction(vm: BaseMLDistributeViewModel): suspend CoroutineScope.() -> Unit = {
    refreshBeneficiaries(vm)
}

/** The confirmation layout's views under the names the ML confirmation screen reads. */
internal fun LayoutConfirmationScreenBinding.a(): View = root
internal val LayoutConfirmationScreenBinding.c: ConfirmationScreenItem get() = collectorInfo
internal val LayoutConfirmationScreenBinding.f: ConfirmationScreenItem get() = distributorInfo
internal val LayoutConfirmationScreenBinding.g: TextView get() = message
internal val LayoutConfirmationScreenBinding.i: MaterialButton get() = okBtn
internal val LayoutConfirmationScreenBinding.k: Toolbar get() = toolbar
internal val LayoutConfirmationScreenBinding.l: RecyclerView get() = witnessesRecyclerView

/** A confirmation item's value is its name line. */
internal fun ConfirmationScreenItem.setValue(value: String?) = setNameLine(value)

/** The witnesses list layout's views under the names the ML witnesses screen reads. */
internal fun WitnessesListScreenBinding.b(): View = root
internal val WitnessesListScreenBinding.c: TextView get() = addWitnessBtn
internal val WitnessesListScreenBinding.d: Button get() = proceedBtn
internal val WitnessesListScreenBinding.e: Toolbar get() = toolbar
internal val WitnessesListScreenBinding.g: TextView get() = witnessesListMessage
internal val WitnessesListScreenBinding.h: RecyclerView get() = witnessesRecyclerView

/** The modify-id layout's views under the names the ML modify-id screen reads. */
internal val ModifyIdScreenBinding.spinner: Spinner get() = documentTypeSpinner
internal val ModifyIdScreenBinding.titleText: TextView get() = toolbarTitle
internal val ModifyIdScreenBinding.primaryButton: Button get() = saveBtn
internal val ModifyIdScreenBinding.secondaryButton: Button get() = cancelBtn
internal val LayoutCollectorInfoBinding.genderText: TextView get() = gender
internal val LayoutCollectorInfoBinding.birthDateText: TextView get() = birthday
internal val LayoutCollectorInfoBinding.phoneText: TextView get() = phoneNumber

/** The position of a document type in the list [DocumentHelper.documentTypes] gives, or -1. */
internal fun DocumentHelper.indexOfDocumentType(type: String?, hasPhoto: Boolean): Int =
    documentTypes(hasPhoto).indexOf(type)
