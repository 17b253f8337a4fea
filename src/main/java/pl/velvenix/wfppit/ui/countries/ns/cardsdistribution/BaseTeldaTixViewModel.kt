package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution

import androidx.annotation.StringRes
import extensions.showMessage
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.LoadingState

/**
 * Base of the TeldaTix view models that hold their flow's state [S] and take their use cases from
 * one [BaseOptionsModel].
 */
abstract class BaseTeldaTixViewModel<S : LoadingState<S>>(
    initialState: S,
    optionModel: BaseOptionsModel
) : BaseViewModelData<S>(initialState) {

    val logger: Logger = LoggerFactory.getLogger(javaClass)
    val getBeneficiaries = optionModel.getBeneficiaries
    val soundResources = optionModel.soundResources
    val stringResources = optionModel.stringResources
    private val distributeUseCase = optionModel.distribute

    /** How long error labels stay up, read once from the configuration. */
    val errorMessages: Int = optionModel.configuration.getConfiguration().errorMessagesDuration

    /** The flow state as the screens observe it, and as it stands now. */
    val stateData get() = liveData
    val state: S get() = value

    /** The sink that errors and dialogs go to, under the names the view models use. */
    val errorEvents: LabelSink get() = errorSink
    val dialogs: LabelSink get() = errorSink

    @JvmName("currentValue")
    fun getValue(): S = value

    fun updateState(newState: S) {
        value = newState
    }

    /** Plays the error sound and shows the message for the configured time. */
    fun showMessage(@StringRes resId: Int, vararg formatArgs: Any?) {
        soundResources.playError()
        errorSink.showMessage(resId, *formatArgs, errorResId = errorMessages)
    }

    /** Records the distribution of [paymentInstrument]; a missing card fails as any other error. */
    suspend fun distribute(
        paymentInstrument: PaymentInstrument?,
        householdId: String?,
        beneficiaryId: String?,
        distributionBeneficiary: Beneficiary?,
        villageName: String?,
        selectedWitnessId: String?,
        eligibleWitnesses: List<Witness>,
        beneficiaryIdDocument: BeneficiaryDocument?,
        beneficiary: Beneficiary?,
        customBeneficiaryLoaded: Boolean?,
    ) = distributeUseCase(
        checkNotNull(paymentInstrument) { "no card to distribute" },
        householdId, beneficiaryId, distributionBeneficiary, villageName, selectedWitnessId,
        eligibleWitnesses, beneficiaryIdDocument, beneficiary, customBeneficiaryLoaded
    )
}
