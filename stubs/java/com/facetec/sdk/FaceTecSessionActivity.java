// Stand-in for the FaceTec face-scan SDK (not served): a session on a device without the SDK's camera
// UI. Launching it (on the main thread's next turn) "captures" a face scan bound to the session token
// and the device key, with an audit-trail image, and hands them to the processor; an uninitialised SDK
// or a missing token ends the session unsuccessfully.
package com.facetec.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

public final class FaceTecSessionActivity {
    private FaceTecSessionActivity() {}

    public static void createAndLaunchSession(Context context, FaceTecFaceScanProcessor processor, String sessionToken) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FaceTecFaceScanResultCallback callback = new FaceTecFaceScanResultCallback(String.valueOf(sessionToken));
            if (!FaceTecSDK.isInitialized() || sessionToken == null || sessionToken.isEmpty()) {
                processor.processSessionWhileFaceTecSDKWaits(
                        new FaceTecSessionResult(FaceTecSessionStatus.SESSION_UNSUCCESSFUL, null, new String[0]), callback);
                return;
            }
            byte[] frame = new byte[32];
            new SecureRandom().nextBytes(frame);
            Base64.Encoder b64 = Base64.getEncoder();
            String scan = b64.encodeToString((sessionToken + ":" + FaceTecSDK.deviceKeyIdentifier + ":" + b64.encodeToString(frame))
                    .getBytes(StandardCharsets.UTF_8));
            processor.processSessionWhileFaceTecSDKWaits(
                    new FaceTecSessionResult(FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, scan, new String[]{b64.encodeToString(frame)}),
                    callback);
        });
    }
}
