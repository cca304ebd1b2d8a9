// Stand-in for the CC live SDK's replay login callback (not served by any registry).
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

public interface DWLiveReplayLoginListener {

    void onException(DWLiveException e);

    void onLogin(TemplateInfo templateInfo);
}
