/*
 * Non-instantiable class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

class SRFNavigationDirections private constructor() {
    companion object
}
