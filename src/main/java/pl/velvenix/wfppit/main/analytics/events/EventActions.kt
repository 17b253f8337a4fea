/*
 * Maps each tracked mesh action to the string sent as the event's action.
 */
package pl.velvenix.wfppit.main.analytics.events

enum class EventActions(val value: String) {


    MESH_NETWORK_CREATED("mesh_network_created"),
    MESH_DEVICE_JOINED("mesh_device_joined"),
    MESH_DEVICE_DISCONNECTED("mesh_device_disconnected")
}
