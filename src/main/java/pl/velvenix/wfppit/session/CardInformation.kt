/*
 * Five card information fields; describe returns each constant's code string, which matches that
 * constant's name.
 */
package pl.velvenix.wfppit.session

import app.describe.Describable

enum class CardInformation(private val code: String) : Describable<String> {
   HOUSEHOLD_ID("HOUSEHOLD_ID"),
   BATCH("BATCH"),
   BOX("BOX"),
   SEQUENCE("SEQUENCE"),
   REFERENCE_NUMBER("REFERENCE_NUMBER");

   override fun describe() = code
}
