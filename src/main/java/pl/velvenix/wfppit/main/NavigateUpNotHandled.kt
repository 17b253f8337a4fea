package pl.velvenix.wfppit.main

/**
 * Fallback navigate-up listener that never handles the navigation.
 */
object NavigateUpNotHandled : () -> Boolean {
    /**
     * Returning false reports that navigate-up was not handled.
     */
    override fun invoke(): Boolean = false

}
