package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.ui.teldatix.distribute.AddCollectorDocument

/**
 * Serializable beneficiary settings: field names for a new collector, optional document-type lists
 * for witness and beneficiary, and a flag that defaults to false.
 */
@Serializable
data class BeneficiaryData(
    val fieldsForAddingNewCollector: List<String>,
    val witnessDocumentTypes: List<AddCollectorDocument>? = null,
    val beneficiaryDocumentTypes: List<AddCollectorDocument>? = null,
    val differentBeneficiaryAndWitnessDocumentsList: Boolean = false,
)
