package pl.velvenix.codified

import app.describe.Describable

/**
 * An enum constant that travels as its code; the code is also its description, so it can be held
 * in a CodifiedEnum.
 */
interface Codified<T> : Describable<T> {
    val code: T

    override fun describe(): String = code.toString()
}
