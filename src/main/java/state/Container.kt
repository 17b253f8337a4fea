/*
 * Exposes a list of items, a readiness flag and a nullable state.
 */
package state

interface Container {
    fun getItems(): List<ContainerItem>
    fun isReady(): Boolean
    fun getState(): Stateful?
}
