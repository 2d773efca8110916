/*
 * Turns Retrofit HTTP failures into ApiException values the app can translate. toApiError reads
 * the error body, parses it as JSON, switches on its "status" field and calls one private builder
 * per status; some builders inspect "detail" or "validation_messages". A builder returning null,
 * an unlisted status, a non-HTTP throwable or an unreadable body each leave the original throwable
 * in place. localize then swaps an exception's translation key for a matching Android string
 * resource, else keeps the given default.
 */
package com.privalio.registration.errors;

import android.content.Context;

import com.privalio.registration.enums.ErrorCategory;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ApiErrorMapper {
    /**
     * Single shared instance; the builders hold no state, so the static toApiError reaches them
     * through it.
     */
    public static final ApiErrorMapper INSTANCE = new ApiErrorMapper();

    private ApiErrorMapper() {
    }

    private final ApiException unauthorizedError() {
        // Fixed errors like this one ignore the body and always carry the same key, text and
        // category.
        return new ApiException(401, "api.error.401.user-not-logged-in", "User is not logged in", ErrorCategory.BASIC);
    }

    private final ApiException noInternetError() {
        return new ApiException(0, "ctkit.error.no-internet", "Failed to connect to server", ErrorCategory.BASIC);
    }

    private final ApiException notFoundError() {
        return new ApiException(404, "api.error.404.not-found", "Requested entity was not found", ErrorCategory.BASIC);
    }

    /**
     * Needs "detail" in the body, and that text becomes the translation key. Without "detail" it
     * returns null, and toApiError then keeps the original error.
     */
    private final ApiException tooManyRequestsError(JSONObject jSONObject) throws JSONException {
        if (jSONObject.has("detail")) {
            String string = jSONObject.getString("detail");
            return (string != null ? new ApiException(429, string, "Too many requests", ErrorCategory.BASIC) : null);
        }
        return null;
    }

    private final ApiException invalidCredentialsError(JSONObject jSONObject) throws JSONException {
        ApiException apiException;
        // optString gives null when "detail" is absent, so this returns null.
        String string = jSONObject.optString("detail", null);
        if (string != null) {
            // The hash switch only narrows the choice; each case confirms with equals, so only
            // these two exact detail texts map to an error, and any other text returns null.
            switch (string.hashCode()) {
                case -2050232683:
                    if (string.equals("User is not logged in")) {
                        apiException = new ApiException(401, "api.error.401.user-not-logged-in", "User is not logged in", ErrorCategory.AUTH);
                        return apiException;
                    }
                    break;

                case 1784385396:
                    if (string.equals("Invalid username and password combination")) {
                        apiException = new ApiException(401, "api.error.401.invalid-username-password-combination", "Invalid username and password combination", ErrorCategory.AUTH);
                        return apiException;
                    }
                    break;
            }
        }
        return null;
    }

    private final ApiException validationError(JSONObject jSONObject) throws JSONException {
        // A body with "validation_messages" wins over "detail" and gets one generic validation
        // key, whatever the messages say.
        if (jSONObject.has("validation_messages") && jSONObject.get("validation_messages") != null) {
            return new ApiException(422, "api.error.validation-failed", "Failed Validation", ErrorCategory.VALIDATION);
        }
        // Without validation messages, the server's detail string becomes the translation key, so
        // localize looks it up as a resource name.
        if (jSONObject.has("detail")) {
            String string = jSONObject.getString("detail");
            if (string != null) {
                // optString gives null if "error_translatable" is absent, so a body with "detail"
                // alone uses the fallback text.
                String string2 = jSONObject.optString("error_translatable", null);
                String description = string2 == null ? "One or more supplied fields are invalid" : string2;
                return new ApiException(422, string, description, ErrorCategory.VALIDATION);
            }
        }
        return null;
    }

    private final ApiException usernameTakenError() {
        return new ApiException(406, "api.error.406.username-already-taken", "This username is already taken", ErrorCategory.BASIC);
    }

    public final String localize(Context context, ApiException apiException, String defaultMessage) {
        try {
            if (apiException != null) {
                // getIdentifier returns 0 when no string resource has that name, and then
                // defaultMessage is returned unchanged; a null apiException also returns it.
                int resourceIdentifier = context.getResources().getIdentifier(apiException.getTranslationKey(), "string", context.getPackageName());
                String string;
                if (resourceIdentifier != 0) {
                    string = context.getString(resourceIdentifier);
                    defaultMessage = string;
                }
            }
        } catch (NullPointerException ignored) {
        }

        // A NullPointerException raised during the lookup is swallowed, so this default is
        // returned then too.
        return defaultMessage;
    }

    public static final Throwable toApiError(Throwable th) {
        try {
            String errorResponse = null;
            // Only an HttpException carries a response body; any other throwable leaves
            // errorResponse null and comes back unchanged.
            if (th instanceof HttpException) {
                HttpException httpException = (HttpException) th;
                Response<?> response = httpException.response();
                ResponseBody errorBody;

                if (response != null && (errorBody = response.errorBody()) != null) {
                    // string() reads the whole body and can throw IOException, which the catch
                    // below turns into returning th.
                    errorResponse = errorBody.string();
                }
            }

            ApiException apiBondError = null;

            if (errorResponse != null) {
                JSONObject jSONObject = new JSONObject(errorResponse);
                // getInt throws JSONException when "status" is missing, so a body without it goes to
                // the catch below and the original throwable is returned.
                int statusCode = jSONObject.getInt("status");
                // Example: {"status":404} maps to notFoundError, and
                // {"status":401,"detail":"Invalid username and password combination"} maps to the
                // AUTH credentials error. A status not listed, such as 500, leaves apiBondError
                // null.
                switch (statusCode) {
                    case 400:
                        apiBondError = INSTANCE.unauthorizedError();
                        break;
                    case 401:
                        apiBondError = INSTANCE.invalidCredentialsError(jSONObject);
                        break;
                    case 404:
                        apiBondError = INSTANCE.notFoundError();
                        break;
                    case 406:
                        apiBondError = INSTANCE.usernameTakenError();
                        break;
                    case 422:
                        apiBondError = INSTANCE.validationError(jSONObject);
                        break;
                    case 429:
                        apiBondError = INSTANCE.tooManyRequestsError(jSONObject);
                        break;
                    case 502:
                        apiBondError = INSTANCE.noInternetError();
                        break;
                }
            }
            // The mapped ApiException replaces th only when a builder produced one.
            return apiBondError != null ? apiBondError : th;
        } catch (IOException | JSONException e) {
            // Parse and read failures give back the original throwable.
            return th;
        }
    }
}
