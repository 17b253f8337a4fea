package pl.velvenix.wfppit.utils

import kotlinx.serialization.json.JsonBuilder

// Json settings used when reading an error message: unknown keys are skipped.
internal object ErrorJsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Extra keys in the error JSON are skipped instead of failing the decode.
        builder.ignoreUnknownKeys = true
    }
}
