/*
 * Declares the Retrofit HTTP endpoints for home, playlist, artist, video, search and promotion
 * data, and Retrofit generates their implementation. Most list endpoints return a Single of a
 * PaginatedResponse of untyped ModuleResponse items. Callers page through these lists by passing a
 * pageToken back, and a null token leaves that query parameter out of the request.
 */
package com.quasabex.tingles.data.remote

import com.quasabex.tingles.data.remote.modules.ModuleResponse
import com.quasabex.tingles.data.remote.payloads.UuidsPayload
import com.quasabex.tingles.data.remote.promo.PremiumPromotionResponse
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface TinglesApi {

    // --- Home ------------------------------------------------------------------------------------------------------------------------

    @GET("4/home")
    fun getHome(@Query(value = "topArtists", encoded = true) topArtists: String?, @Query("pageToken") pageToken: Int?): Single<PaginatedResponse<ModuleResponse<Any>>>

    /**
     * Both parameters are nullable, and each one that is null is left off the URL.
     */
    @GET("3/playlist/featured")
    fun getFeaturedPlaylists(@Query("pageToken") pageToken: Int?, @Query("pageSize") pageSize: Int?): Single<PaginatedResponse<ModuleResponse<Any>>>

    /**
     * The uuid is URL-encoded into the path, and playedBefore is not nullable, so it is always
     * sent as true or false.
     */
    @GET("3/playlist/{uuid}/details")
    fun getPlaylistDetails(@Path("uuid") uuid: String, @Query("playedBefore") playedBefore: Boolean, @Query("pageToken") pageToken: Int?): Single<PaginatedResponse<ModuleResponse<Any>>>

    @GET("3/playlist/{uuid}")
    fun getPlaylist(@Path("uuid") uuid: String): Single<PlaylistResponse>

    @GET("3/playlist/series")
    fun getSeriesPlaylists(@Query("pageToken") pageToken: Int?): Single<PaginatedResponse<ModuleResponse<Any>>>

    /**
     * Unlike the paged list calls, pageSize is required here and is always sent.
     */
    @GET("3/playlist/{uuid}/shuffle")
    fun getPlaylistShuffle(@Path("uuid") uuid: String, @Query("pageSize") pageSize: Int): Single<PaginatedResponse<ModuleResponse<Any>>>

    //--- Artists ---------------------------------------------------------------------------------------------------------

    @GET("4/artist/featured")
    fun getFeaturedArtists(@Query("pageToken") pageToken: Int?): Single<PaginatedResponse<ModuleResponse<Any>>>

    /**
     * The uuids value goes out unencoded, so the caller must join and encode it beforehand.
     */
    @GET("4/artist/list")
    fun getArtistList(@Query(value = "uuids", encoded = true) uuids: String): Single<PaginatedResponse<ModuleResponse<Any>>>

    @GET("4/artist/{uuid}")
    fun getArtist(@Path("uuid") uuid: String): Single<ArtistResponse>

    @GET("4/artist/{uuid}/profile/shuffle")
    fun getArtistProfileShuffle(@Path("uuid") uuid: String, @Query("pageSize") pageSize: Int): Single<PaginatedResponse<ModuleResponse<Any>>>

    @GET("4/artist/{uuid}/profile")
    fun getArtistProfile(@Path("uuid") uuid: String, @Query("pageToken") pageToken: Int?): Single<PaginatedResponse<ModuleResponse<Any>>>

    //--- Video -----------------------------------------------------------------------------------------------------

    @GET("2/video/{uuid}")
    fun getVideo(@Path("uuid") uuid: String): Single<VideoResponse>

    /**
     * The only POST endpoint takes its uuids in the request body, serialized by the configured
     * converter, instead of in a query string.
     */
    @POST("2/video/list")
    fun postVideoList(@Body request: UuidsPayload): Single<PaginatedResponse<ModuleResponse<Any>>>

    /**
     * This points at the same endpoint as getVideoStream but returns a plain Call, which the
     * caller executes or enqueues itself.
     */
    @GET("3/video-stream/{uuid}")
    fun getVideoStreamCall(@Path("uuid") uuid: String): Call<StreamData>

    @GET("3/video-stream/{uuid}")
    fun getVideoStream(@Path("uuid") uuid: String): Single<StreamData>

    @GET("6/search")
    fun search(@Query("term") term: String, @Query("pageToken") pageToken: Int?): Single<PaginatedResponse<ModuleResponse<Any>>>

    @GET
    fun getPageByUrl(@Url url: String, @Query("pageToken") pageToken: Int?): Single<PaginatedResponse<ModuleResponse<Any>>>

    //--- Premium-Promotions -----------------------------------------------------------------------------------------

    @GET("2/promo/{code}")
    fun getPromotion(@Path("code") code: String): Single<PremiumPromotionResponse>
}
