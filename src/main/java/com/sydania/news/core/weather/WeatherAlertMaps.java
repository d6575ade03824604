/*
 * Holds static lookup tables that turn weather condition codes into icon drawables, and alert
 * codes or alert text into readable names and icons. The init methods fill seven shared static
 * maps. Callers must run them before any lookup, or each lookup falls back to 0, null or a default
 * icon. Condition codes go through getIconCode to pick a day or night icon code, which is then a
 * key of the weather icon table. Alert codes are split by position: the first two characters give
 * the type and the third gives the phase. Alert text is matched word by word to a category and
 * then to an icon.
 */
package com.sydania.news.core.weather;

import android.util.SparseIntArray;

import com.sydania.news.core.R;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * Static lookup maps for weather icons and weather alerts, filled by the init methods
 */
public final class WeatherAlertMaps {
	/**
	 * Maps each key k from 65 to 116 to frn_weather_k. A missing key reads back as 0 from
	 * SparseIntArray, and getWeatherIcon relies on that to detect an unmapped code.
	 */
	private static final SparseIntArray weatherIcons = new SparseIntArray();
	/**
	 * Maps a condition code to a key of weatherIcons for daytime. The night table has exactly the
	 * same 44 condition-code keys, so a code is either mapped in both tables or in neither.
	 */
	private static final SparseIntArray dayIconCodes = new SparseIntArray();
	private static final SparseIntArray nightIconCodes = new SparseIntArray();
	/**
	 * Two-letter alert type code to display name, looked up case-sensitively by getAlertTypeName.
	 */
	private static final HashMap<String, String> alertTypeNames = new HashMap<>();
	/**
	 * One-letter alert phase code to display name, looked up by the third character of an alert
	 * code.
	 */
	private static final HashMap<String, String> alertPhaseNames = new HashMap<>(7);
	/**
	 * Lowercase single word to category name; many words share one category, and each category is
	 * a key of alertCategoryIcons.
	 */
	private static final HashMap<String, String> alertKeywordCategories = new HashMap<>();
	/**
	 * Category name to alert icon drawable; the second step of getAlertIcon's two-step lookup.
	 */
	private static final HashMap<String, Integer> alertCategoryIcons = new HashMap<>();

	/**
	 * Fills 52 entries, keys 65 through 116, each pointing at the drawable with the same number.
	 * Calling it again only rewrites the same entries, because put replaces existing keys.
	 */
	public static void initWeatherIcons() {
		weatherIcons.put(65, R.drawable.frn_weather_65);
		weatherIcons.put(66, R.drawable.frn_weather_66);
		weatherIcons.put(67, R.drawable.frn_weather_67);
		weatherIcons.put(68, R.drawable.frn_weather_68);
		weatherIcons.put(69, R.drawable.frn_weather_69);
		weatherIcons.put(70, R.drawable.frn_weather_70);
		weatherIcons.put(71, R.drawable.frn_weather_71);
		weatherIcons.put(72, R.drawable.frn_weather_72);
		weatherIcons.put(73, R.drawable.frn_weather_73);
		weatherIcons.put(74, R.drawable.frn_weather_74);
		weatherIcons.put(75, R.drawable.frn_weather_75);
		weatherIcons.put(76, R.drawable.frn_weather_76);
		weatherIcons.put(77, R.drawable.frn_weather_77);
		weatherIcons.put(78, R.drawable.frn_weather_78);
		weatherIcons.put(79, R.drawable.frn_weather_79);
		weatherIcons.put(80, R.drawable.frn_weather_80);
		weatherIcons.put(81, R.drawable.frn_weather_81);
		weatherIcons.put(82, R.drawable.frn_weather_82);
		weatherIcons.put(83, R.drawable.frn_weather_83);
		weatherIcons.put(84, R.drawable.frn_weather_84);
		weatherIcons.put(85, R.drawable.frn_weather_85);
		weatherIcons.put(86, R.drawable.frn_weather_86);
		weatherIcons.put(87, R.drawable.frn_weather_87);
		weatherIcons.put(88, R.drawable.frn_weather_88);
		weatherIcons.put(89, R.drawable.frn_weather_89);
		weatherIcons.put(90, R.drawable.frn_weather_90);
		weatherIcons.put(91, R.drawable.frn_weather_91);
		weatherIcons.put(92, R.drawable.frn_weather_92);
		weatherIcons.put(93, R.drawable.frn_weather_93);
		weatherIcons.put(94, R.drawable.frn_weather_94);
		weatherIcons.put(95, R.drawable.frn_weather_95);
		weatherIcons.put(96, R.drawable.frn_weather_96);
		weatherIcons.put(97, R.drawable.frn_weather_97);
		weatherIcons.put(98, R.drawable.frn_weather_98);
		weatherIcons.put(99, R.drawable.frn_weather_99);
		weatherIcons.put(100, R.drawable.frn_weather_100);
		weatherIcons.put(101, R.drawable.frn_weather_101);
		weatherIcons.put(102, R.drawable.frn_weather_102);
		weatherIcons.put(103, R.drawable.frn_weather_103);
		weatherIcons.put(104, R.drawable.frn_weather_104);
		weatherIcons.put(105, R.drawable.frn_weather_105);
		weatherIcons.put(106, R.drawable.frn_weather_106);
		weatherIcons.put(107, R.drawable.frn_weather_107);
		weatherIcons.put(108, R.drawable.frn_weather_108);
		weatherIcons.put(109, R.drawable.frn_weather_109);
		weatherIcons.put(110, R.drawable.frn_weather_110);
		weatherIcons.put(111, R.drawable.frn_weather_111);
		weatherIcons.put(112, R.drawable.frn_weather_112);
		weatherIcons.put(113, R.drawable.frn_weather_113);
		weatherIcons.put(114, R.drawable.frn_weather_114);
		weatherIcons.put(115, R.drawable.frn_weather_115);
		weatherIcons.put(116, R.drawable.frn_weather_116);
	}

