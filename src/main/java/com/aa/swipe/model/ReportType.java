/*
 * Lists the reasons a user can be reported, each tied to a string value. Lookup works either by
 * exact value through the map that the constructors fill, or by constant name with case ignored.
 */
package com.aa.swipe.model;

import java.util.HashMap;

public enum ReportType {
    NOT_INTERESTED_IN_PERSON("NotInterested"),
    FAKE_PROFILE_SPAM("FraudUser"),
    INAPPROPRIATE_MESSAGE("InappropriateMessage"),
    INAPPROPRIATE_PHOTO("InappropriatePhoto"),
    INAPPROPRIATE_TIKTOK("InappropriateTikTok"),
    INAPPROPRIATE_BIO("InappropriateProfile"),
    UNDERAGE_USER("UnderageUser"),
    OFFLINE_BEHAVIOR("InappropriateBehavior"),
    SOMEONE_IS_IN_DANGER("InDanger"),
    EU_ILLEGAL_BEHAVIOR("IllegalBehaviorEU");
    
    /**
     * Has no initializer on purpose: enum constants are built before other static fields are set,
     * so an initializer here would wipe out the entries the constructors added.
     */
    private static HashMap<String, ReportType> mappings;
    private String value;

    private ReportType(String value) {
        this.value = value;
        // Registers this value; a duplicate value would replace the earlier constant in the map.
        ReportType.getMappings().put(value, this);
    }

    public static ReportType forValue(String value) {
        // Exact, case-sensitive match on the value, e.g. "FraudUser" gives FAKE_PROFILE_SPAM; an
        // unknown value or null gives null.
        return ReportType.getMappings().get(value);
    }

    private static HashMap<String, ReportType> getMappings() {
        if (mappings != null) return mappings;
        synchronized (ReportType.class) {
            if (mappings != null) return mappings;
            mappings = new HashMap<>();
            return mappings;
        }
    }

    /**
     * Compares each constant's name with case ignored, e.g. "underage_user" gives UNDERAGE_USER;
     * null or no match gives null.
     */
    public static ReportType valueOfIgnoringCase(String name) {
        for (ReportType reportType : ReportType.values()) {
            if (!reportType.name().equalsIgnoreCase(name)) continue;
            return reportType;
        }
        return null;
    }

    public String getValue() {
        return this.value;
    }
}
