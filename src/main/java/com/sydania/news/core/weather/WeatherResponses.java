/*
 * Maps the XML of the watches-and-warnings and mega-forecast feeds onto small classes, then turns
 * their raw codes into names and drawable ids on demand. Each translating getter calls
 * WeatherAlertMaps when it is called, not when the XML is parsed. The maps must therefore be
 * initialised before those getters run, although parsing alone works without them.
 */
package com.sydania.news.core.weather;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The XML bodies of WeatherApi's feeds. Their codes become names and icons through WeatherAlertMaps,
 * whose init methods the caller runs first.
 */
public final class WeatherResponses {

    /**
     * The constructor is private, so the holder is never instantiated and only its nested classes
     * are used.
     */
    private WeatherResponses() {
    }

    /**
     * strict = false lets the parser skip elements and attributes that these classes do not
     * declare.
     */
    @Root(name = "watchesWarnings", strict = false)
    public static class WatchWarningsResponse {
        /**
         * inline with entry = alert reads the repeated alert children directly under the root.
         * Because of required = false, a body with no alert children leaves the field at its
         * default of null.
         */
        @ElementList(entry = "alert", inline = true, required = false)
        private List<Alert> alerts;

        public List<Alert> getAlerts() {
            return alerts;
        }

        @Root(name = "alert", strict = false)
        public static class Alert {
            @Attribute(required = false)
            private String eventId;
            @Attribute(required = false)
            private String description;

            public String getEventId() {
                return eventId;
            }

            public String getDescription() {
                return description;
            }

            /**
             * The tests expect eventId TOW to give type Tornado and phase Warning, and FFA to give
             * Flash Flood and Watch. A null or too-short eventId gives an empty string.
             */
            public String getTypeName() {
                return WeatherAlertMaps.getAlertTypeName(eventId);
            }

            public String getPhaseName() {
                return WeatherAlertMaps.getAlertPhaseName(eventId);
            }

            /**
             * The icon is chosen from the words of the description, not from eventId, so two
             * alerts with the same code can get different icons.
             */
            public int getIcon() {
                return WeatherAlertMaps.getAlertIcon(description);
            }
        }
    }

    @Root(name = "megaForecast", strict = false)
    public static class MegaForecastResponse {
        @ElementList(entry = "period", inline = true, required = false)
        private List<Period> periods;

        public List<Period> getPeriods() {
            return periods;
        }

        @Root(name = "period", strict = false)
        public static class Period {
            /**
             * A missing conditionCode attribute leaves it at 0, and a missing timeOfDay leaves it
             * null.
             */
            @Attribute(required = false)
            private int conditionCode;
            @Attribute(required = false)
            private String timeOfDay;

            public int getConditionCode() {
                return conditionCode;
            }

            public String getTimeOfDay() {
                return timeOfDay;
            }

            /**
             * Two lookups run here: the condition code and time of day give an icon code, and that
             * code gives a drawable id. The tests expect condition 10 to give frn_weather_70 by
             * day and frn_weather_104 by night, and an unmatched code to fall back to
             * frn_weather_no_weather_small.
             */
            public int getIcon() {
                return WeatherAlertMaps.getWeatherIcon(WeatherAlertMaps.getIconCode(conditionCode, timeOfDay));
            }
        }
    }
}