	/**
	 * Fills both day and night tables. Every value written here is between 66 and 116, so each
	 * nonzero result of getIconCode has an entry in weatherIcons.
	 */
	public static void initIconCodes() {
		dayIconCodes.put(0, 86);
		dayIconCodes.put(3, 75);
		dayIconCodes.put(5, 72);
		dayIconCodes.put(7, 86);
		dayIconCodes.put(10, 70);
		dayIconCodes.put(18, 78);
		dayIconCodes.put(31, 86);
		dayIconCodes.put(34, 86);
		dayIconCodes.put(36, 83);
		dayIconCodes.put(38, 81);
		dayIconCodes.put(41, 70);
		dayIconCodes.put(45, 70);
		dayIconCodes.put(49, 70);
		dayIconCodes.put(51, 76);
		dayIconCodes.put(53, 76);
		dayIconCodes.put(55, 76);
		dayIconCodes.put(56, 90);
		dayIconCodes.put(57, 90);
		dayIconCodes.put(61, 87);
		dayIconCodes.put(63, 82);
		dayIconCodes.put(65, 82);
		dayIconCodes.put(66, 89);
		dayIconCodes.put(67, 89);
		dayIconCodes.put(68, 79);
		dayIconCodes.put(69, 79);
		dayIconCodes.put(71, 77);
		dayIconCodes.put(73, 83);
		dayIconCodes.put(75, 83);
		dayIconCodes.put(79, 89);
		dayIconCodes.put(80, 87);
		dayIconCodes.put(81, 87);
		dayIconCodes.put(83, 79);
		dayIconCodes.put(84, 79);
		dayIconCodes.put(85, 79);
		dayIconCodes.put(86, 74);
		dayIconCodes.put(89, 74);
		dayIconCodes.put(90, 88);
		dayIconCodes.put(95, 96);
		dayIconCodes.put(97, 84);
		dayIconCodes.put(100, 85);
		dayIconCodes.put(101, 85);
		dayIconCodes.put(102, 66);
		dayIconCodes.put(103, 69);
		dayIconCodes.put(104, 67);

		// Some codes give the same icon day and night, for example 0 gives 86 in both tables.
		// Others differ, for example 36 gives 83 by day and 109 by night.
		nightIconCodes.put(0, 86);
		nightIconCodes.put(3, 75);
		nightIconCodes.put(5, 72);
		nightIconCodes.put(7, 86);
		nightIconCodes.put(10, 104);
		nightIconCodes.put(18, 78);
		nightIconCodes.put(31, 86);
		nightIconCodes.put(34, 86);
		nightIconCodes.put(36, 109);
		nightIconCodes.put(38, 81);
		nightIconCodes.put(41, 104);
		nightIconCodes.put(45, 104);
		nightIconCodes.put(49, 104);
		nightIconCodes.put(51, 105);
		nightIconCodes.put(53, 105);
		nightIconCodes.put(55, 105);
		nightIconCodes.put(56, 111);
		nightIconCodes.put(57, 111);
		nightIconCodes.put(61, 106);
		nightIconCodes.put(63, 107);
		nightIconCodes.put(65, 107);
		nightIconCodes.put(66, 112);
		nightIconCodes.put(67, 112);
		nightIconCodes.put(68, 79);
		nightIconCodes.put(69, 79);
		nightIconCodes.put(71, 108);
		nightIconCodes.put(73, 109);
		nightIconCodes.put(75, 109);
		nightIconCodes.put(79, 112);
		nightIconCodes.put(80, 106);
		nightIconCodes.put(81, 106);
		nightIconCodes.put(83, 79);
		nightIconCodes.put(84, 79);
		nightIconCodes.put(85, 79);
		nightIconCodes.put(86, 114);
		nightIconCodes.put(89, 114);
		nightIconCodes.put(90, 110);
		nightIconCodes.put(95, 96);
		nightIconCodes.put(97, 116);
		nightIconCodes.put(100, 97);
		nightIconCodes.put(101, 97);
		nightIconCodes.put(102, 98);
		nightIconCodes.put(103, 99);
		nightIconCodes.put(104, 103);
	}

