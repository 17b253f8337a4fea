package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import android.os.Bundle
import binding.FlashLayoutBinding
import pl.velvenix.wfppit.cbt.databinding.DistributeScannerScreenBinding
import app.ui.binding.DistributeScreenBinding
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

// Members the NW Syria PINs view model reads under these names; each hands on to the one that holds it.

/** The id type of the document the scan is for. */
internal val Document.idType: String get() = type

/** A household membership's number is its household id. */
internal val HouseholdMembership.number: String get() = householdId

internal val PaymentInstrumentStatus.value: String get() = code

/** The household's instrument of one type. */
internal suspend fun PaymentInstrumentsRepository.findByHouseholdId(householdId: String, type: PaymentInstrumentType): PaymentInstrument? =
    getByHouseholdId(householdId, type)

/** Opens the screen of [directions]' action with [args]. */
internal fun NavigationController.navigate(directions: NavDirections, args: Bundle?) = navigateAction(directions, args)

/** The distribution screen's proceed button. */
internal val DistributeScreenBinding.proceedButton get() = proceedBtn

/** The document (with its label) of an id type. */
internal fun DocumentHelper.findDocumentType(idType: String?): Document = findDocumentByType(idType)

/** A personal document's number. */
internal val PersonalDocument.number: String get() = idNumber

/** The scanner's root, its resume and OK buttons. */
internal val DistributeScannerScreenBinding.rootLayout get() = root
internal val DistributeScannerScreenBinding.resumeScanButton get() = resumeScanBtn
internal val DistributeScannerScreenBinding.okButton get() = okBtn

/** The flash layout's group and its on and off buttons. */
internal val FlashLayoutBinding.u get() = flashGroup
internal val FlashLayoutBinding.x get() = flashOnBtn
internal val FlashLayoutBinding.w get() = flashOffBtn
