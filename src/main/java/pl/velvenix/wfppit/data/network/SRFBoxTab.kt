package pl.velvenix.wfppit.data.network

// Box tabs with the value sent for each
enum class SRFBoxTab(private val value: String) {
    HELD("held"),
    HANDED_OVER("handed-over"),
    RECEIVED("received")
    ;

    /**
     * Gives the sent string, not the enum name: HANDED_OVER sends "handed-over".
     */
    fun getValue(): String = value
}