	/**
	 * Fills 58 two-letter type codes. Keys are uppercase, so a lowercase alert code finds no name.
	 */
	public static void initAlertTypes() {
		alertTypeNames.put("AF", "Ashfall");
		alertTypeNames.put("AS", "Air Stagnation");
		alertTypeNames.put("BS", "Blowing Snow");
		alertTypeNames.put("BW", "Brisk Wind");
		alertTypeNames.put("BZ", "Blizzard");
		alertTypeNames.put("CF", "Coastal Flood");
		alertTypeNames.put("DS", "Dust Storm");
		alertTypeNames.put("DU", "Blowing Dust");
		alertTypeNames.put("EC", "Extreme Cold");
		alertTypeNames.put("EH", "Extensive Heat");
		alertTypeNames.put("EW", "Extreme Wind");
		alertTypeNames.put("FA", "Areal Flood");
		alertTypeNames.put("FF", "Flash Flood");
		alertTypeNames.put("FG", "Dense Fog");
		alertTypeNames.put("FL", "Flood");
		alertTypeNames.put("FR", "Frost");
		alertTypeNames.put("FW", "Fire Weather");
		alertTypeNames.put("FZ", "Freeze");
		alertTypeNames.put("GL", "gale");
		alertTypeNames.put("HF", "Hurricane Force Wind");
		alertTypeNames.put("HI", "Inland Hurricane");
		alertTypeNames.put("HS", "Heavy Snow");
		alertTypeNames.put("HT", "Heat");
		alertTypeNames.put("HU", "Hurricane");
		alertTypeNames.put("HW", "High Wind");
		alertTypeNames.put("HY", "Hydrologic");
		alertTypeNames.put("HZ", "Hard Freeze");
		alertTypeNames.put("IP", "Sleet");
		alertTypeNames.put("IS", "Ice Storm");
		alertTypeNames.put("LB", "Effect And Blowing Snow");
		alertTypeNames.put("LE", "Effect Snow");
		alertTypeNames.put("LO", "Low Watter");
		alertTypeNames.put("LS", "Lakeshore Flood");
		alertTypeNames.put("LW", "Lake Wind");
		alertTypeNames.put("MA", "Marine");
		alertTypeNames.put("RB", "Small Craft For Rough Bar");
		alertTypeNames.put("SB", "Snow And Blowing Snow");
		alertTypeNames.put("SC", "Small Craft");
		alertTypeNames.put("SE", "Hazardous Seas");
		alertTypeNames.put("SI", "Small Craft For Winds");
		alertTypeNames.put("SM", "Dense Smoke");
		alertTypeNames.put("SN", "Snow");
		alertTypeNames.put("SR", "Storm");
		alertTypeNames.put("SU", "High Surf");
		alertTypeNames.put("SV", "Severe Thunderstorm");
		alertTypeNames.put("SW", "Small Craft For Hazardous Sea");
		alertTypeNames.put("TI", "Inland Tropical Storm");
		alertTypeNames.put("TO", "Tornado");
		alertTypeNames.put("TR", "Tropical Storm");
		alertTypeNames.put("TS", "Tsunami");
		alertTypeNames.put("TY", "Typhoon");
		alertTypeNames.put("UP", "Ice Accretion");
		alertTypeNames.put("WC", "Wind Chill");
		alertTypeNames.put("WI", "Wind");
		alertTypeNames.put("WS", "Winter Storm");
		alertTypeNames.put("WW", "Winter Weather");
		alertTypeNames.put("ZF", "Freezing Fog");
		alertTypeNames.put("ZR", "Freezing Rain");
	}

