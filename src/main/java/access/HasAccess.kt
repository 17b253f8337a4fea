package access

import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.utils.Permission

/** True when at least one of the user's permissions is one the app knows. */
fun List<CodifiedEnum<Permission, String>>.hasAccess(): Boolean = any { it is CodifiedEnum.Known }
