/*
 * Retrofit service definition for two weather feeds: watches and warnings by coordinates, and a
 * combined forecast that also sends app_id and app_key headers plus format and units query values.
 * Paths resolve against the base URL of the Retrofit instance creating the implementation; each
 * method returns a Call that runs only when executed or enqueued.
 */
package com.sydania.news.core.weather.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import com.sydania.news.core.weather.WeatherResponses;

public interface WeatherApi {

    @GET("feeds/provider/watchesWarnings2Xml.php")
    Call<WeatherResponses.WatchWarningsResponse> fetchWatchesWarnings(@Query("LAT") String latitude,
                                                                      @Query("LON") String longitude);

    @GET("feeds/api/mega.php")
    Call<WeatherResponses.MegaForecastResponse> fetchMegaForecast(@Header("app_id") String appId,
                                                                  @Header("app_key") String appKey,
                                                                  @Query("LAT") String latitude,
                                                                  @Query("LON") String longitude,
                                                                  @Query("FORMAT") String format,
                                                                  @Query("UNITS") String units);
}
