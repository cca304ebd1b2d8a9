// Stand-in for the CC live SDK's chat message (not served by any registry): the text of one message.
package com.bokecc.sdk.mobile.live.pojo;

public class ChatMessage {
    private final String message;

    public ChatMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
