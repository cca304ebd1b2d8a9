/*
 * Carries one question string, stored unchecked by the constructor, null included.
 */
package com.talsarex.bigdoctor.module.event;

public class QueEvent {

    public String question;

    public QueEvent(String question) {
        this.question = question;
    }
}
