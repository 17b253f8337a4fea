package mesh

/**
 * Applies one mesh message, received as its JSON text, to this device's data; each country with
 * an offline group flow has its own.
 */
interface MeshMessageHandler {
    suspend fun handleMessage(message: String)
}
