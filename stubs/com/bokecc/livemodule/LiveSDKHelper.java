// Stand-in for the CC livemodule's SDK set-up (not served by any registry; the streaming service is not rebuilt): nothing to set up.
package com.bokecc.livemodule;

import android.content.Context;

public class LiveSDKHelper {

    public static void initSDK(Context context) {
    }
}
