// Stand-in for the CC live SDK's PublishInfo (not served by any registry): only passed to the login callback.
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
}
