package pl.velvenix.wfppit.domain.model

import app.describe.Describable

/**
 * The code is the wire value; it repeats the constant name.
 */
enum class Gender(val code: String) : Describable<String> {
    MALE("MALE"),
    FEMALE("FEMALE");

    override fun describe(): String = code
}
