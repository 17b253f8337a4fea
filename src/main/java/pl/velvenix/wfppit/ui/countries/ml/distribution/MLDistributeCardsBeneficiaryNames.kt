package pl.velvenix.wfppit.ui.countries.ml.distribution

import androidx.lifecycle.LiveData
import pl.velvenix.wfppit.domain.model.PaymentInstrument

// Members the Mali card beneficiary screen and its listeners read under these names; each hands on to the one that
// holds it.

/** The flow's state as the beneficiary screen observes it. */
internal val MLDistributeViewModel.updates: LiveData<MLDistributeSharedData> get() = liveData

internal val MLDistributeSharedData.loading: Boolean get() = isLoading

/** The card scan (the button listener's action 0); [beforeScan] runs first. */
internal fun MLDistributeCardsBeneficiaryScreen.openCameraScanner(beforeScan: (() -> Unit)? = null) {
    beforeScan?.invoke()
    MLDistributeCardsBeneficiaryButtonListener(this, 0).onClick(requireView())
}

/** The distribute button: the button listener's action 1 hands the matched card over. */
internal fun MLDistributeCardsBeneficiaryScreen.openDistributionNfc() =
    MLDistributeCardsBeneficiaryButtonListener(this, 1).onClick(requireView())

internal fun MLDistributeCardsBeneficiaryScreen.onBackClicked() = onBackPressed()

/** The leave dialog's confirmation: back to the flow's first screen with the state cleared. */
class LeaveCallback(private val screen: BaseMLDistributeScreen) : () -> Unit {
    override fun invoke() = screen.distributeSharedVm.reset()
}

/** The card's batch line (batch_placeholder: batch, serial) and its number, as the generic beneficiary screen shows them. */
internal fun PaymentInstrument.getBatch(): String? = boxNumber
internal fun PaymentInstrument.getDpId(): String = serialNumber
internal val PaymentInstrument.serial: String get() = serialNumber
internal val PaymentInstrument.cardType: String? get() = sequence
