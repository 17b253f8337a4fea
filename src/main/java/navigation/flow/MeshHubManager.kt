package navigation.flow

import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.Permission

/** Whether the user holds the offline distribution manager's permission, whose disbursement flow is the mesh hub. */
fun UserSessionReader.isMeshHubManager(): Boolean =
    permissions.any { it.getEnumOrNull() == Permission.FOOD_DISTRIBUTION_MANAGER }
