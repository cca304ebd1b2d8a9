// Stand-in for the CC live SDK's TemplateInfo (not served by any registry): only passed to the login callback.
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
}
