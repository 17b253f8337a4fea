/*
 * Each language's describe returns its two-letter code, so FRENCH gives "fr".
 */
package pl.velvenix.wfppit.session

import app.describe.Describable

enum class Language(val code: String) : Describable<String> {
    ENGLISH("en"),
    ARABIC("ar"),
    FRENCH("fr"),
    UKRAINIAN("uk"),
    TIGRIGNA("ti");

    override fun describe() = code

}
