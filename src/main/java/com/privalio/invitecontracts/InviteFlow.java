/*
 * A contract for something that can be started, stopped, refreshed and asked whether it is active.
 */
package com.privalio.invitecontracts;

public interface InviteFlow {
    boolean isActive();

    void refresh();

    void start();

    void stop();
}
