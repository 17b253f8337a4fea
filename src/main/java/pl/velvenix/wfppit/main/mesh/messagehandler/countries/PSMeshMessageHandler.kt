/*
 * Decodes incoming mesh text as a JSON wrapper and, for version 3, turns its item type into a
 * transaction variant and asks the allowance calculator to recompute allowances for that
 * transaction. Text that cannot be decoded as a wrapper is still used as a bare transaction id and
 * calculated as FOOD, then logged and reported. A wrong version or an unsupported item type is
 * only logged and reported, and no calculation runs then.
 */
package pl.velvenix.wfppit.main.mesh.messagehandler.countries

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.slf4j.LoggerFactory
import mesh.MeshMessageHandler
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementAllowanceCalculator
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.main.mesh.models.MeshItemType
import pl.velvenix.wfppit.main.mesh.models.MeshMessageWrapper
import pl.velvenix.wfppit.utils.CrashReporter

class PSMeshMessageHandler(
    private val interactor: DisbursementAllowanceCalculator,
) : MeshMessageHandler {
    private val logger = LoggerFactory.getLogger(PSMeshMessageHandler::class.java)
    /**
     * Each exit path ends after at most one calculateAllowance call: one on a valid version 3
     * message, one on undecodable text, and none on a wrong version or bad item type.
     */
    override suspend fun handleMessage(message: String) {
        try {
            val wrapper = Json.decodeFromString<MeshMessageWrapper>(message)
            val meshMessage = wrapper.message
            // Only mesh protocol version 3 is handled
            if (wrapper.meshVersion == 3) {
                // An item type other than FOOD or LNS throws IllegalArgumentException; nothing is
                // calculated then, and the message is only logged and reported.
                val transactionVariant = try {
                    meshMessage.itemType.getEnumOrNull().toTransactionVariant()
                } catch (e: IllegalArgumentException) {
                    logger.error("Mesh message - unsupported item type! {} was sent", message)
                    CrashReporter.recordError(e)
                    return
                }
                // updatedAllowances defaults to null when the JSON omits it, so the calculation
                // then runs for all respondents rather than a subset.
                interactor.calculateAllowance(
                    transactionId = meshMessage.transactionId,
                    transactionVariant = transactionVariant,
                    onlyForRespondents = meshMessage.updatedAllowances
                )
            } else {
                // Any other version, for example 2 or 4, lands here even if the payload itself
                // decoded fine.
                logger.error("Mesh message - wrong version! {} was sent", message)
                CrashReporter.recordError(Exception("Mesh message - wrong version! $message was sent"))
            }
        } catch (e: SerializationException) {
            // Not a wrapped message: the raw text is used as the transaction id
            interactor.calculateAllowance(
                transactionId = message,
                transactionVariant = TransactionVariant.FOOD,
                onlyForRespondents = null
            )
            // Logging comes after the calculation, so if calculateAllowance throws, this log and
            // report are skipped.
            logger.error("Mesh message - serialization exception! {} was sent", message)
            CrashReporter.recordError(Exception("Mesh message - serialization exception! $message was sent"))
        }
    }

    companion object {
        /**
         * The receiver is nullable, so a null from getEnumOrNull falls into the else branch and
         * throws like any unsupported type.
         */
        private fun MeshItemType?.toTransactionVariant(): TransactionVariant =
            when (this) {
                MeshItemType.FOOD -> TransactionVariant.FOOD
                MeshItemType.LNS -> TransactionVariant.LNS
                else -> throw IllegalArgumentException("Mesh item type $this not supported!")
            }
    }
}
