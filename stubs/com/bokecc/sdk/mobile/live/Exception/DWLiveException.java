// Stand-in for the CC live SDK's error type (not served by any registry): carries the message shown to the user.
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends java.lang.Exception {

    public DWLiveException(String message) {
        super(message);
    }
}
