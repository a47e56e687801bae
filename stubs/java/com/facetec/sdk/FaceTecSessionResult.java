// Stand-in for the FaceTec face-scan SDK (not served): what a session hands the app's processor.
package com.facetec.sdk;

public final class FaceTecSessionResult {
    private final FaceTecSessionStatus status;
    private final String faceScanBase64;
    private final String[] auditTrailCompressedBase64;

    FaceTecSessionResult(FaceTecSessionStatus status, String faceScanBase64, String[] auditTrailCompressedBase64) {
        this.status = status;
        this.faceScanBase64 = faceScanBase64;
        this.auditTrailCompressedBase64 = auditTrailCompressedBase64;
    }

    public FaceTecSessionStatus getStatus() { return status; }

    public String getFaceScanBase64() { return faceScanBase64; }

    public String[] getAuditTrailCompressedBase64() { return auditTrailCompressedBase64; }
}
