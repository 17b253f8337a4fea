package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution

import androidx.lifecycle.LiveData
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.utils.UseCaseException
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

// Members the NW Syria cards screens read under these names; each hands on to the one that holds it.

/** The document (with its label) of an id type. */
internal fun DocumentHelper.documentType(idType: String?): Document = findDocumentByType(idType)

/** The logged-in user, as live data. */
internal val UserSessionReader.currentUser: LiveData<*> get() = userLiveData

/** The type of the document, sent with the distribution. */
internal fun Document.typeId(): String = type

/** The number read from the scanned document. */
internal var Document.scannedValue: String
    get() = getScannedValue()
    set(value) = setScannedValue(value)

/** A household membership's number is its household id. */
internal val HouseholdMembership.householdNumber: String get() = householdId

internal fun UserSessionReader.getFlow(): FlowType = flow

internal val UseCaseException.errorMessage: Int get() = messageResId

/** The card's number, and its barcode where it has none. */
internal val PaymentInstrument.primaryNumber: String? get() = cardNumber
internal val PaymentInstrument.fallbackNumber: String get() = barcode

/** The card's batch (its box) and serial, as the batch label shows them. */
internal val PaymentInstrument.firstBatchNumber: String? get() = boxNumber
internal val PaymentInstrument.lastBatchNumber: String get() = serialNumber

/** The scanner's flash buttons switch the camera's torch. */
internal fun pl.velvenix.wfppit.utils.camera.CameraUtils.setTorch(enable: Boolean) = enableTorch(enable)