	/**
	 * Fills the seven single-letter phase codes read from the third character of an alert code.
	 */
	public static void initAlertPhases() {
		alertPhaseNames.put("W", "Warning");
		alertPhaseNames.put("A", "Watch");
		alertPhaseNames.put("Y", "Advisory");
		alertPhaseNames.put("S", "Statement");
		alertPhaseNames.put("F", "Forecast");
		alertPhaseNames.put("O", "Outlook");
		alertPhaseNames.put("N", "Synopsis");
	}

	/**
	 * Keywords must be lowercase without spaces or punctuation, because getAlertIcon lowercases
	 * the text and splits it only on single spaces.
	 */
	public static void initAlertKeywords() {
		alertKeywordCategories.put("fire", "fire");
		alertKeywordCategories.put("volcano", "fire");
		alertKeywordCategories.put("flood", "flood");
		alertKeywordCategories.put("surge", "flood");
		alertKeywordCategories.put("tsunami", "flood");
		alertKeywordCategories.put("avalanche", "land");
		alertKeywordCategories.put("earthquake", "land");
		alertKeywordCategories.put("humidity", "humidity");
		alertKeywordCategories.put("humidex", "humidity");
		alertKeywordCategories.put("heat", "heat");
		alertKeywordCategories.put("uv", "heat");
		alertKeywordCategories.put("hurricane", "hurricane");
		alertKeywordCategories.put("tropical", "hurricane");
		alertKeywordCategories.put("typhoon", "hurricane");
		alertKeywordCategories.put("waterspout", "hurricane");
		alertKeywordCategories.put("air", "air");
		alertKeywordCategories.put("aviation", "air");
		alertKeywordCategories.put("fog", "air");
		alertKeywordCategories.put("fog-smoke", "air");
		alertKeywordCategories.put("wind", "air");
		alertKeywordCategories.put("arctic", "blizzard");
		alertKeywordCategories.put("blizzard", "blizzard");
		alertKeywordCategories.put("hail", "blizzard");
		alertKeywordCategories.put("winter", "blizzard");
		alertKeywordCategories.put("ashfall", "debris");
		alertKeywordCategories.put("dust", "debris");
		alertKeywordCategories.put("smoke", "debris");
		alertKeywordCategories.put("rain", "rain");
		alertKeywordCategories.put("rainfall", "rain");
		alertKeywordCategories.put("seas", "sea");
		alertKeywordCategories.put("surf", "sea");
		alertKeywordCategories.put("hydrologic", "sea");
		alertKeywordCategories.put("water", "sea");
		alertKeywordCategories.put("marine", "sea");
		alertKeywordCategories.put("current", "sea");
		alertKeywordCategories.put("craft", "sea");
		alertKeywordCategories.put("evacuation", "shelter");
		alertKeywordCategories.put("law", "shelter");
		alertKeywordCategories.put("shelter", "shelter");
		alertKeywordCategories.put("snow", "snow");
		alertKeywordCategories.put("cold", "snow");
		alertKeywordCategories.put("freeze", "snow");
		alertKeywordCategories.put("freezing", "snow");
		alertKeywordCategories.put("frost", "snow");
		alertKeywordCategories.put("chill", "snow");
		alertKeywordCategories.put("thunderstorm", "storm");
		alertKeywordCategories.put("thunderstorms", "storm");
		alertKeywordCategories.put("storm", "storm");
		alertKeywordCategories.put("weather", "storm");
		alertKeywordCategories.put("special", "storm");
		alertKeywordCategories.put("funnel", "tornado");
		alertKeywordCategories.put("extreme", "tornado");
		alertKeywordCategories.put("gale", "tornado");
		alertKeywordCategories.put("landspout", "tornado");
		alertKeywordCategories.put("convective", "tornado");
		alertKeywordCategories.put("tornado", "tornado");
		alertKeywordCategories.put("wreckhouse", "tornado");
		alertKeywordCategories.put("hazardous", "toxic");
		alertKeywordCategories.put("hazard", "toxic");
		alertKeywordCategories.put("nuclear", "toxic");

		// All 16 categories used above get an icon, so a matched keyword always yields an icon.
		alertCategoryIcons.put("fire", R.drawable.frn_ic_weather_alert_fire);
		alertCategoryIcons.put("flood", R.drawable.frn_ic_weather_alert_flood);
		alertCategoryIcons.put("land", R.drawable.frn_ic_weather_alert_land);
		alertCategoryIcons.put("humidity", R.drawable.frn_ic_weather_alert_humidity);
		alertCategoryIcons.put("heat", R.drawable.frn_ic_weather_alert_heat);
		alertCategoryIcons.put("hurricane", R.drawable.frn_ic_weather_alert_hurricane);
		alertCategoryIcons.put("air", R.drawable.frn_ic_weather_alert_air);
		alertCategoryIcons.put("blizzard", R.drawable.frn_ic_weather_alert_blizzard);
		alertCategoryIcons.put("debris", R.drawable.frn_ic_weather_alert_debris);
		alertCategoryIcons.put("rain", R.drawable.frn_ic_weather_alert_rain);
		alertCategoryIcons.put("sea", R.drawable.frn_ic_weather_alert_sea);
		alertCategoryIcons.put("shelter", R.drawable.frn_ic_weather_alert_shelter);
		alertCategoryIcons.put("snow", R.drawable.frn_ic_weather_alert_snow);
		alertCategoryIcons.put("storm", R.drawable.frn_ic_weather_alert_storm);
		alertCategoryIcons.put("tornado", R.drawable.frn_ic_weather_alert_tornado);
		alertCategoryIcons.put("toxic", R.drawable.frn_ic_weather_alert_toxic);
	}

