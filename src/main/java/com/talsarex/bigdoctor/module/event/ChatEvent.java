/*
 * Wraps one ChatMessage; the constructor stores the given reference as is, even null.
 */
package com.talsarex.bigdoctor.module.event;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

public class ChatEvent {

    public ChatMessage chatMessage;

    public ChatEvent(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }
}
