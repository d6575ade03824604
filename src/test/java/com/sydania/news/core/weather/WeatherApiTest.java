/*
 * Fetches the two XML feeds through the WeatherApi Retrofit interface, using the Simple XML
 * converter against bodies written into a FeedFolder, and checks the names and icons derived from
 * them. Every request goes to the example base URL, which the folder's server answers from its
 * files.
 */
package com.sydania.news.core.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sydania.news.core.R;
import com.sydania.news.core.weather.api.WeatherApi;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class WeatherApiTest {

    @Rule
    public FeedFolder feeds = new FeedFolder();

    /**
     * The converter turns each response body into the WeatherResponses classes; without it
     * Retrofit could not produce those types.
     */
    private final WeatherApi api = new Retrofit.Builder()
            .baseUrl("https://weatherapi.example/")
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .build()
            .create(WeatherApi.class);

    @Before
    public void initMaps() {
        // All five maps are filled before each test because the response getters look codes up in
        // them when called.
        WeatherAlertMaps.initWeatherIcons();
        WeatherAlertMaps.initIconCodes();
        WeatherAlertMaps.initAlertTypes();
        WeatherAlertMaps.initAlertPhases();
        WeatherAlertMaps.initAlertKeywords();
    }

    @Test
    public void watchesWarningsGiveAlertNamesAndIcons() throws Exception {
        // The file name carries the request's path and query, with LAT before LON, so
        // fetchWatchesWarnings must request exactly this.
        feeds.serve("feeds/provider/watchesWarnings2Xml.php?LAT=40.5&LON=-74.0", "<watchesWarnings>"
                + "<alert eventId=\"TOW\" description=\"Tornado Warning for Union County\"/>"
                + "<alert eventId=\"FFA\" description=\"Flash Flood Watch\"/></watchesWarnings>");

        List<WeatherResponses.WatchWarningsResponse.Alert> alerts =
                api.fetchWatchesWarnings("40.5", "-74.0").execute().body().getAlerts();

        assertEquals(2, alerts.size());
        assertEquals("Tornado", alerts.get(0).getTypeName());
        assertEquals("Warning", alerts.get(0).getPhaseName());
        // The tornado and flood icons come from the description text, not from the event codes.
        assertEquals(R.drawable.frn_ic_weather_alert_tornado, alerts.get(0).getIcon());
        assertEquals("Flash Flood", alerts.get(1).getTypeName());
        assertEquals("Watch", alerts.get(1).getPhaseName());
        assertEquals(R.drawable.frn_ic_weather_alert_flood, alerts.get(1).getIcon());
    }

    @Test
    public void megaForecastGivesPeriodIcons() throws Exception {
        // The served name holds only LAT, LON, FORMAT and UNITS; the id and key arguments do not
        // appear in it.
        feeds.serve("feeds/api/mega.php?LAT=40.5&LON=-74.0&FORMAT=xml&UNITS=english", "<megaForecast>"
                + "<period conditionCode=\"10\" timeOfDay=\"day\"/>"
                + "<period conditionCode=\"10\" timeOfDay=\"night\"/></megaForecast>");

        List<WeatherResponses.MegaForecastResponse.Period> periods =
                api.fetchMegaForecast("id", "key", "40.5", "-74.0", "xml", "english").execute().body().getPeriods();

        assertEquals(2, periods.size());
        // The same condition 10 gives different drawables for the day period and the night period.
        assertEquals(R.drawable.frn_weather_70, periods.get(0).getIcon());
        assertEquals(R.drawable.frn_weather_104, periods.get(1).getIcon());
    }

    @Test
    public void missingFeedGivesUnsuccessfulResponse() throws Exception {
        // No file was written, so the server answers 404 and Retrofit returns an unsuccessful
        // response instead of throwing.
        Response<WeatherResponses.WatchWarningsResponse> response = api.fetchWatchesWarnings("1", "2").execute();

        assertFalse(response.isSuccessful());
        assertEquals(404, response.code());
    }
}
