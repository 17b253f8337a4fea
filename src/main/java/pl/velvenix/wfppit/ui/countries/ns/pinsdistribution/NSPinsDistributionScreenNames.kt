package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.content.Context
import androidx.annotation.StringRes
import pl.velvenix.wfppit.cbt.databinding.NsPinsDistributionScanCardScreenBinding
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationScreenBinding
import pl.velvenix.wfppit.session.CardInformation
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.ui.teldatix.distribute.CardStatus
import viewstate.DistributionViewState
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

// Members the NW Syria PINs card, PIN and confirmation screens read under these names; each hands on to the one that holds it.

/** The id type of the beneficiary's document. */
internal val Beneficiary.documentType: String? get() = idType

/** The document (with its label) of an id type. */
internal fun DocumentHelper.getDocumentType(idType: String?): Document = findDocumentByType(idType)

/** The card information fields the configuration lists, and whether the full number is shown. */
internal val ConfigurationModel.cardInfo: VerifyPreAssignedPI get() = verifyPreAssignedPI
internal val VerifyPreAssignedPI.primary: List<CardInformation>? get() = cardInformationTemplate
internal val VerifyPreAssignedPI.secondary: Boolean get() = cardInformationShowFullNumber

/** The instrument's batch (its box) and serial, as the batch label shows them, its number and its sequence. */
internal fun PaymentInstrument.getBatch(): String? = boxNumber
internal fun PaymentInstrument.getDpId(): String = serialNumber
internal val PaymentInstrument.maskedNumber: String? get() = cardNumber
internal val PaymentInstrument.pin: String? get() = sequence

/** When a distributed instrument was handed over. */
internal val CardStatus.Distributed.date: String? get() = distributedAt

/** The PIN screen's reading of the state: the scanned document, the scanned card's code, and the PIN scanned for it. */
internal val DistributionViewState.documents: Document? get() = document
internal val DistributionViewState.cardNumber: String? get() = cardCode
internal val DistributionViewState.paymentInstrument: PaymentInstrument? get() = pinInstrument
internal val DistributionViewState.pinResult: PaymentInstrument? get() = pinInstrument
internal val DistributionViewState.pendingDistribution: PaymentInstrument? get() = pinInstrument
internal val DistributionViewState.statusText: CardStatus? get() = cardStatus

/** The confirmation's message, collector and distributor lines and its OK button. */
internal val LayoutConfirmationScreenBinding.g get() = message
internal val LayoutConfirmationScreenBinding.c get() = collectorInfo
internal val LayoutConfirmationScreenBinding.f get() = distributorInfo
internal val LayoutConfirmationScreenBinding.i get() = okBtn

/** The collector's document number and the beneficiary's household name, as the confirmation shows them. */
internal val DistributionViewState.collectorDocumentNumber: String? get() = idNumber
internal val DistributionViewState.householdName: String? get() = beneficiary?.householdMembership?.firstOrNull()?.householdName

/** A personal document's id type. */
internal val PersonalDocument.documentType: String get() = idType

/** The confirmation's OK ends this distribution: the flow state is cleared and its first screen shown again. */
internal fun NSPinsDistributionConfirmationScreen.gotoFinalScreen() = viewModel.resetState()

/** The scan-card screen's card tile, cancel button, progress bar and beneficiary card. */
internal val NsPinsDistributionScanCardScreenBinding.h get() = scanCardLayout
internal val NsPinsDistributionScanCardScreenBinding.d get() = cancelBtn
internal val NsPinsDistributionScanCardScreenBinding.g get() = progressBar
internal val NsPinsDistributionScanCardScreenBinding.c get() = beneficiaryInfo

/** The context, and a string with and without format arguments, under the names the PIN screen reads them by. */
internal fun BaseNSPinsDistributionFragment.W(): Context = requireContext()
internal fun BaseNSPinsDistributionFragment.r(@StringRes resId: Int, vararg args: Any?): String = getString(resId, *args)
internal fun BaseNSPinsDistributionFragment.q(@StringRes resId: Int): String = getString(resId)
