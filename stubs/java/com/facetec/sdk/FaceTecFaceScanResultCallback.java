// Stand-in for the FaceTec face-scan SDK (not served): the processor's answer to a waiting session.
// proceedToNextStep accepts only a server result blob that names this session's token.
package com.facetec.sdk;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class FaceTecFaceScanResultCallback {
    private final String sessionToken;
    private volatile boolean finished;
    private volatile boolean cancelled;

    FaceTecFaceScanResultCallback(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public boolean proceedToNextStep(String scanResultBlob) {
        if (finished || scanResultBlob == null) return false;
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(scanResultBlob), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (!decoded.startsWith(sessionToken + ":")) return false;
        finished = true;
        return true;
    }

    public void cancel() {
        finished = true;
        cancelled = true;
    }

    public boolean isCancelled() { return cancelled; }
}
