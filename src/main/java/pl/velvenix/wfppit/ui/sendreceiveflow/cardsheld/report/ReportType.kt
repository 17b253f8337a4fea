package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

/**
 * What a held box or card is reported as; passed between screens as a navigation argument.
 */
enum class ReportType {
    LOST,
    DAMAGED,
    DESTROYED
}
