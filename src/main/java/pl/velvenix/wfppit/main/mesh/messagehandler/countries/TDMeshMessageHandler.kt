/*
 * Decodes a mesh JSON wrapper and marks its transaction as distributed through the use case.
 * Unlike the PS handler it checks neither version nor item type, and undecodable text is only
 * logged and reported, with nothing marked.
 */
package pl.velvenix.wfppit.main.mesh.messagehandler.countries

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.slf4j.LoggerFactory
import mesh.MeshMessageHandler
import pl.velvenix.wfppit.domain.interactors.disbursement.td.SetDistributedUseCase
import pl.velvenix.wfppit.main.mesh.models.MeshMessageWrapper
import pl.velvenix.wfppit.utils.CrashReporter

class TDMeshMessageHandler(
    private val interactor: SetDistributedUseCase,
) : MeshMessageHandler {
    private val logger = LoggerFactory.getLogger(TDMeshMessageHandler::class.java)
    override suspend fun handleMessage(message: String) {
        try {
            val wrapper = Json.decodeFromString<MeshMessageWrapper>(message)
            // Any meshVersion is accepted here.
            interactor.setDistributed(transactionId = wrapper.message.transactionId)
        } catch (e: SerializationException) {
            logger.error("Mesh message - serialization exception! {} was sent", message)
            CrashReporter.recordError(Exception("Mesh message - serialization exception! $message was sent"))
        }
    }
}
