/*
 * A condition that can be checked on demand, returning whether it holds.
 */
package pl.velvenix.wfppit.utils

interface Precondition {
    fun isSatisfied(): Boolean
}