	/**
	 * @param weatherCode weather condition code
	 * @return the R.drawable id of the corresponding weather icon or "no weather" icon id
	 * if there is no icon for the given weatherCode
	 */
	public static int getWeatherIcon(int weatherCode) {
		// Relies on drawable ids never being 0, so 0 can only mean the code is absent. For
		// example, code 64 is not a key and gives frn_weather_no_weather_small.
		int icon = weatherIcons.get(weatherCode);
		return icon != 0 ? icon : R.drawable.frn_weather_no_weather_small;
	}

	/**
	 * @param conditionCode weather condition code
	 * @param timeOfDay "day" selects the day icon codes, anything else the night icon codes
	 * @return the mapped icon code, 0 if there is none
	 */
	static int getIconCode(int conditionCode, String timeOfDay) {
		// An unmapped condition code gives 0. For example, condition 10 gives 70 by day and 104 by
		// night, and getWeatherIcon then turns those into frn_weather_70 or frn_weather_104.
		return StringUtils.equals(timeOfDay, "day") ? dayIconCodes.get(conditionCode) : nightIconCodes.get(conditionCode);
	}

	/**
	 * @param eventId alert code, its first two characters identify the alert type
	 * @return human-friendly name for the alert type identified by eventId,
	 * null if there is no conversion set, an empty string if eventId is null or too short
	 */
	static String getAlertTypeName(String eventId) {
		// The first two characters are looked up as they stand. For example, "TOW" gives "Tornado"
		// and "ZZW" gives null. A one-character or null eventId gives "" without touching the map.
		return eventId != null && eventId.length() > 1 ? alertTypeNames.get(eventId.substring(0, 2)) : "";
	}

	/**
	 * @param eventId alert code, its third character identifies the alert phase
	 * @return human-friendly name for the alert phase identified by eventId,
	 * null if there is no conversion set, an empty string if eventId is null or too short
	 */
	static String getAlertPhaseName(String eventId) {
		// The empty-string default is kept only when the length check fails. A long-enough code
		// with an unmapped third character replaces it with the map's null.
		String value = "";
		// The length check guards charAt(2). For example, "TOW" looks up "W" and gives "Warning",
		// while "TO" gives the empty string.
		if (eventId != null && eventId.length() > 2) {
			// Only the third character is used; anything after it is ignored, so "TOWX" gives
			// "Warning" just as "TOW" does.
			value = alertPhaseNames.get(String.valueOf(eventId.charAt(2)));
		}
		return value;
	}

	/**
	 * @param description text of the alert
	 * @return id of the R.drawable of the corresponding icon
	 */
	public static int getAlertIcon(String description) {
		// description must not be null, since toLowerCase is called on it directly. The replace
		// joins "extreme" to the word after it: "Extreme Wind Warning" becomes the words
		// "extremewind" and "warning", neither of which is a keyword. So "extreme" only matches
		// when no space follows it. Splitting on a single space means a word with trailing
		// punctuation, such as "flood.", does not match.
		for (String keyword : description.toLowerCase().replace("extreme ", "extreme").split(" ")) {
			// Words are tried in text order, and the first word with a category wins. For example,
			// "Flood and wind warning" stops at "flood" and never reaches "wind".
			String category = alertKeywordCategories.get(keyword);
			// A null category skips the second lookup. Since every category has an icon, icon is
			// null only for words that are not keywords.
			Integer icon = category != null ? alertCategoryIcons.get(category) : null;
			if (icon != null) {
				return icon;
			}
		}
		// Reached when no word matches, including empty text, where split yields the single word
		// "".
		return R.drawable.frn_ic_weather_alert_default;
	}
}
