// Stand-in for the FaceTec face-scan SDK (not served): how a session ended.
package com.facetec.sdk;

public enum FaceTecSessionStatus {
    SESSION_COMPLETED_SUCCESSFULLY,
    USER_CANCELLED,
    SESSION_UNSUCCESSFUL,
}
