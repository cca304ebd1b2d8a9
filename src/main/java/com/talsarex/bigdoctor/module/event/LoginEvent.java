/*
 * Carries one boolean, isLogin, set by the constructor but publicly writable.
 */
package com.talsarex.bigdoctor.module.event;

public class LoginEvent {

    public boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
