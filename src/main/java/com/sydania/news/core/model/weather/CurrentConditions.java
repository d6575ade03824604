/*
 * Carries one current observation as mutable fields, each with a getter and a setter and no logic
 * between them. Fahrenheit and Celsius values sit in separate fields, so whoever fills the object
 * must set both, because setting one never updates the other. Unset int and float fields read as 0
 * and unset strings as null, so a reading of 0 cannot be told apart from one that was never set.
 * WeatherExample reads tempF, sky and iconCode from the object that
 * WeatherForecast.getCurrentObservation returns.
 */
package com.sydania.news.core.model.weather;

public class CurrentConditions {
    /**
     * Temperatures come in F/C pairs: temperature, dew point, heat index, wind chill and
     * feels-like. Each is stored as a whole number exactly as given, with no conversion or
     * rounding done here.
     */
    private int tempF;
    private int tempC;
    private int dewPointF;
    private int dewPointC;
    /**
     * No range is enforced on humidity or on the direction in degrees, so any int is stored as
     * given. windDirectionCardinal is a separate field and is not derived from these degrees.
     */
    private int relativeHumidity;
    private int windDirectionDegrees;
    private int heatIndexF;
    private int heatIndexC;
    private int windChillF;
    private int windChillC;
    private int feelsLikeF;
    private int feelsLikeC;
    /**
     * None of these float readings is computed from another. In particular, the three-, six- and
     * twenty-four-hour precipitation totals are each set on their own.
     */
    private float pressure;
    private float visibility;
    private float threeHourPrecip;
    private float sixHourPrecip;
    private float twentyFourHourPrecip;
    /**
     * The 24-hour max and min are strings, unlike the int temperatures above, so nothing here
     * compares or converts them as numbers.
     */
    private String twentyFourHourMax;
    private String twentyFourHourMin;
    /**
     * Wind speed and gust are strings, so a caller that needs arithmetic must parse them and
     * handle any text that fails to parse.
     */
    private String windSpeedMph;
    private String windDirectionCardinal;
    private String windGustMph;
    private String sky;
    /**
     * iconCode is a string, but WeatherExample passes it to Integer.parseInt before
     * WeatherAlertMaps.getWeatherIcon. It must therefore hold a decimal integer; any other text,
     * or null, makes that call throw NumberFormatException.
     */
    private String iconCode;

    public int getTempF() {
        return tempF;
    }

    public void setTempF(int tempF) {
        this.tempF = tempF;
    }

    public int getTempC() {
        return tempC;
    }

    public void setTempC(int tempC) {
        this.tempC = tempC;
    }

    public int getDewPointF() {
        return dewPointF;
    }

    public void setDewPointF(int dewPointF) {
        this.dewPointF = dewPointF;
    }

    public int getDewPointC() {
        return dewPointC;
    }

    public void setDewPointC(int dewPointC) {
        this.dewPointC = dewPointC;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public void setRelativeHumidity(int relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public int getWindDirectionDegrees() {
        return windDirectionDegrees;
    }

    public void setWindDirectionDegrees(int windDirectionDegrees) {
        this.windDirectionDegrees = windDirectionDegrees;
    }

    public int getHeatIndexF() {
        return heatIndexF;
    }

    public void setHeatIndexF(int heatIndexF) {
        this.heatIndexF = heatIndexF;
    }

    public int getHeatIndexC() {
        return heatIndexC;
    }

    public void setHeatIndexC(int heatIndexC) {
        this.heatIndexC = heatIndexC;
    }

    public int getWindChillF() {
        return windChillF;
    }

    public void setWindChillF(int windChillF) {
        this.windChillF = windChillF;
    }

    public int getWindChillC() {
        return windChillC;
    }

    public void setWindChillC(int windChillC) {
        this.windChillC = windChillC;
    }

    public int getFeelsLikeF() {
        return feelsLikeF;
    }

    public void setFeelsLikeF(int feelsLikeF) {
        this.feelsLikeF = feelsLikeF;
    }

    public int getFeelsLikeC() {
        return feelsLikeC;
    }

    public void setFeelsLikeC(int feelsLikeC) {
        this.feelsLikeC = feelsLikeC;
    }

    public float getPressure() {
        return pressure;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public float getVisibility() {
        return visibility;
    }

    public void setVisibility(float visibility) {
        this.visibility = visibility;
    }

    public float getThreeHourPrecip() {
        return threeHourPrecip;
    }

    public void setThreeHourPrecip(float threeHourPrecip) {
        this.threeHourPrecip = threeHourPrecip;
    }

    public float getSixHourPrecip() {
        return sixHourPrecip;
    }

    public void setSixHourPrecip(float sixHourPrecip) {
        this.sixHourPrecip = sixHourPrecip;
    }

    public float getTwentyFourHourPrecip() {
        return twentyFourHourPrecip;
    }

    public void setTwentyFourHourPrecip(float twentyFourHourPrecip) {
        this.twentyFourHourPrecip = twentyFourHourPrecip;
    }

    public String getTwentyFourHourMax() {
        return twentyFourHourMax;
    }

    public void setTwentyFourHourMax(String twentyFourHourMax) {
        this.twentyFourHourMax = twentyFourHourMax;
    }

    public String getTwentyFourHourMin() {
        return twentyFourHourMin;
    }

    public void setTwentyFourHourMin(String twentyFourHourMin) {
        this.twentyFourHourMin = twentyFourHourMin;
    }

    public String getWindSpeedMph() {
        return windSpeedMph;
    }

    public void setWindSpeedMph(String windSpeedMph) {
        this.windSpeedMph = windSpeedMph;
    }

    public String getWindDirectionCardinal() {
        return windDirectionCardinal;
    }

    public void setWindDirectionCardinal(String windDirectionCardinal) {
        this.windDirectionCardinal = windDirectionCardinal;
    }

    public String getWindGustMph() {
        return windGustMph;
    }

    public void setWindGustMph(String windGustMph) {
        this.windGustMph = windGustMph;
    }

    public String getSky() {
        return sky;
    }

    public void setSky(String sky) {
        this.sky = sky;
    }

    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }
}
