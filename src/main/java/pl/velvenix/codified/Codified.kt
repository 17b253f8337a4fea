package pl.velvenix.codified

import app.describe.Describable

/**
 * A Describable whose description is its code.
 */
interface Codified<C> : Describable<C> {
    val code: C

    override fun describe(): String = code.toString()
}
