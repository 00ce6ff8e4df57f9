/*
 * Retrofit contract for fetching channel data as JSON, authenticated by an access-token header.
 */
package vn.pridenia.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ChannelAPI {
    @GET("/api/get-channel?output=json")
    Call<BaseResponse<ResponseDataChannel>> getChannel(@Header("access-token") String token);

}
