package pl.velvenix.wfppit.ui.countries.ml.distribution

import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.utils.UseCaseException

// Members the Mali add-witness screen reads under these names; each hands on to the one that holds it.

/** The witness document types as the spinner lists them ([hasPhoto]: the list with the household id types). */
internal fun DocumentHelper.getDocumentTypeNames(hasPhoto: Boolean): List<String> = documentTypes(hasPhoto)

/** The document type at a spinner position of [getDocumentTypeNames], or null. */
internal fun DocumentHelper.documentTypeAt(index: Int, hasPhoto: Boolean): String? = documentTypes(hasPhoto).getOrNull(index)

/** What the flow's screens hand the shared view model to do. */
sealed class DistributeAction {
    /** A witness to add, or to replace the one with the same id number: its name is its first and last names. */
    data class AddWitness(
        val documentType: String,
        val witnessId: String,
        val name: String,
        val phoneNumber: String,
        val skipped: Boolean,
    ) : DistributeAction()
}

/**
 * Runs [action] on the flow's state: a witness goes through the add-witness use case (a witness is recorded with its
 * document and names; the tree's witness keeps no phone number); a missing field is shown as the use case's message.
 */
internal fun MLDistributeViewModel.offer(action: DistributeAction) = when (action) {
    is DistributeAction.AddWitness -> try {
        val index = value.witnesses.orEmpty().indexOfFirst { it.idNumber == action.witnessId }
        value = value.withWitnesses(
            addWitnessUseCase(
                value.witnesses,
                action.documentType,
                action.name.trim().substringBefore(' '),
                action.name.trim().substringAfter(' ', "").trim(),
                action.witnessId,
                index,
            )
        )
    } catch (e: UseCaseException) {
        showErrorMessage(e.messageResId, false)
    }
}
