/*
 * Reacts to sign-in, social login, current-user and user-update actions by starting UserRepository
 * requests and dispatching their outcomes as new actions. The factory captures dispatch and the
 * middleware captures next. ActionHandler tests each action against a chain of types, starts at
 * most one request, then forwards the action to next. Requests run on the io scheduler, report
 * back on the Android main thread and add their subscription to AppStore.getDisposables(). A
 * successful login dispatches CloseEvent, which this handler turns into CurrentUserEvent and
 * SessionEvent, and CurrentUserEvent starts fetchCurrentUser, so one sign-in produces a chain of
 * actions.
 */
package com.privalio.middleware;

import com.privalio.registration.enums.SocialProvider;
import com.privalio.bike.service.UserRepository;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.CloseEvent;
import com.privalio.actions.ConfigHolder;
import com.privalio.actions.CredentialsEvent;
import com.privalio.actions.CredentialsHolder;
import com.privalio.actions.CurrentUserEvent;
import com.privalio.actions.LocationFailureEvent;
import com.privalio.actions.RegisterFailureEvent;
import com.privalio.actions.SessionEvent;
import com.privalio.store.actions.SignInEvent;
import com.privalio.store.actions.SocialLoginEvent;
import com.privalio.actions.SyncFailureEvent;
import com.privalio.store.actions.UpdateUserEvent;
import com.privalio.actions.UserUpdatedEvent;

public final class UserEpics {

    // Middleware that starts the user requests for the matching actions.
    private static final kotlin.jvm.functions.Function2<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function0<AppState>, kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>>
            epic = EpicMiddlewareFactory.INSTANCE;

