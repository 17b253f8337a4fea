/*
 * Two scanning modes; describe returns each constant's code, equal to its name.
 */
package pl.velvenix.wfppit.session

import app.describe.Describable

enum class BeneficiaryIdentificationScanningType(private val code: String) : Describable<String> {
   CAMERA("CAMERA"),
   TEXT("TEXT");

   override fun describe() = code
}
