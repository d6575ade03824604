/*
 * Checks WsiForecastParser against Forecast XML documents published through a FeedFolder rule.
 * Each test serves a document under a geolocation path and builds a parser for a LatLng and a
 * current-only flag. It then calls parseForecast with the Robolectric application context and an
 * optional locale, and asserts on the returned WeatherForecast. The parser's result is cached
 * statically by location, so each test uses its own coordinates.
 */
package com.sydania.news.core.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sydania.news.core.model.weather.CurrentConditions;
import com.sydania.news.core.model.weather.DayForecast;
import com.sydania.news.core.model.weather.LatLng;
import com.sydania.news.core.model.weather.WeatherAlert;
import com.sydania.news.core.model.weather.WeatherForecast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WsiForecastParserTest {
    /**
     * TempC 5 is read back by the current-only test, and TwentyFourHrMax must come through as the
     * string "44", not a number.
     */
    private static final String CURRENT = "<CurrentObservation TempF=\"41\" TempC=\"5\" Sky=\"Sunny\" IconCode=\"36\""
            + " Pressure=\"29.92\" WndSpdMph=\"8\" TwentyFourHrMax=\"44\"/>";
    /**
     * Repeated to build the hour list; its TempF 39 is checked as the first hour's temperature.
     */
    private static final String HOUR = "<Hour DayOfWeek=\"Tue\" ValidDateLocal=\"12/15/2026 07:00:00 PM\" TempF=\"39\" IconCode=\"10\" PrecipChance=\"20\"/>";
    private static final String DAY = "<Day DayOfWk=\"Wed\" HiTempF=\"45\" LoTempF=\"30\" IconCodeDay=\"36\" PhraseNight=\"Clear\"/>";
    /**
     * The start time is filled in per test, so one test can pass the MM/dd/yyyy hh:mm:ss a form
     * and another an ISO form that must be rejected.
     */
    private static final String ALERT = "<Alert Type=\"WSW\" Headline=\"Winter Storm Warning\" StateAbbr=\"NJ\""
            + " StartTime=\"%s\" EndTime=\"12/16/2026 06:00:00 AM\"/>";

    @Rule
    public FeedFolder feeds = new FeedFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    private void serve(String location, String body) throws Exception {
        // Wraps the fragments in a Forecast root under the path for a location, so the location
        // string must match the parser's coordinates and any locale query.
        feeds.serve("v1.0/forecast/geolocation/" + location, "<?xml version=\"1.0\"?><Forecast>" + body + "</Forecast>");
    }

    @Test
    public void parsesFullForecastAndCachesIt() throws Exception {
        // The locale query in this path pairs with the "en-US" argument passed to parseForecast
        // below.
        serve("40.5,-74.0?locale=en-US", "<City Id=\"NJ1\" Name=\"Edison\"/>" + CURRENT + HOUR + HOUR + DAY + DAY
                + String.format(ALERT, "12/15/2026 04:30:00 PM"));

        WeatherForecast forecast = new WsiForecastParser(new LatLng(40.5, -74.0), false).parseForecast(context, "en-US");

        assertEquals("Edison", forecast.getCity().getName());
        assertEquals("NJ1", forecast.getCity().getId());
        CurrentConditions current = forecast.getCurrentObservation();
        assertEquals(41, current.getTempF());
        assertEquals("Sunny", current.getSky());
        // A delta of 0 requires the parsed pressure to equal 29.92f exactly.
        assertEquals(29.92f, current.getPressure(), 0f);
        assertEquals("44", current.getTwentyFourHourMax());
        assertEquals(2, forecast.getHours().size());
        assertEquals(39, forecast.getHours().get(0).getTempF());
        assertEquals(2, forecast.getDays().size());
        DayForecast day = forecast.getDays().get(1);
        assertEquals("Wed", day.getDayOfWeek());
        assertEquals(30, day.getLowTempF());
        assertEquals("Clear", day.getPhraseNight());
        WeatherAlert alert = forecast.getAlerts().get(0);
        assertEquals("Winter Storm Warning", alert.getHeadline());
        // The alert must keep the very context instance passed to parseForecast.
        assertSame(context, alert.getContext());
        // Formatting back in a 24-hour pattern checks the 12-hour feed times: 04:30:00 PM must
        // become 16:30, and 06:00:00 AM must become 06:00.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        assertEquals("2026-12-15 16:30", format.format(alert.getStartTime()));
        assertEquals("2026-12-16 06:00", format.format(alert.getEndTime()));

        // The lookup uses a new LatLng with equal coordinates, so the cache must match by value,
        // not by instance.
        assertSame(forecast, WsiForecastParser.getCachedForecast(new LatLng(40.5, -74.0)));
    }

    @Test
    public void currentOnlyStopsAfterObservationAndLeavesCacheAlone() throws Exception {
        // Hours, days and an alert follow the observation, so their absence in the result shows
        // that parsing stopped early.
        serve("41.5,-75.0", "<City Name=\"Scranton\"/>" + CURRENT + HOUR + DAY + String.format(ALERT, "12/15/2026 04:30:00 PM"));

        WeatherForecast forecast = new WsiForecastParser(new LatLng(41.5, -75.0), true).parseForecast(context, null);

        assertEquals(5, forecast.getCurrentObservation().getTempC());
        assertTrue(forecast.getHours().isEmpty());
        assertTrue(forecast.getDays().isEmpty());
        assertTrue(forecast.getAlerts().isEmpty());
        // Coordinates that no other test uses keep this null check from seeing a forecast that
        // another test cached.
        assertNull(WsiForecastParser.getCachedForecast(new LatLng(41.5, -75.0)));
    }

    @Test
    public void missingFeedGivesNullAndBadAlertTimeThrows() throws Exception {
        // Nothing is served for 1.0,2.0, and the result must be null rather than an exception.
        assertNull(new WsiForecastParser(new LatLng(1.0, 2.0), false).parseForecast(context, null));

        // An ISO-style start time does not fit the feed's date pattern, and the resulting
        // ParseException must escape parseForecast.
        serve("42.5,-76.0", String.format(ALERT, "2026-12-15T16:30:00"));
        assertThrows(ParseException.class,
                () -> new WsiForecastParser(new LatLng(42.5, -76.0), false).parseForecast(context, null));
    }

    @Test
    public void keepsAtMost48Hours() throws Exception {
        StringBuilder hours = new StringBuilder();
        // Fifty identical hours, two more than the cap checked below.
        for (int i = 0; i < 50; i++) {
            hours.append(HOUR);
        }
        serve("43.5,-77.0", hours.toString());

        WeatherForecast forecast = new WsiForecastParser(new LatLng(43.5, -77.0), false).parseForecast(context, null);

        assertEquals(48, forecast.getHours().size());
    }
}
