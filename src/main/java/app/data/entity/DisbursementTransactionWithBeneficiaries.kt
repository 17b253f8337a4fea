package app.data.entity

import app.payment.DisbursementTransaction
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary

data class DisbursementTransactionWithBeneficiaries(
    val transaction: DisbursementTransactionEntity,
    val beneficiaries: List<DisbursementBeneficiaryEntity>
) {
    /**
     * Rebuilds the domain transaction with beneficiaries in list order. DisbursementBeneficiary
     * takes positional arguments (id, name, main flag, document type), so this order must match
     * its constructor.
     */
    fun toDisbursementTransaction() = DisbursementTransaction(
        transactionId = transaction.transactionId,
        tokenId = transaction.tokenId,
        variant = transaction.variant,
        allowances = transaction.allowances,
        beneficiaries = beneficiaries.map { beneficiary: DisbursementBeneficiaryEntity ->
            DisbursementBeneficiary(
                beneficiary.id,
                beneficiary.name,
                beneficiary.isMainBeneficiary,
                beneficiary.documentType
            )
        },
        householdSize = transaction.householdSize,
        householdChildren = transaction.householdChildren,
        state = transaction.state,
        cyclePeriodFrom = transaction.cyclePeriodFrom,
        cyclePeriodTo = transaction.cyclePeriodTo
    )
}
