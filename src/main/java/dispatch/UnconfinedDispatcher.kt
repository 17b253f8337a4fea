/*
 * Declares a singleton object extending ab.c_2 that adds no members.
 */
package dispatch

object UnconfinedDispatcher : ab.c_2()
