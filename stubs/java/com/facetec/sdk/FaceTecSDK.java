// Stand-in for the FaceTec face-scan SDK (com.facetec:facetec-sdk, not served): a device without the SDK's
// camera UI. Initialising checks that the three keys are given; a session (FaceTecSessionActivity) "scans"
// without a camera and hands a scan bound to its session token to the app's processor.
package com.facetec.sdk;

import android.content.Context;

public final class FaceTecSDK {
    static volatile String deviceKeyIdentifier;
    static volatile String publicFaceScanEncryptionKey;

    private FaceTecSDK() {}

    public interface InitializeCallback {
        void onCompletion(boolean successful);
    }

    /** Loads the SDK's resources ahead of a session; the stand-in has none to load. */
    public static void preload(Context context) {}

    public static void initializeInProductionMode(Context context, String productionKeyText, String deviceKeyIdentifier,
            String publicFaceScanEncryptionKey, InitializeCallback callback) {
        boolean ok = notBlank(productionKeyText) && notBlank(deviceKeyIdentifier) && notBlank(publicFaceScanEncryptionKey);
        if (ok) {
            FaceTecSDK.deviceKeyIdentifier = deviceKeyIdentifier;
            FaceTecSDK.publicFaceScanEncryptionKey = publicFaceScanEncryptionKey;
        }
        callback.onCompletion(ok);
    }

    static boolean isInitialized() {
        return deviceKeyIdentifier != null;
    }

    private static boolean notBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
