/*
 * Has no fields, so an instance conveys only its type.
 */
package com.talsarex.bigdoctor.module.event;

public class AskEvent {

    public AskEvent() {
    }
}
