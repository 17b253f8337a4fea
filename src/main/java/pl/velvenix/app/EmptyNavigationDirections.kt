/*
 * Declares no navigation actions; the private constructor allows no instances.
 */
package pl.velvenix.app

class EmptyNavigationDirections private constructor() {
    companion object
}
