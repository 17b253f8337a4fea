package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.velvenix.wfppit.cbt.databinding.DistributeCardsBeneficiaryScreenBinding
import pl.velvenix.wfppit.cbt.databinding.LayoutPhotoMatchChipBinding

/**
 * The card beneficiary screen's binding (distribute_cards_beneficiary_screen) under the package and names the Mali
 * beneficiary screen reads; it inflates the layout's generated binding and hands on to its views.
 */
class DistributeBeneficiaryScreenBinding(val views: DistributeCardsBeneficiaryScreenBinding) {
    val root get() = views.root
    val toolbar get() = views.toolbar
    val progressBar get() = views.progressBar
    val beneficiaryInfo get() = views.beneficiaryInfo
    val noteTitle get() = views.noteTitle
    val selectBeneficiaryLayout get() = views.selectBeneficiaryLayout
    val scanCardLayout get() = views.scanCardLayout
    val cameraScanButton get() = views.cameraScanButton
    val cardScannedLayout get() = views.cardScannedLayout
    val cardInfo get() = views.cardInfo
    internal val distributedCardInfo get() = views.distributedCardInfo
    val photoMatchLayout get() = PhotoMatch(views.photoMatchLayout)
    val witnessesRecyclerView get() = views.witnessesRecyclerView
    val distributeBtn get() = views.distributeBtn

    /** The photo match chip (layout_photo_match_chip): the chip (x) and the layout's root (c). */
    class PhotoMatch(val views: LayoutPhotoMatchChipBinding) {
        val x: View get() = views.photoMatchChip
        fun c(): View = views.root
    }

    companion object {
        fun inflateDistributeCards(inflater: LayoutInflater, container: ViewGroup?) =
            DistributeBeneficiaryScreenBinding(DistributeCardsBeneficiaryScreenBinding.inflate(inflater, container, false))
    }
}
