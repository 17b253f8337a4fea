/*
 * Holds six shared constant arrays of integer resource identifiers; every reader gets the same
 * array instances, so callers must not overwrite their elements.
 */
package pl.velvenix.app;

public final class ResourceIds {
    public static final int[] firstIds = new int[]{2130968662, 2130968791, 2130968855, 2130969034, 2130969209};
    public static final int[] secondIds = new int[]{2130968794, 2130969374};
    public static final int[] thirdIds = new int[]{2130968838, 2130968868, 2130969030};
    public static final int[] fourthIds = new int[]{2130968876};
    public static final int[] fifthIds = new int[]{2130969208};
    public static final int[] sixthIds = new int[]{2130968863, 2130969013};
}
