/*
 * Declares an empty class with no fields or methods.
 */
package app.switchmap

class ItemPhaseSwitchMap {
}
