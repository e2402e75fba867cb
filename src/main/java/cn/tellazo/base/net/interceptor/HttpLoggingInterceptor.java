/*
 * Intercepts OkHttp calls. With level BODY, it logs the request line, headers and text body, then
 * times only the chain.proceed call. It then logs the response line with the elapsed milliseconds,
 * the headers and a peeked text body, and returns the response untouched. With any other level it
 * passes the request straight on.
 */
package cn.tellazo.base.net.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import cn.tellazo.base.utils.LogUtils;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Once its level is set to BODY, logs each request and its response: the request line, the response status,
 * the headers and text bodies (response bodies up to 1 MB). Without a logger of its own it logs through
 * LogUtils under the tag "OkHttp".
 */
public class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final long MAX_BODY_BYTES = 1024 * 1024;

    public enum Level {
        BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Volatile so a level set on one thread is seen by the threads running calls; it stays null
     * until setLevel, which leaves logging off.
     */
    private volatile Level level;

    public HttpLoggingInterceptor() {
        this(message -> LogUtils.e("OkHttp", message));
    }

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level != Level.BODY) {
            return chain.proceed(request);
        }

        RequestBody requestBody = request.body();
        logger.log("--> " + request.method() + " " + request.url());
        logHeaders(request.headers());
        if (requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            // The body is written into a local buffer only to read it as text; the request passed
            // on is unchanged.
            requestBody.writeTo(buffer);
            // Uses the charset declared in the content type, or UTF-8 when none is given.
            logger.log(buffer.readString(charset(requestBody.contentType())));
        }
        logger.log("--> END " + request.method());

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and then rethrown, so callers still get the exception.
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        // Uses the URL of the request that produced this response, which can differ from the one
        // logged above.
        logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        logHeaders(response.headers());
        ResponseBody responseBody = response.body();
        if (responseBody != null && isText(responseBody.contentType())) {
            // peekBody copies at most MAX_BODY_BYTES without consuming the body, so the caller can
            // still read it in full; longer bodies are logged cut short.
            logger.log(response.peekBody(MAX_BODY_BYTES).string());
        }
        logger.log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    /**
     * Example: "application/json; charset=utf-8" has subtype "json" and is logged, while
     * "image/png" or a missing type is skipped.
     */
    private static boolean isText(MediaType contentType) {
        if (contentType == null) {
            return false;
        }
        String subtype = contentType.subtype();
        return "text".equals(contentType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("html");
    }

    private static Charset charset(MediaType contentType) {
        return contentType.charset(UTF8);
    }
}
