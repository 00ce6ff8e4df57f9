/*
 * Retrofit contract for the account session calls: login, logout and a token check, each sent as a
 * form-encoded POST to a path at the server root. Login and check-token send the app package and
 * device details along with the credentials or token.
 */
package vn.pridenia.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserAPI {
    @FormUrlEncoded
    @POST("/api/login")
    Call<BaseResponse<ResponseDataUser>> login(@Field("userName") String userName,
                                               @Field("password") String password,
                                               @Field("appPackage") String appPackage,
                                               @Field("deviceId") String deviceId,
                                               @Field("deviceName") String deviceName);
    /**
     * Unlike the other two calls, the logout reply is parsed straight into ResponseDataUser rather
     * than wrapped in BaseResponse.
     */
    @FormUrlEncoded
    @POST("/api/logout")
    Call<ResponseDataUser> logout(@Field("token") String token,
                                  @Field("_id") String id);
    @FormUrlEncoded
    @POST("/api/check-token")
    Call<BaseResponse<ResponseDataUser>> checkToken(@Field("token") String token,
                                               @Field("appPackage") String appPackage,
                                               @Field("deviceId") String deviceId,
                                               @Field("deviceName") String deviceName);
}
