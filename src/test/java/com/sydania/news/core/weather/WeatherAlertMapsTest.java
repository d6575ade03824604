/*
 * Checks the lookups of WeatherAlertMaps. It covers a condition code plus time of day to an icon
 * code and drawable, an alert code to type and phase names, and alert text to an alert icon. Each
 * test first runs only the init methods for the maps it reads, because the lookups read those
 * maps.
 */
package com.sydania.news.core.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.sydania.news.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherAlertMapsTest {

    @Test
    public void conditionGivesDayOrNightWeatherIcon() {
        WeatherAlertMaps.initWeatherIcons();
        WeatherAlertMaps.initIconCodes();

        // Condition 36 gives different drawables for day and for night.
        int dayIcon = WeatherAlertMaps.getWeatherIcon(WeatherAlertMaps.getIconCode(36, "day"));
        assertEquals(R.drawable.frn_weather_83, dayIcon);
        assertEquals(R.drawable.frn_weather_109, WeatherAlertMaps.getWeatherIcon(WeatherAlertMaps.getIconCode(36, "night")));

        Context context = RuntimeEnvironment.getApplication();
        // Resolving the id back to its entry name and drawable proves that the id points at a real
        // resource, not just a matching int.
        assertEquals("frn_weather_83", context.getResources().getResourceEntryName(dayIcon));
        assertNotNull(context.getDrawable(dayIcon));
    }

    @Test
    public void unknownCodesFallBack() {
        WeatherAlertMaps.initWeatherIcons();
        WeatherAlertMaps.initIconCodes();

        // A null time of day gives 109, the same icon code whose drawable the night case expects.
        // Condition 1 has no entry and gives 0.
        assertEquals(109, WeatherAlertMaps.getIconCode(36, null));
        assertEquals(0, WeatherAlertMaps.getIconCode(1, "day"));
        // Icon code 0 and the unmapped 117 both fall back to the no-weather drawable, while 116
        // has a drawable of its own.
        assertEquals(R.drawable.frn_weather_no_weather_small, WeatherAlertMaps.getWeatherIcon(0));
        assertEquals(R.drawable.frn_weather_116, WeatherAlertMaps.getWeatherIcon(116));
        assertEquals(R.drawable.frn_weather_no_weather_small, WeatherAlertMaps.getWeatherIcon(117));
    }

    @Test
    public void alertCodeGivesTypeAndPhaseNames() {
        WeatherAlertMaps.initAlertTypes();
        WeatherAlertMaps.initAlertPhases();

        assertEquals("Tornado", WeatherAlertMaps.getAlertTypeName("TOW"));
        assertEquals("Warning", WeatherAlertMaps.getAlertPhaseName("TOW"));
    }

    @Test
    public void nullOrShortAlertCodesGiveEmptyNames() {
        WeatherAlertMaps.initAlertTypes();
        WeatherAlertMaps.initAlertPhases();

        assertEquals("", WeatherAlertMaps.getAlertTypeName(null));
        // A one-letter code gives no type name and a two-letter code gives no phase name. Both
        // give an empty string, just as null does.
        assertEquals("", WeatherAlertMaps.getAlertTypeName("T"));
        assertEquals("", WeatherAlertMaps.getAlertPhaseName(null));
        assertEquals("", WeatherAlertMaps.getAlertPhaseName("TO"));
    }

    @Test
    public void firstWordWithCategoryPicksAlertIcon() {
        WeatherAlertMaps.initAlertKeywords();

        // The first word that has a category picks the icon, so trailing words such as Warning or
        // Watch do not decide it.
        assertEquals(R.drawable.frn_ic_weather_alert_blizzard, WeatherAlertMaps.getAlertIcon("Winter Storm Warning"));
        assertEquals(R.drawable.frn_ic_weather_alert_storm, WeatherAlertMaps.getAlertIcon("Severe Thunderstorm Watch"));
    }

    @Test
    public void extremeJoinsNextWordAndUnknownWordsGiveDefault() {
        WeatherAlertMaps.initAlertKeywords();

        // Extreme is joined with the next word before the lookup: Extreme Cold has no category and
        // gives the default, while Extreme alone gives tornado. A text with no known word also
        // gives the default.
        assertEquals(R.drawable.frn_ic_weather_alert_default, WeatherAlertMaps.getAlertIcon("Extreme Cold Warning"));
        assertEquals(R.drawable.frn_ic_weather_alert_tornado, WeatherAlertMaps.getAlertIcon("Extreme"));
        assertEquals(R.drawable.frn_ic_weather_alert_default, WeatherAlertMaps.getAlertIcon("Civil Emergency Message"));
    }
}
