package pl.velvenix.wfppit.main.mesh.types

/**
 * What this device does in the mesh. PITMeshProcessorImpl switches on the ordinal, so the order
 * is part of the contract: advertising runs the hub's foreground worker, searching looks for a
 * hub, idle stops both.
 */
enum class MeshStatus {
    ADVERTISING,
    SEARCHING,
    IDLE
}
