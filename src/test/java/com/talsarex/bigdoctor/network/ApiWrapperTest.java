/*
 * Checks that myDetail against the test backend fails through onError, with the server's message
 * as the exception message.
 */
package com.talsarex.bigdoctor.network;

import static org.junit.Assert.assertEquals;

import com.talsarex.bigdoctor.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiWrapperTest {

    @Test
    public void aFailedEnvelopeReachesOnErrorWithTheServersMessage() {
        TestSupport.backend();
        // A one-slot array lets the lambda store the error, since locals captured by a lambda must
        // be effectively final.
        final Throwable[] error = new Throwable[1];
        ApiWrapper.getInstance().myDetail().subscribe(user -> { }, e -> error[0] = e);
        TestSupport.waitFor(() -> error[0] != null);
        assertEquals("请先登录", error[0].getMessage());
    }
}
