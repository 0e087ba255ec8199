/*
 * Assembles the HTTP stack behind ApiInterface: an OkHttp client with a 3-second connect timeout
 * and three interceptors, a Jackson mapper with a fixed UTC date format, and a Retrofit instance
 * tying both to the base URL given at construction. The authorization interceptor reads the token
 * from UserAccountManager on each request and, on some status codes, logs the user out or posts
 * EventBus events.
 */
package pl.eltanix.medilog.client.injection.modules;

import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.events.OnInternalServerError;
import pl.eltanix.medilog.client.events.OnUnauthorizedEvent;
import pl.eltanix.medilog.client.utils.UserAccountManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import timber.log.Timber;

public class RetrofitModule {

    public static final MediaType JSON
            = MediaType.parse("application/json");

    public static final MediaType PNG
            = MediaType.parse("image/png");

    private String baseUrl;

    public RetrofitModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiInterface getRetrofitApiInstance(OkHttpClient okHttpClient, ObjectMapper objectMapper) {

        // RxJavaCallAdapterFactory lets ApiInterface methods return RxJava types, and the Jackson
        // converter uses the passed mapper, so its date format and lenient parsing apply to every
        // body.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        return apiInterface;
    }

    OkHttpClient getOkHttpClient(UserAccountManager userAccountManager) {

        // OkHttp runs application interceptors in the order added, so the authorization
        // interceptor's proceed call passes through the JSON logging interceptor and gets back the
        // rebuilt response.
        return new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(getAuthorizationInterceptor(userAccountManager))
                .addInterceptor(getLogJsonInterceptor())
                .build();
    }

    public ObjectMapper getObjectMapper() {
        // Dates are written and read as day-month-year, a literal T, then 24-hour time, in UTC
        // whatever the device time zone.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy'T'HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.setDateFormat(df);
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return objectMapper;
    }

    private Interceptor getAuthorizationInterceptor(UserAccountManager userAccountManager) {
        return chain -> {
            Response response;
            String token = userAccountManager.getUserToken();
            // A null or empty token sends the request unchanged and skips all status handling.
            if (token != null && !token.isEmpty()) {
                // The token is sent as the whole Authorization value, with no scheme prefix added.
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("Authorization", token)
                        .build();
                response = chain.proceed(request);
                Timber.i("User token from server attached to request");
                switch (response.code()) {
                    case HttpURLConnection.HTTP_FORBIDDEN:
                        // Token rejected: end the session and notify listeners
                        userAccountManager.logOutUser();
                        // Sticky posting keeps the event, so subscribers that register later still
                        // receive it.
                        EventBus.getDefault()
                                .postSticky(new OnUnauthorizedEvent());
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        // Non-sticky, so only current subscribers see it; the response still goes
                        // back to the caller unchanged.
                        EventBus.getDefault()
                                .post(new OnInternalServerError());
                    default:
                        break;
                }
            } else {
                response = chain.proceed(chain.request());
            }
            return response;
        };
    }

    /**
     * Buffers each response body in memory to log its status code and length. Since string()
     * consumes the body, a new body with the same content type is built from the text before
     * returning.
     */
    private Interceptor getLogJsonInterceptor() {
        return chain -> {
            Request request = chain.request();
            // Try the request
            Response response = chain.proceed(request);

            // Get response
            String rawJson = response.body().string();

            // Log response summary without its body
            Log.d("http response",
                    String.format("JSON response code: %d, length: %d",
                            response.code(), rawJson.length()));

            // Create new response
            return response.newBuilder()
                    .body(ResponseBody
                            .create(response.body().contentType(), rawJson))
                    .build();
        };
    }
}
