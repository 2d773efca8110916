// Stand-in for Play services fitness (not served here): only what the app calls.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Reads and inserts sessions. With no signed-in account every call fails with SIGN_IN_REQUIRED;
 * with one, sessions are kept in memory for the process (there is no Google Fit here).
 */
public class SessionsClient {
    /**
     * Static, so one list serves every client and account in the process. Google Fit keeps each
     * account's sessions apart.
     */
    private static final List<Session> STORED = new ArrayList<>();

    private final GoogleSignInAccount account;

    SessionsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Void> insertSession(SessionInsertRequest request) {
        if (account == null) {
            return signInRequired();
        }
        synchronized (STORED) {
            STORED.add(request.getSession());
        }
        return Tasks.forResult(null);
    }

    public Task<SessionReadResponse> readSession(SessionReadRequest request) {
        if (account == null) {
            return signInRequired();
        }
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        List<Session> found = new ArrayList<>();
        synchronized (STORED) {
            for (Session s : STORED) {
                boolean overlaps = s.getStartTime(TimeUnit.MILLISECONDS) <= end && s.getEndTime(TimeUnit.MILLISECONDS) >= start;
                boolean idMatches = request.getSessionId() == null || request.getSessionId().equals(s.getIdentifier());
                if (overlaps && idMatches) {
                    found.add(s);
                }
            }
        }
        return Tasks.forResult(new SessionReadResponse(found));
    }

    private static <T> Task<T> signInRequired() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
}
