// Stand-in for the CC live SDK's Viewer (not served by any registry): only passed to the login callback.
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
}
