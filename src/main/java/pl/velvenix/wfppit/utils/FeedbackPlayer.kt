/*
 * Plays an audible cue for an error or a success.
 */
package pl.velvenix.wfppit.utils

interface FeedbackPlayer {
    fun playError()
    fun playSuccess()
}
