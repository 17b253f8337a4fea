/*
 * Carries a disbursement transaction in a form that kotlinx.serialization can encode and decode:
 * its allowances, beneficiaries and cycle period use their own model types, and its variant and
 * state are CodifiedEnum values, each handled by the serializer named in its annotation.
 */
package pl.velvenix.wfppit.data.network.model

import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.codified.enums.CodifiedEnum
import kotlinx.serialization.Serializable

/**
 * householdSize and householdChildren default to null, so decoding accepts input that leaves them
 * out.
 */
@Serializable
data class DisbursementTransactionModel(
    val transactionId: String,
    val tokenId: String,
    @Serializable(with = TransactionVariant.CodifiedEnumSerializer::class)
    val variant: CodifiedEnum<TransactionVariant, String>,
    val allowances: List<DisbursementAllowanceModel>,
    val beneficiaries: List<DisbursementBeneficiaryModel>,
    val householdSize: Int? = null,
    val householdChildren: Int? = null,
    @Serializable(with = TransactionState.TransactionStateSerializer::class)
    val state: CodifiedEnum<TransactionState, String>,
    val cyclePeriod: CyclePeriodModel,
) {}
