package com.sydania.news.core.weather.api;

import g.a.f_2;
import g.a.i;
import g.a.r;
import g.c_2;

import com.sydania.news.core.weather.WeatherResponses;

public interface WeatherApi {

    /**
     * Coordinates go as strings under the keys LAT and LON, so the caller decides their formatting
     * and precision.
     */
    @f_2(a = "feeds/provider/watchesWarnings2Xml.php")
    c_2<WeatherResponses.WatchWarningsResponse> fetchWatchesWarnings(@r(a = "LAT") String latitude,
                                                                     @r(a = "LON") String longitude);

    /**
     * Credentials go under app_id and app_key; format and units are passed through exactly as
     * given.
     */
    @f_2(a = "feeds/api/mega.php")
    c_2<WeatherResponses.MegaForecastResponse> fetchMegaForecast(@i(a = "app_id") String appId,
                                                                 @i(a = "app_key") String appKey,
                                                                 @r(a = "LAT") String latitude,
                                                                 @r(a = "LON") String longitude,
                                                                 @r(a = "FORMAT") String format,
                                                                 @r(a = "UNITS") String units);
}
