/*
 * Wraps the generated view bindings of the Nigeria distribution layouts so screens reach the views
 * under other names. Each wrapper keeps its generated binding and exposes the views through
 * functions or getters that read through on every access. All wrappers except the photo match one
 * have a companion factory that inflates the layout without attaching it, so callers must place
 * the returned root themselves. The card beneficiary wrapper builds a new photo match wrapper
 * around its nested chip layout each time that property is read.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.velvenix.wfppit.cbt.databinding.DistributeCardsBeneficiaryScreenBinding
import pl.velvenix.wfppit.cbt.databinding.DistributeScannerScreenBinding
import pl.velvenix.wfppit.cbt.databinding.EnterDigitsScreenBinding
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationScreenBinding
import pl.velvenix.wfppit.cbt.databinding.LayoutDocumentGridBinding
import pl.velvenix.wfppit.cbt.databinding.LayoutPhotoMatchChipBinding

// The bindings of the Nigeria distribution screens under the names and members the screens read; each inflates its
// layout's generated binding and hands on to its views.

/** The verification methods grid (layout_document_grid). */
class NGDocumentGridBinding(val views: LayoutDocumentGridBinding) {
    fun s(): View = views.root
    val u get() = views.gridView

    companion object {
        /**
         * Passing false for attachToParent means container only supplies layout parameters, and
         * the grid is not added to it.
         */
        fun v(inflater: LayoutInflater, container: ViewGroup?) =
            NGDocumentGridBinding(LayoutDocumentGridBinding.inflate(inflater, container, false))
    }
}

/** The four last digits of the card (enter_digits_screen). */
class NGEnterDigitsBinding(val views: EnterDigitsScreenBinding) {
    /**
     * The single-letter members only rename generated views, and the getter body is the only
     * record of which view each letter reaches.
     */
    fun a(): View = views.root
    val i get() = views.toolbar
    val f get() = views.progressBar
    val e get() = views.okBtn
    /**
     * The digit fields, first to fourth, are c, g, h and d, so the letters do not follow the field
     * order; check this mapping before reordering anything.
     */
    val c get() = views.firstDigit
    val g get() = views.secondDigit
    val h get() = views.thirdDigit
    val d get() = views.fourthDigit

    companion object {
        fun b(inflater: LayoutInflater, container: ViewGroup?) =
            NGEnterDigitsBinding(EnterDigitsScreenBinding.inflate(inflater, container, false))
    }
}

/** The confirmation (layout_confirmation_screen). */
class NGConfirmationBinding(val views: LayoutConfirmationScreenBinding) {
    fun a(): View = views.root
    val k get() = views.toolbar
    val g get() = views.message
    val c get() = views.collectorInfo
    val f get() = views.distributorInfo
    val i get() = views.okBtn
    val l get() = views.witnessesRecyclerView

    companion object {
        fun b(inflater: LayoutInflater, container: ViewGroup?) =
            NGConfirmationBinding(LayoutConfirmationScreenBinding.inflate(inflater, container, false))
    }
}

/** The scanner (distribute_scanner_screen). */
class NGScannerBinding(val views: DistributeScannerScreenBinding) {
    /**
     * This wrapper keeps the generated view names, so its members read like the layout's ids.
     */
    val root get() = views.root
    val scannerProgress get() = views.scannerProgress
    val resumeScanBtn get() = views.resumeScanBtn
    val bottomLayout get() = views.bottomLayout
    val codeInput get() = views.codeInput
    val okBtn get() = views.okBtn
    /**
     * okBtn and okButton both return the same view, so either name reaches the one button.
     */
    val okButton get() = views.okBtn
    val scannedCode get() = views.scannedCode
    val troubleTitle get() = views.troubleTitle
    val enterIdButton get() = views.enterIdButton
    val viewFinder get() = views.viewFinder
    val scannerCloseButton get() = views.scannerCloseButton
    val cameraScanButton get() = views.cameraScanButton
    val nfcScanButton get() = views.nfcScanButton
    val scanningMethodSwitchGroup get() = views.scanningMethodSwitchGroup
    val cameraScanGroup get() = views.cameraScanGroup
    val nfcScanLayout get() = views.nfcScanLayout

    companion object {
        /**
         * Like the other factories, this inflates the layout detached, and the caller must place
         * the root.
         */
        fun inflateScanner(inflater: LayoutInflater, container: ViewGroup?) =
            NGScannerBinding(DistributeScannerScreenBinding.inflate(inflater, container, false))
    }
}

/** The card beneficiary screen (distribute_cards_beneficiary_screen); its cancel button is read as cameraScanButton. */
internal class NGCardsBeneficiaryBinding(val views: DistributeCardsBeneficiaryScreenBinding) {
    val root get() = views.root
    val toolbar get() = views.toolbar
    val progressBar get() = views.progressBar
    val beneficiaryInfoView get() = views.beneficiaryInfo
    val noteTitle get() = views.noteTitle
    val selectBeneficiaryLayout get() = views.selectBeneficiaryLayout
    /**
     * Here scannerProgress returns the beneficiary spinner, not a progress view.
     */
    val scannerProgress get() = views.beneficiarySpinner
    val scanCardLayout get() = views.scanCardLayout
    val cameraScanButton get() = views.cameraScanButton
    val cardScannedLayout get() = views.cardScannedLayout
    val cardInfo get() = views.cardInfo
    val distributedCardInfo get() = views.distributedCardInfo
    /**
     * Every read wraps the nested chip binding in a new NGPhotoMatchBinding. Holding one instance
     * and reading again both reach the same underlying views.
     */
    val photoMatchLayout get() = NGPhotoMatchBinding(views.photoMatchLayout)
    val witnessesRecyclerView get() = views.witnessesRecyclerView
    val distributeBtn get() = views.distributeBtn

    companion object {
        /**
         * Inflates the card beneficiary layout detached, the same way the other factories do.
         */
        fun inflateDistributeCards(inflater: LayoutInflater, container: ViewGroup?) =
            NGCardsBeneficiaryBinding(DistributeCardsBeneficiaryScreenBinding.inflate(inflater, container, false))
    }
}

/** The photo match chip: its group, the chip, and its root. */
internal class NGPhotoMatchBinding(val views: LayoutPhotoMatchChipBinding) {
    val v get() = views.chipGroup
    val x get() = views.photoMatchChip
    fun c(): View = views.root
}
