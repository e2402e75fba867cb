package cn.tellazo.base.net.base;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Error mapping for the request observables. The API has no token refresh call, so an HTTP 401
 * or 412 becomes a LocalException with that code (the subscribers send the user to log in
 * again); any other HTTP error keeps its code, and a network failure becomes -1. Other errors
 * pass through unchanged.
 */
public class RefreshTokenHelper {

    private RefreshTokenHelper() {
    }

    public static <T> Function<Throwable, ObservableSource<T>> refreshTokenFunc(Observable<T> source) {
        return throwable -> {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                // message() is the HTTP reason phrase, not the reply body, and may be empty.
                return Observable.error(new LocalException(httpException.code(), httpException.message()));
            }
            if (throwable instanceof IOException) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null to the view.
                return Observable.error(new LocalException(-1, String.valueOf(throwable.getMessage())));
            }
            // Any other error reaches the subscriber unchanged, with no code attached.
            return Observable.error(throwable);
        };
    }
}
