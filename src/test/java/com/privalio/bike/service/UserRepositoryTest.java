/*
 * Checks the login call of UserRepository against the test backend. A correct password yields a
 * user whose username equals the login name. A wrong password makes the blocking call throw a
 * RuntimeException whose message holds the OAuth error code invalid_grant.
 */
package com.privalio.bike.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.privalio.AppTestRunner;
import com.privalio.ctkit.sdk.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class UserRepositoryTest {

    @Test
    public void passwordLoginFetchesTheUserAndAWrongPasswordIsRefused() {
        User user = new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        assertEquals("rider@example.com", user.getUsername());
        try {
            new UserRepository().login("rider@example.com", "wrong-password").blockingFirst();
            // Reached only if the second login emitted a user instead of failing.
            fail("a wrong password logged in");
        } catch (RuntimeException e) {
            // LoginViewModel.handleError shows the wrong-password message for this
            assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("invalid_grant"));
        }
    }
}
