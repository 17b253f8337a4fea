package pl.velvenix.wfppit.utils

import kotlinx.serialization.json.JsonBuilder

// Json settings used when reading a new SRF error code: unknown keys are skipped.
internal object HttpErrorHelperKtNewSrfErrorCodeSerializer1 : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Extra keys in the response are skipped instead of causing a decoding error.
        builder.ignoreUnknownKeys = true
    }
}
