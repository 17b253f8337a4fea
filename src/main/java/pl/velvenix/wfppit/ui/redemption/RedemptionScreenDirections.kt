/*
 * Declares no navigation actions; the private constructor blocks instances, leaving only an empty
 * companion.
 */
package pl.velvenix.wfppit.ui.redemption

class RedemptionScreenDirections private constructor() {
  companion object
}