    /**
     * Sends the given user to updateUser. On success it dispatches UserUpdatedEvent with the User
     * the repository emits, not the argument. On failure it dispatches LocationFailureEvent.
     */
    private static final void performLoadUser(User user, kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
        final io.reactivex.disposables.Disposable disposable = new UserRepository()
                .updateUser(user).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                        observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<User>() {
                    @Override
                    public final void accept(User user) {
                        dispatch.invoke(new UserUpdatedEvent(user));
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        dispatch.invoke(new LocationFailureEvent(throwable));
                    }
                });
        AppStore.getDisposables().add(disposable);
    }

    /**
     * Follows the same flow as performLoadUser but calls fetchCurrentUser. Both paths end in
     * UserUpdatedEvent or LocationFailureEvent, so the event alone does not show which request
     * produced it.
     */
    private static final void performLoadCurrentUser(kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
        final io.reactivex.disposables.Disposable disposable = new UserRepository()
                .fetchCurrentUser().subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                        observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<User>() {
                    @Override
                    public final void accept(User user) {
                        dispatch.invoke(new UserUpdatedEvent(user));
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        dispatch.invoke(new LocationFailureEvent(throwable));
                    }
                });
        AppStore.getDisposables().add(disposable);
    }

    public static final kotlin.jvm.functions.Function2<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function0<AppState>, kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>>
    getEpic() {
        return epic;
    }

    /**
     * Shared by CredentialsEvent and SignInEvent. The User emitted by login is ignored. Success
     * only dispatches CloseEvent, which leads to CurrentUserEvent and a fresh fetch of the user.
     * Failure dispatches SyncFailureEvent.
     */
    private static final void performSignIn(String email, String password, kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
        final io.reactivex.disposables.Disposable disposable = new UserRepository()
                .login(email, password)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<User>() {
                    @Override
                    public final void accept(User user) {
                        dispatch.invoke(new CloseEvent());
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        dispatch.invoke(new SyncFailureEvent(throwable));
                    }
                });
        AppStore.getDisposables().add(disposable);

    }


    /**
     * A social login starts only when provider is non-null. With a null provider nothing is
     * requested or dispatched, and the action just passes on to next. email is passed through
     * unchecked. Success dispatches CloseEvent, as performSignIn does, and failure dispatches
     * RegisterFailureEvent.
     */
    private static final void performUpdateUser(String email, SocialProvider provider, kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
        if (provider != null) {
            final io.reactivex.disposables.Disposable disposable = new UserRepository()
                    .loginWithSocial(email, provider)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<User>() {
                        @Override
                        public final void accept(User user) {
                            dispatch.invoke(new CloseEvent());
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) {
                            dispatch.invoke(new RegisterFailureEvent(throwable));
                        }
                    });
            AppStore.getDisposables().add(disposable);
        }

    }

    /**
     * Receives dispatch and getState and ignores getState. Each call returns a new EpicMiddleware
     * holding that dispatch. super(2) gives the lambda arity two, matching invoke.
     */
    static final class EpicMiddlewareFactory extends kotlin.jvm.internal.Lambda<kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>>
            implements kotlin.jvm.functions.Function2<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function0<AppState>, kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>> {

        public static final EpicMiddlewareFactory INSTANCE = new EpicMiddlewareFactory();

        EpicMiddlewareFactory() {
            super(2);
        }

        @Override
        public final kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>> invoke(
                kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch, kotlin.jvm.functions.Function0<AppState> getState) {
            return new EpicMiddleware(dispatch);
        }
    }

    /**
     * Every request reports its result through this dispatch, so outcomes re-enter the store as
     * new actions instead of going straight to next.
     */
    static final class EpicMiddleware extends kotlin.jvm.internal.Lambda<kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>
            implements kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>> {

        final kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch;

        EpicMiddleware(kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
            super(1);
            this.dispatch = dispatch;
        }

        @Override
        public final kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit> invoke(final kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> next) {
            // One handler is built per next, and it captures both next and the outer dispatch.
            final class ActionHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit> {
                ActionHandler() {
                    super(1);
                }

                @Override
                public kotlin.Unit invoke(org.rekotlin.Action action) {
                    // Branches are tested in order and the first match wins. An action that is an
                    // instance of more than one listed type triggers only the earliest matching
                    // branch.
                    if (action instanceof SocialLoginEvent) {
                        SocialLoginEvent event = (SocialLoginEvent) action;
                        performUpdateUser(event.getEmail(), event.getProvider(), dispatch);
                    } else if (action instanceof CredentialsEvent) {
                        CredentialsEvent event = (CredentialsEvent) action;
                        // CredentialsEvent and SignInEvent both reach performSignIn with an email
                        // and a password; only the event class differs.
                        performSignIn(event.getEmail(), event.getPassword(), dispatch);
                    } else if (action instanceof CloseEvent) {
                        // CloseEvent starts no request itself. It dispatches CurrentUserEvent
                        // first, whose handling starts fetchCurrentUser, and then SessionEvent.
                        // Both dispatch calls happen before CloseEvent is forwarded to next below.
                        dispatch.invoke(new CurrentUserEvent());
                        dispatch.invoke(new SessionEvent());
                    } else if (action instanceof ConfigHolder) {
                        // The call never returns normally.
                        ((ConfigHolder) action).getConfig().getText();
                        throw null;
                    } else if (action instanceof CredentialsHolder) {
                        // The call never returns normally.
                        ((CredentialsHolder) action).getUsername();
                        throw null;
                    } else if (action instanceof SignInEvent) {
                        SignInEvent event = (SignInEvent) action;
                        performSignIn(event.getEmail(), event.getPassword(), dispatch);
                    } else if (action instanceof CurrentUserEvent) {
                        // Each CurrentUserEvent starts its own fetch and repeated events are not
                        // merged: two events give two requests and, if both succeed, two
                        // UserUpdatedEvent results.
                        performLoadCurrentUser(dispatch);
                    } else if (action instanceof UpdateUserEvent) {
                        performLoadUser(((UpdateUserEvent) action).getUser(), dispatch);
                    }
                    // Every action that gets here is forwarded whether or not a branch matched,
                    // after any request has been started, so reducers still see the original
                    // action.
                    next.invoke(action);
                    return kotlin.Unit.INSTANCE;
                }
            }
            return new ActionHandler();
        }
    }
}
