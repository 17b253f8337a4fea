package pl.velvenix.wfppit.mvvm

import org.slf4j.LoggerFactory

/**
 * LabelSink of a view model that has no view to show labels on: they are logged instead.
 */
class NoViewMessenger : LabelSink {

    private val logger = LoggerFactory.getLogger(NoViewMessenger::class.java)

    override fun showLabel(label: LabelSink.LabelProvider, isError: Boolean, id: Int?) {
        logger.warn("No view to show {} (error: {}, id: {})", label, isError, id)
    }

    override fun showResource(message: LabelSink.ErrorMessage) {
        logger.warn("No view to show {}", message)
    }
}
