package app.model;

import enums.EntryList;
import enums.EntryLists;

public enum PremiumFeature {
    UNLIMITED_LOCATIONS,
    MORE_DETAILS;

    /**
     * Built once from values(), listing the constants in declaration order.
     */
    private static final EntryList entries = EntryLists.of(values());
}
