/*
 * Fetches a location's forecast by HTTP GET and turns it, with a pull parser, into a
 * WeatherForecast holding city info, current conditions, up to 48 hourly and 10 daily entries, and
 * alerts. parseForecast builds the URL from the LatLng and optional locale, walks the start tags
 * and passes each recognised one to a method that reads only that tag's attributes, converting
 * numbers with parseIntOrZero or parseFloatOrZero and times with the shared DATE_FORMAT. Full
 * parses go into a static cache keyed by location, which getCachedForecast reads. Errors propagate
 * to the caller; the stream is closed either way.
 */
package com.sydania.news.core.weather;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.sydania.news.core.model.weather.CityInfo;
import com.sydania.news.core.model.weather.CurrentConditions;
import com.sydania.news.core.model.weather.DayForecast;
import com.sydania.news.core.model.weather.HourForecast;
import com.sydania.news.core.model.weather.LatLng;
import com.sydania.news.core.model.weather.WeatherAlert;
import com.sydania.news.core.model.weather.WeatherForecast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class WsiForecastParser {
  private static final String TAG = "WsiWeatherForecastPars";
  private static final String NAMESPACE = null;
  /**
   * Locale.US fixes the AM/PM marker text so parsing does not depend on the device language; the
   * pattern expects month, two-digit day, four-digit year and a 12-hour clock with seconds and
   * marker. Static, so every instance uses this one formatter.
   */
  private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("M/dd/yyyy hh:mm:ss a", Locale.US);
  /**
   * Static and shared by all instances; holds the latest full forecast per location and is written
   * only when currentOnly is false.
   */
  private static Map<LatLng, WeatherForecast> CACHE = new HashMap<>(1);

  /**
   * These counters cap hours at 48 and days at 10; they belong to the instance and parseForecast
   * does not reset them, so a second call on the same instance continues from the earlier totals.
   */
  private int hourCount = 0;
  private int dayCount = 0;

  private LatLng location;
  /**
   * When true, parsing stops right after the CurrentObservation element and the result is not put
   * in the cache.
   */
  private boolean currentOnly;

  public WsiForecastParser(LatLng location, boolean currentOnly) {
    this.location = location;
    this.currentOnly = currentOnly;
  }

  /**
   * Returns null when no stream is opened, for example on a non-200 response; IOException,
   * XmlPullParserException, ParseException and NumberFormatException from bad numbers all
   * propagate after the stream is closed.
   */
  public WeatherForecast parseForecast(Context ctx, String locale) throws IOException, XmlPullParserException, ParseException {
    InputStream inputStream = null;
    WeatherForecast forecast = null;
    boolean shouldContinue = true;

    try {
      String urlToParse = buildUrl(location, locale);
      if (!urlToParse.isEmpty()) {
        inputStream = openStream(urlToParse);
        if (inputStream != null) {
          XmlPullParser parser = Xml.newPullParser();
          // With namespace processing off, getName returns the tag name as written, which is what
          // the case labels below match.
          parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
          parser.setInput(inputStream, null);
          forecast = new WeatherForecast();
          int event = parser.getEventType();
          while (shouldContinue && event != XmlPullParser.END_DOCUMENT) {
            // getName can be null for events other than tags; the string switch on name is reached
            // only for START_TAG, where it holds the tag name, so it never switches on null.
            String name = parser.getName();
            switch (event) {
              case XmlPullParser.START_TAG:
                // Each handler reads attributes of the current start tag without advancing the
                // parser, so tags nested inside are still reached by this loop through later next
                // calls.
                switch (name) {
                  case "City":
                    forecast.setCity(parseCity(parser));
                    break;
                  case "CurrentObservation":
                    forecast.setCurrentObservation(parseCurrentObservation(parser));
                    // Stopping here skips any hours, days and alerts that follow in the document.
                    if (currentOnly) {
                      shouldContinue = false;
                    }
                    break;
                  case "Hour":
                    // Hour tags beyond the 48th are stepped over without reading their attributes;
                    // for example, 60 Hour tags yield the first 48 in document order.
                    if (hourCount < 48) {
                      forecast.addHour(parseHour(parser));
                      hourCount++;
                    }
                    break;
                  case "Day":
                    if (dayCount < 10) {
                      forecast.addDay(parseDay(parser));
                      dayCount++;
                    }
                    break;
                  case "Alert":
                    forecast.addAlert(parseAlert(parser, ctx));
                    break;
                }
                break;
              default:
                break;
            }
            event = parser.next();
          }
        }

      } else {
        Log.e(TAG, "WSI weather provider has not been found");
      }
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          Log.e(TAG, "IOException happened during closing inputStream", e);
        }
      }
    }

    // A run that opened no stream leaves forecast null, and unless currentOnly that null is stored
    // for the location; an exception thrown above skips this step entirely.
    if (!currentOnly) {
      CACHE.put(location, forecast);
    }
    return forecast;
  }

  /**
   * Returns null when no full parse has stored a forecast under this key; lookup uses the key's
   * hashCode and equals.
   */
  public static WeatherForecast getCachedForecast(LatLng  latLng) {
    return CACHE.get(latLng);
  }

  private CityInfo parseCity(XmlPullParser parser) {
    CityInfo city = new CityInfo();
    city.setId(parser.getAttributeValue(NAMESPACE, "Id"));
    city.setName(parser.getAttributeValue(NAMESPACE, "Name"));
    return city;
  }

  private CurrentConditions parseCurrentObservation(XmlPullParser parser) {
    CurrentConditions conditions = new CurrentConditions();
    // Missing or empty numeric attributes become 0, so a stored 0 cannot be told apart from an
    // absent value; non-numeric text throws NumberFormatException out of parseForecast.
    conditions.setTempF(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "TempF")));
    conditions.setTempC(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "TempC")));
    // The 24-hour extremes, wind speeds and gusts are stored as the raw attribute strings, with no
    // numeric check.
    conditions.setTwentyFourHourMax(parser.getAttributeValue(NAMESPACE, "TwentyFourHrMax"));
    conditions.setTwentyFourHourMin(parser.getAttributeValue(NAMESPACE, "TwentyFourHrMin"));
    conditions.setDewPointF(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "DewPtF")));
    conditions.setDewPointC(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "DewPtC")));
    conditions.setRelativeHumidity(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "RelHumidity")));
    conditions.setWindSpeedMph(parser.getAttributeValue(NAMESPACE, "WndSpdMph"));
    conditions.setWindDirectionDegrees(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "WndDirDegr")));
    conditions.setWindDirectionCardinal(parser.getAttributeValue(NAMESPACE, "WndDirCardinal"));
    conditions.setWindGustMph(parser.getAttributeValue(NAMESPACE, "WndGustMph"));
    conditions.setPressure(parseFloatOrZero(parser.getAttributeValue(NAMESPACE, "Pressure")));
    conditions.setSky(parser.getAttributeValue(NAMESPACE, "Sky"));
    conditions.setIconCode(parser.getAttributeValue(NAMESPACE, "IconCode"));
    conditions.setVisibility(parseFloatOrZero(parser.getAttributeValue(NAMESPACE, "Visibility")));
    conditions.setHeatIndexF(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "HeatIdxF")));
    conditions.setHeatIndexC(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "HeatIdxC")));
    conditions.setWindChillF(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "WndChillF")));
    conditions.setWindChillC(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "WndChillC")));
    conditions.setFeelsLikeF(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "FeelsLikeF")));
    conditions.setFeelsLikeC(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "FeelsLikeC")));
    conditions.setThreeHourPrecip(parseFloatOrZero(parser.getAttributeValue(NAMESPACE, "ThreeHrPrecip")));
    conditions.setSixHourPrecip(parseFloatOrZero(parser.getAttributeValue(NAMESPACE, "SixHrPrecip")));
    conditions.setTwentyFourHourPrecip(parseFloatOrZero(parser.getAttributeValue(NAMESPACE, "TwentyFourHrPrecip")));

    return conditions;
  }

  private WeatherAlert parseAlert(XmlPullParser parser, Context ctx) throws ParseException {
    WeatherAlert alert = new WeatherAlert();
    alert.setType(parser.getAttributeValue(NAMESPACE, "Type"));
    alert.setHeadline(parser.getAttributeValue(NAMESPACE, "Headline"));
    alert.setCountyName(parser.getAttributeValue(NAMESPACE, "CountyName"));
    alert.setCountyFips(parser.getAttributeValue(NAMESPACE, "CountyFips"));
    alert.setStateAbbr(parser.getAttributeValue(NAMESPACE, "StateAbbr"));
    // Times must match DATE_FORMAT; text whose start it cannot parse throws ParseException, which
    // aborts the whole forecast parse.
    alert.setStartTime(parseDate(parser.getAttributeValue(NAMESPACE, "StartTime")));
    alert.setEndTime(parseDate(parser.getAttributeValue(NAMESPACE, "EndTime")));
    // The alert is given the caller's Context exactly as passed to parseForecast.
    alert.setContext(ctx);
    alert.setBulletin(parser.getAttributeValue(NAMESPACE, "Bulletin"));

    return alert;
  }

  private HourForecast parseHour(XmlPullParser parser) throws ParseException {
    HourForecast hour = new HourForecast();
    hour.setDayOfWeek(parser.getAttributeValue(NAMESPACE, "DayOfWeek"));
    hour.setWindDirectionCardinal(parser.getAttributeValue(NAMESPACE, "WndDirCardinal"));
    hour.setValidDateLocal(parseLocalDate(parser.getAttributeValue(NAMESPACE, "ValidDateLocal")));
    hour.setTempF(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "TempF")));
    hour.setTempC(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "TempC")));
    hour.setIconCode(parser.getAttributeValue(NAMESPACE, "IconCode"));
    hour.setPrecipChance(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "PrecipChance")));
    hour.setWindSpeedMph(parser.getAttributeValue(NAMESPACE, "WndSpdMph"));

    return hour;
  }

  private DayForecast parseDay(XmlPullParser parser) throws ParseException {
    DayForecast day = new DayForecast();
    // Days read DayOfWk while hours read DayOfWeek; ValidDateUtc is kept as a string rather than
    // parsed through DATE_FORMAT.
    day.setDayOfWeek(parser.getAttributeValue(NAMESPACE, "DayOfWk"));
    day.setValidDateUtc(parser.getAttributeValue(NAMESPACE, "ValidDateUtc"));
    day.setUvIndex(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "UvIdx")));
    day.setHighTempF(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "HiTempF")));
    day.setHighTempC(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "HiTempC")));
    day.setLowTempF(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "LoTempF")));
    day.setLowTempC(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "LoTempC")));
    day.setIconCode(parser.getAttributeValue(NAMESPACE, "IconCode"));
    day.setIconCodeDay(parser.getAttributeValue(NAMESPACE, "IconCodeDay"));
    day.setIconCodeNight(parser.getAttributeValue(NAMESPACE, "IconCodeNight"));
    day.setWindSpeedMph(parser.getAttributeValue(NAMESPACE, "WndSpdMph"));
    day.setWindSpeedMphNight(parser.getAttributeValue(NAMESPACE, "WndSpdMphNight"));
    day.setPrecipChance(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "PrecipChance")));
    day.setPrecipChanceNight(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "PrecipChanceNight")));
    day.setWindDirectionCardinal(parser.getAttributeValue(NAMESPACE, "WndDirCardinal"));
    day.setWindDirectionCardinalNight(parser.getAttributeValue(NAMESPACE, "WndDirCardinalNight"));
    day.setRelativeHumidity(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "RelHumidity")));
    day.setRelativeHumidityNight(parseIntOrZero(parser.getAttributeValue(NAMESPACE, "RelHumidityNight")));
    day.setPhraseNight(parser.getAttributeValue(NAMESPACE, "PhraseNight"));
    day.setPhraseDay(parser.getAttributeValue(NAMESPACE, "PhraseDayC"));

    return day;
  }

  /**
   * TextUtils.isEmpty treats null and the empty string alike, so an absent attribute yields 0;
   * "2.5" gives 2.5f and "abc" throws NumberFormatException.
   */
  private float parseFloatOrZero(String s) {
    return TextUtils.isEmpty(s)
            ? 0
            : Float.parseFloat(s);
  }

  /**
   * "72" gives 72 and "-3" gives -3, but "72.0" throws NumberFormatException because
   * Integer.parseInt accepts no decimal point.
   */
  private int parseIntOrZero(String string) {
    return TextUtils.isEmpty(string)
            ? 0
            : Integer.parseInt(string);
  }

  /**
   * Uses the static DATE_FORMAT; DateFormat.parse throws ParseException when the start of the text
   * does not match the pattern.
   */
  private Date parseDate(String string) throws ParseException {
    return DATE_FORMAT.parse(string);
  }

  /**
   * Same formatter and pattern as parseDate, so hourly local times must use the same layout as
   * alert times.
   */
  private Date parseLocalDate(String string) throws ParseException {
    return DATE_FORMAT.parse(string);
  }

  /**
   * GET with 15-second connect and read timeouts; a status other than 200 disconnects and returns
   * null, which parseForecast treats as nothing to parse.
   */
  private InputStream openStream(String url) throws IOException {
    InputStream result = null;
    URL urlToRequest = new URL(url);
    HttpURLConnection urlConnection = (HttpURLConnection) urlToRequest.openConnection();
    urlConnection.setConnectTimeout(15000);
    urlConnection.setReadTimeout(15000);
    urlConnection.setRequestMethod("GET");
    urlConnection.setDoInput(true);

    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
      result = urlConnection.getInputStream();
    } else {
      urlConnection.disconnect();
    }

    return result;
  }

  /**
   * Fills latitude then longitude into the two %s slots; when locale is non-null it is appended as
   * the locale query parameter, otherwise the query string is left off.
   */
  private String buildUrl(LatLng location, String locale) {
    String urlTemplate = locale != null
            ? "https://weatherapi.example/v1.0/forecast/geolocation/%s,%s?locale=" + locale
            : "https://weatherapi.example/v1.0/forecast/geolocation/%s,%s";
    return String.format(Locale.getDefault(),
            urlTemplate,
            location.latitude,
            location.longitude);
  }
}
