/*
 * Runs the weather core end to end against a folder of feeds and prints what each step yields: the
 * RSS forecast item, the full and the second WsiForecastParser forecast, the cache lookup, and the
 * two Retrofit feeds. Everything runs under one FeedServer, started on the folder named by the
 * feeds property and stopped in the finally block. The five WeatherAlertMaps init calls come first
 * because every later icon and name lookup reads those maps. A missing feed is printed as no feed
 * rather than ending the run.
 */
package com.sydania.news.core.weather;

import android.content.Context;

import com.sydania.news.core.model.weather.CurrentConditions;
import com.sydania.news.core.model.weather.DayForecast;
import com.sydania.news.core.model.weather.HourForecast;
import com.sydania.news.core.model.weather.LatLng;
import com.sydania.news.core.model.weather.RssItem;
import com.sydania.news.core.model.weather.WeatherAlert;
import com.sydania.news.core.model.weather.WeatherForecast;
import com.sydania.news.core.stubs.FeedServer;
import com.sydania.news.core.weather.api.WeatherApi;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Runs every job of the weather core on a folder of feeds, under Robolectric:
 * mvn -q test -Dtest=WeatherExample -Dfeeds=FOLDER [-Dlat=40.5 -Dlon=-74.0 -Dlocale=L -DappId=I -DappKey=K -Dunits=U]
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherExample {
    /**
     * The Robolectric application context serves both the forecast parser and the resource-name
     * lookup used for printed icons.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        // lat and lon default to 40.5 and -74.0. locale, appId, appKey and units stay null when
        // unset and are passed on as null.
        String lat = System.getProperty("lat", "40.5");
        String lon = System.getProperty("lon", "-74.0");
        String locale = System.getProperty("locale");
        // The feeds property has no default. If it is unset, Path.of receives null and throws
        // before the server starts, so the finally block is never reached.
        FeedServer server = FeedServer.start(Path.of(System.getProperty("feeds")));
        try {
            WeatherAlertMaps.initWeatherIcons();
            WeatherAlertMaps.initIconCodes();
            WeatherAlertMaps.initAlertTypes();
            WeatherAlertMaps.initAlertPhases();
            WeatherAlertMaps.initAlertKeywords();

            // The tests expect parse to return a forecast with a null item when the feed is
            // missing, hence the null check before printing.
            RssItem item = new RssForecastParser("https://weatherapi.example/rss.xml").parse().getItem();
            System.out.println(item == null ? "Today's forecast: no feed"
                    : "Today's forecast: " + item.getFirstName() + " " + item.getLastName() + ", " + item.getBylineTitle()
                    + ", profile image " + item.getProfileImage() + ", updated " + item.getLastUpdateDate()
                    + ", image " + item.getImageUrl() + ": " + item.getDescription());

            LatLng location = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            // The boolean is false here and true in the second call below. That second result is
            // printed as current only, together with the number of hours it holds.
            WeatherForecast forecast = new WsiForecastParser(location, false).parseForecast(context, locale);
            // A null forecast is reported as no feed and skips every read that would otherwise
            // dereference it.
            if (forecast == null) {
                System.out.println("Forecast: no feed");
            } else {
                CurrentConditions current = forecast.getCurrentObservation();
                System.out.println("Forecast city: " + forecast.getCity().getName());
                // The icon code must parse as an int; a non-numeric or null code throws
                // NumberFormatException and ends the run.
                System.out.println("Current: " + current.getTempF() + "F, " + current.getSky() + ", icon code "
                        + current.getIconCode() + " " + icon(WeatherAlertMaps.getWeatherIcon(Integer.parseInt(current.getIconCode()))));
                for (HourForecast hour : forecast.getHours()) {
                    System.out.println("Hour " + hour.getValidDateLocal() + ": " + hour.getTempF() + "F, icon code "
                            + hour.getIconCode() + ", precipitation " + hour.getPrecipChance() + "%");
                }
                for (DayForecast day : forecast.getDays()) {
                    System.out.println("Day " + day.getDayOfWeek() + ": high " + day.getHighTempF() + "F, low "
                            + day.getLowTempF() + "F, icon code " + day.getIconCode() + ", " + day.getPhraseDay());
                }
                for (WeatherAlert alert : forecast.getAlerts()) {
                    // The alert icon is looked up from the headline text, the same way
                    // WatchWarningsResponse.Alert uses its description.
                    System.out.println("Alert " + alert.getType() + ": " + alert.getHeadline() + " from " + alert.getStartTime()
                            + " to " + alert.getEndTime() + " " + icon(WeatherAlertMaps.getAlertIcon(alert.getHeadline())));
                }
            }
            // A new LatLng with equal coordinates is built so the lookup relies on value equality
            // of the key. The line prints true only when the cache hands back the very object that
            // parseForecast returned.
            System.out.println("Cached forecast given back: " + (WsiForecastParser.getCachedForecast(new LatLng(location.latitude, location.longitude)) == forecast));

            WeatherForecast currentOnly = new WsiForecastParser(location, true).parseForecast(context, locale);
            System.out.println(currentOnly == null ? "Current only: no feed"
                    : "Current only: " + currentOnly.getCurrentObservation().getTempF() + "F, "
                    + currentOnly.getCurrentObservation().getSky() + ", hours held " + currentOnly.getHours().size());

            // The base URL matches the RSS host, so these calls are answered from the same feed
            // folder.
            WeatherApi api = new Retrofit.Builder()
                    .baseUrl("https://weatherapi.example/")
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .build()
                    .create(WeatherApi.class);
            Response<WeatherResponses.WatchWarningsResponse> warnings = api.fetchWatchesWarnings(lat, lon).execute();
            // A non-2xx answer is printed with its status code instead of reading a body that
            // would be null.
            if (!warnings.isSuccessful()) {
                System.out.println("Watches and warnings: no feed (" + warnings.code() + ")");
            } else {
                for (WeatherResponses.WatchWarningsResponse.Alert alert : warnings.body().getAlerts()) {
                    System.out.println("Watch or warning " + alert.getEventId() + ": " + alert.getTypeName() + " "
                            + alert.getPhaseName() + ", " + alert.getDescription() + " " + icon(alert.getIcon()));
                }
            }
            // appId, appKey and units come straight from system properties and may be null.
            Response<WeatherResponses.MegaForecastResponse> mega = api.fetchMegaForecast(System.getProperty("appId"),
                    System.getProperty("appKey"), lat, lon, "xml", System.getProperty("units")).execute();
            if (!mega.isSuccessful()) {
                System.out.println("Mega forecast: no feed (" + mega.code() + ")");
            } else {
                for (WeatherResponses.MegaForecastResponse.Period period : mega.body().getPeriods()) {
                    System.out.println("Mega forecast period: condition " + period.getConditionCode() + " "
                            + period.getTimeOfDay() + " " + icon(period.getIcon()));
                }
            }
        } finally {
            // Stopping the server in finally releases it even when a step throws.
            server.stop();
        }
    }

    /**
     * getResourceEntryName throws Resources.NotFoundException for an id that names no resource, so
     * every id passed here must be a real drawable.
     */
    private String icon(int id) {
        return "(icon " + context.getResources().getResourceEntryName(id) + ")";
    }
}
