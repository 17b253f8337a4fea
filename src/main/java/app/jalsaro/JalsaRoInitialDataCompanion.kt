/*
 * Empty class with an empty companion object, so extensions can be declared on its Companion.
 */
package app.jalsaro

public class JalsaRoInitialDataCompanion {
  public companion object
}
