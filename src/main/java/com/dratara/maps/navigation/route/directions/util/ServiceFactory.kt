/*
 * Builds one Retrofit client for the venue search when the factory is constructed and exposes it
 * as baseService. The base URL is chosen at construction, so the venues.base.url property must be
 * set before a ServiceFactory is created. Calls through explorePlacesNearby return an Observable
 * that sends the GET only when it is subscribed.
 */
package com.dratara.maps.navigation.route.directions.util

import com.dratara.maps.navigation.route.directions.model.PlacesResponse
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

/**
 * Retrofit client of the venue search. The system property venues.base.url, when set, replaces
 * the given base URL (e.g. a loopback server for runs and tests).
 */
class ServiceFactory(baseUrl: String) {

    /**
     * Retrofit resolves the relative path "search" against this URL, which must end in "/".
     */
    val baseService: BaseService = Retrofit.Builder()
        .baseUrl(System.getProperty("venues.base.url", baseUrl))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(BaseService::class.java)

    /**
     * Because the body is wrapped in Response, HTTP errors arrive through onNext with their status
     * code and only network failures reach onError; a null categoryId is left out of the query.
     */
    interface BaseService {
        /**
         * Venues of categoryId within radius metres of ll ("lat,lng"); v is the API version date
         * (yyyyMMdd).
         */
        @GET("search")
        fun explorePlacesNearby(
            @Query("client_id") clientId: String,
            @Query("client_secret") clientSecret: String,
            @Query("v") v: String,
            @Query("ll") ll: String,
            @Query("radius") radius: Int,
            @Query("categoryId") categoryId: String?
        ): Observable<Response<PlacesResponse>>
    }
}
