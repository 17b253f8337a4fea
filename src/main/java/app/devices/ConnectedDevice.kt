package app.devices

/**
 * Immutable id and label pair with value equality, hashing and copy.
 */
data class ConnectedDevice(val id: String, val label:String)
