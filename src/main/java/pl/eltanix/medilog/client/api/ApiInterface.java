/*
 * Retrofit service describing the client's calls to the backend, each path relative to the
 * configured base URL. Methods returning Call are run by the caller, with execute or enqueue.
 * Methods returning Observable need an RxJava call adapter on the Retrofit instance and send their
 * request when subscribed. Bodies and replies go through whatever converter that instance
 * registers.
 */
package pl.eltanix.medilog.client.api;

import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.models.MapPoint;
import pl.eltanix.medilog.client.models.Task;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiInterface {

    @GET("client/tasksList")
    Call<List<Task>> getTasks();

    @GET("client/tasksHistory")
    Call<HistoryResponse> getTasksHistory();

    @GET("client/getcoordinates")
    Observable<List<MapPoint>> getMapCoordinates();

    @POST("login/client")
    Observable<LoginResponse> login(@Body LoginRequest loginData);

    @POST("logout")
    Observable<Void> logOut();

    @GET("client/pickupAddrList")
    Call<List<AddressTemplate>> getCollectionAddressesList();

    @GET("client/deliveryAddrList")
    Call<List<AddressTemplate>> getDeliveryAddressesList();

    /**
     * Multipart body with one part named jsonTasksList holding the task JSON, plus each image part
     * as given, so every part needs its own name and headers.
     */
    @Multipart
    @POST("client/tasksListMultipart")
    Call<Void> postTasksMultipart(@Part("jsonTasksList") RequestBody tasksJson,
                                  @Part Set<MultipartBody.Part> images);

    /**
     * Sent as a form field named FcmToken, not as a JSON body.
     */
    @FormUrlEncoded
    @POST("updateFcmToken")
    Observable<Void> updateFcmToken(@Field("FcmToken") String token);

    /**
     * The address id travels as a query parameter, and the POST has no body.
     */
    @POST("client/deleteaddress")
    Observable<Void> postDeletedAddress(@Query("id") String addressId);

    @GET("message")
    Observable<MessageResponse> getUserMessage(@Query("login") String username);

    @POST("price/android")
    Observable<Void> postPricingRequest(@Body PricingRequest pricingRequest);
}
