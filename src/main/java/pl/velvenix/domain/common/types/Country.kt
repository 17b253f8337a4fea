/*
 * Maps each supported country to a two-letter code that describe() returns; unlike the
 * send-and-receive enums, this one carries no @Serializable annotation.
 */
package pl.velvenix.domain.common.types

import app.describe.Describable

enum class Country(val code: String): Describable<String> {
    ALGERIA("DZ"),
    BANGLADESH("BD"),
    BURKINA_FASO("BF"),
    CENTRAL_AFRICAN_REPUBLIC("CF"),
    CHAD("TD"),
    DEMOCRATIC_REPUBLIC_OF_CONGO("CD"),
    ETHIOPIA("ET"),
    GHANA("GH"),
    JORDAN("JO"),
    LEBANON("LB"),
    MALI("ML"),
    MOZAMBIQUE("MZ"),
    NIGER("NE"),
    NIGERIA("NG"),
    /**
     * NORTHWEST_SYRIA has its own code, NS, separate from SYRIA's SY, so the two constants
     * describe to different values.
     */
    NORTHWEST_SYRIA("NS"),
    PALESTINE("PS"),
    PERU("PE"),
    REPUBLIC_OF_CONGO("CG"),
    SOMALIA("SO"),
    SOUTH_SUDAN("SS"),
    SUDAN("SD"),
    SYRIA("SY"),
    UKRAINE("UA"),
    YEMEN("YE"),
    ZIMBABWE("ZW");

    override fun describe(): String = code
}
