package interactors

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.utils.StringProvider

/**
 * The title of the JO verification send button: it names the outcome that the button sends.
 */
open class GetVerifyButtonTitleInteractor(val stringProvider: StringProvider) {

    operator fun invoke(status: JOVerificationStatusType?): String = stringProvider.getString(
        when (status) {
            JOVerificationStatusType.SUCCESSFUL -> R.string.send_successful_result
            JOVerificationStatusType.UNSUCCESSFUL -> R.string.send_unsuccessful_result
            JOVerificationStatusType.INCONCLUSIVE -> R.string.send_inconclusive_result
            else -> R.string.send_result
        }
    )

    fun title(status: JOVerificationStatusType?): String = invoke(status)
}
