/*
 * Single-method functional contract for a suspending step that takes no arguments and returns
 * nothing.
 */
package pl.velvenix.wfppit.domain.interactors.sync.ps

fun interface PSSyncAction {
    suspend operator fun invoke()
}
