package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import androidx.navigation.NavArgs

// The arguments the search-by-collector screen hands to the document screens it opens.

/** Whose document is taken: the beneficiary's own or a witness's. */
enum class DocumentType {
    STANDARD_DOCUMENT,
    WITNESS_DOCUMENT
}

/**
 * A document to take for the beneficiary; with postponeImport it is kept in the flow until the distribution. The
 * graph has the modify-id screen take it: the beneficiary's own document is edited there, a witness's added.
 */
data class DownSyncDocumentFragmentArgs(val postponeImport: Boolean, val documentType: DocumentType) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("postponeImport", postponeImport)
        putSerializable("documentType", documentType)
        putSerializable("operationType",
            if (documentType == DocumentType.STANDARD_DOCUMENT) ModifyIdOperationType.EDIT else ModifyIdOperationType.ADD)
    }
}

/** The beneficiary's document is to be verified (of the whole household's group when beneficiaryGroupVerification). */
data class VerifyIdScreenArgs(val postponeImport: Boolean, val beneficiaryGroupVerification: Boolean) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("postponeImport", postponeImport)
        putBoolean("beneficiaryGroupVerification", beneficiaryGroupVerification)
    }
}
