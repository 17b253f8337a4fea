/*
 * Copies default disbursement allowances from network models into RecordDao rows, reads them back
 * per variant as domain objects, and passes basket requests through to DisbursementApi. Saved rows
 * are normalised on the way in, so reads see only known variants and non-negative amounts.
 */
package pl.velvenix.wfppit.data

import app.data.entity.DisbursementAllowanceEntity
import pl.velvenix.wfppit.data.db.dao.RecordDao
import pl.velvenix.wfppit.data.network.DisbursementApi
import pl.velvenix.wfppit.data.network.model.DisbursementDefaultAllowanceModel
import pl.velvenix.wfppit.domain.model.DisbursementDefaultAllowance
import pl.velvenix.wfppit.domain.model.TransactionVariant

internal class DisbursementDefaultBasketRepository(
    private val disbursementApi: DisbursementApi,
    private val disbursementDefaultBasketDao: RecordDao
) : DisbursementDefaultBasketSource {
    override suspend fun saveDefaultAllowances(
        allowances: LinkedHashSet<DisbursementDefaultAllowanceModel>
    ) {
        val list = ArrayList<DisbursementAllowanceEntity>()
        for (check in allowances) {
            val disbursementDefaultAllowanceModel = check
            // A variant that does not map to an enum becomes FOOD, and a negative amount is stored
            // as 0.0: for example -2.5 becomes 0.0 while 3.0 stays 3.0.
            list.add(
                DisbursementAllowanceEntity(
                    null,
                    disbursementDefaultAllowanceModel.variant.getEnumOrNull() ?: TransactionVariant.FOOD,
                    disbursementDefaultAllowanceModel.name,
                    if (disbursementDefaultAllowanceModel.amount < 0.0) 0.0 else disbursementDefaultAllowanceModel.amount,
                    disbursementDefaultAllowanceModel.unit
                )
            )
        }
        // All rows go to the DAO in one addAll call, in the set's insertion order.
        this.disbursementDefaultBasketDao.addAll(list)
    }

    /**
     * Calls getDefaultBasket on the API with the token and allowance strings, returning the
     * Retrofit Response unchecked, so callers must test isSuccessful and the body.
     */
    override suspend fun uploadDefaultBasket(token: String, allowances: List<String>) =
        disbursementApi.getDefaultBasket(
            token,
            allowances
        )

    /**
     * Rows are looked up with variant.code and copied field by field into domain allowances.
     */
    override suspend fun getDefaultBasket(variant: TransactionVariant) =
        disbursementDefaultBasketDao.findByName(variant.code).map {
            DisbursementDefaultAllowance(
                it.variant,
                it.name,
                it.amount,
                it.unit
            )
        }

    override suspend fun clearDefaultBasket() {
        disbursementDefaultBasketDao.deleteAll()
    }
}
