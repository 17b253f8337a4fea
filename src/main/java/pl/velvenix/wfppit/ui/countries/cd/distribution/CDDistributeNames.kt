package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.annotation.StringRes
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavDirections
import binding.FlashLayoutBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.utils.camera.CameraUtils
import pl.velvenix.wfppit.cbt.databinding.CdChooseBeneficiaryScreenBinding
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import kotlinx.coroutines.CoroutineScope
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchInScope
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.utils.UseCaseException
import java.lang.ref.WeakReference

// The names the CD distribution flow uses for members that stand elsewhere under other names.

/** The beneficiary's household memberships. */
internal val Beneficiary.households: List<HouseholdMembership> get() = householdMembership

internal fun FeedbackPlayer.playSuccessfullScanSound() = playSuccess()

internal fun FeedbackPlayer.playErrorScanSound() = playError()

/** A string resource formatted with [formatArgs]. */
internal fun StringProvider.getString(@StringRes id: Int, vararg formatArgs: Any?): String = formatString(id, *formatArgs)

/**
 * Shows a string resource, formatted with [args], as an error label. The view's messenger reads
 * the label's id as the time it stays shown, so [limit] is passed as that id.
 */
internal fun LabelSink.addMessage(@StringRes messageId: Int, vararg args: Any, limit: Int?) {
    showLabel(LabelSink.ErrorMessage(messageId, args.toList()), isError = true, id = limit)
}

/**
 * The loading block that hands the card out (see distributeBeneficiary). The beneficiary id is the
 * one given as [cardNumber]: a collector on the list goes by it, a new collector by [idNumber].
 */
internal fun distributeBlock(
    viewModel: CDDistributeViewModel,
    idNumber: String?,
    cardNumber: String?,
    beneficiary: Beneficiary?,
    paymentInstrument: PaymentInstrument,
    viaCard: Boolean?
): suspend CoroutineScope.() -> Unit = {
    viewModel.distributeBeneficiary(paymentInstrument, idNumber.orEmpty(), cardNumber.orEmpty(), beneficiary, viaCard)
}

/** The loading block that reloads the flow's beneficiaries (see refreshBeneficiaries). */
internal fun refreshBeneficiariesBlock(viewModel: BaseCDDistributeViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.refreshBeneficiaries()
}

/**
 * What the view model asks of the screen it is shown on: a vibration on a good scan, and
 * navigation. The screen hands over its view in onViewCreated.
 */
class CDViewEvents(private val viewModel: BaseCDDistributeViewModel) {
    var view: WeakReference<View>? = null

    fun vibrate() {
        view?.get()?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    fun navigate(directions: NavDirections) = viewModel.navigator.navigateDirections(directions)
}

/** The string resource the failure is shown by. */
internal val UseCaseException.errorKey: Int get() = messageResId

/** A new document of the given type. */
internal fun DocumentHelper.create(type: String): Document = createDocument(type)

/** The document's type is the code the distribution records. */
internal val Document.code: String get() = type

/** The witness fields as the add-witness form fills them: id number, type, full name, additional info. */
internal val Witness.documentType: String get() = idType
internal val Witness.fullName: String get() = firstName
internal val Witness.additionalInfo: String get() = lastName

/** The position of a document type in the list the form's spinner shows, or -1. */
internal fun DocumentHelper.getDocumentTypePosition(type: String?, withUnknown: Boolean): Int =
    getDocumentTypes(withUnknown).indexOf(type)

/** Sets the document's number. */
internal fun Document.applyNumber(number: String?) {
    this.number = number ?: ""
}

/** A CD household is known by its family booklet, whose number is the household id. */
internal val HouseholdMembership.membershipNumber: String get() = householdId

/** The choose-beneficiary layout's views under the names the CD screen reads. */
internal fun CdChooseBeneficiaryScreenBinding.b(): View = root
internal val CdChooseBeneficiaryScreenBinding.c: BeneficiaryInfoView get() = beneficiaryInfo
internal val CdChooseBeneficiaryScreenBinding.e: ConstraintLayout get() = selectBeneficiaryLayout
internal val CdChooseBeneficiaryScreenBinding.f: Spinner get() = selectBeneficiarySpinner
internal val CdChooseBeneficiaryScreenBinding.g: Toolbar get() = toolbar

/** The flash layout's buttons under the names the CD scanner screen reads. */
internal val FlashLayoutBinding.x: MaterialButton get() = flashOnBtn
internal val FlashLayoutBinding.w: MaterialButton get() = flashOffBtn

internal fun CameraUtils.onFlashModeChanged(enable: Boolean) = enableTorch(enable)

/** Runs [block] in the view model's scope. */
internal fun launchInScope(model: BaseViewModel, block: suspend CoroutineScope.() -> Unit) = model.launchInScope(block)

/** The block that picks the beneficiary at [position] of the chooser list. */
internal fun setSelectedHouseholdBeneficiaryBlock(model: CDDistributeViewModel, position: Int): suspend CoroutineScope.() -> Unit = {
    model.setSelectedHouseholdBeneficiary(position)
}

/** The document of a type, as the collector screen's verify-id button scans it. */
internal fun DocumentHelper.documentByType(type: String): Document = findDocumentByType(type)
