/*
 * Two premium feature constants, with their entries list built once from values().
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PremiumFeature {
    UNLIMITED_LOCATIONS,
    MORE_DETAILS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
