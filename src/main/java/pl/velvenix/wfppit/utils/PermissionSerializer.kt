package pl.velvenix.wfppit.utils

import kotlinx.serialization.KSerializer
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.codified.enums.serializer.codifiedEnumSerializer

/** A permission as its code; a code the app does not know stays as CodifiedEnum.Unknown. */
object PermissionSerializer : KSerializer<CodifiedEnum<Permission, String>> by codifiedEnumSerializer()
