/*
 * Holds one day of a multi-day forecast as settable fields, with a separate night value for the
 * icon, wind, phrase, precipitation chance and humidity. No field is derived from another, so the
 * filler must set the F and C temperatures and each day/night twin on its own. WeatherForecast
 * keeps these entries in insertion order in its days list. WeatherExample prints the day name, the
 * high and low in F, iconCode and phraseDay.
 */
package com.sydania.news.core.model.weather;

public class DayForecast {
    private String dayOfWeek;
    /**
     * The valid date is kept as a string here, while HourForecast keeps a Date, so the two cannot
     * be compared without parsing this one.
     */
    private String validDateUtc;
    /**
     * iconCode stands apart from iconCodeDay and iconCodeNight: setting either of the pair leaves
     * iconCode untouched. WeatherExample prints only iconCode.
     */
    private String iconCode;
    private String iconCodeDay;
    private String iconCodeNight;
    /**
     * Each wind and phrase field has a night twin, and the two are set independently. Wind speed
     * is a string, as in CurrentConditions.
     */
    private String windSpeedMph;
    private String windSpeedMphNight;
    private String windDirectionCardinal;
    private String windDirectionCardinalNight;
    private String phraseNight;
    private String phraseDay;
    /**
     * uvIndex, the precipitation chances and the humidities accept any int. An unset one reads as
     * 0, the same as a real zero chance.
     */
    private int uvIndex;
    private int highTempF;
    private int highTempC;
    private int lowTempF;
    private int lowTempC;
    private int precipChance;
    private int precipChanceNight;
    private int relativeHumidity;
    private int relativeHumidityNight;

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getValidDateUtc() {
        return validDateUtc;
    }

    public void setValidDateUtc(String validDateUtc) {
        this.validDateUtc = validDateUtc;
    }

    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public String getIconCodeDay() {
        return iconCodeDay;
    }

    public void setIconCodeDay(String iconCodeDay) {
        this.iconCodeDay = iconCodeDay;
    }

    public String getIconCodeNight() {
        return iconCodeNight;
    }

    public void setIconCodeNight(String iconCodeNight) {
        this.iconCodeNight = iconCodeNight;
    }

    public String getWindSpeedMph() {
        return windSpeedMph;
    }

    public void setWindSpeedMph(String windSpeedMph) {
        this.windSpeedMph = windSpeedMph;
    }

    public String getWindSpeedMphNight() {
        return windSpeedMphNight;
    }

    public void setWindSpeedMphNight(String windSpeedMphNight) {
        this.windSpeedMphNight = windSpeedMphNight;
    }

    public String getWindDirectionCardinal() {
        return windDirectionCardinal;
    }

    public void setWindDirectionCardinal(String windDirectionCardinal) {
        this.windDirectionCardinal = windDirectionCardinal;
    }

    public String getWindDirectionCardinalNight() {
        return windDirectionCardinalNight;
    }

    public void setWindDirectionCardinalNight(String windDirectionCardinalNight) {
        this.windDirectionCardinalNight = windDirectionCardinalNight;
    }

    public String getPhraseNight() {
        return phraseNight;
    }

    public void setPhraseNight(String phraseNight) {
        this.phraseNight = phraseNight;
    }

    public String getPhraseDay() {
        return phraseDay;
    }

    public void setPhraseDay(String phraseDay) {
        this.phraseDay = phraseDay;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(int uvIndex) {
        this.uvIndex = uvIndex;
    }

    public int getHighTempF() {
        return highTempF;
    }

    public void setHighTempF(int highTempF) {
        this.highTempF = highTempF;
    }

    public int getHighTempC() {
        return highTempC;
    }

    public void setHighTempC(int highTempC) {
        this.highTempC = highTempC;
    }

    public int getLowTempF() {
        return lowTempF;
    }

    public void setLowTempF(int lowTempF) {
        this.lowTempF = lowTempF;
    }

    public int getLowTempC() {
        return lowTempC;
    }

    public void setLowTempC(int lowTempC) {
        this.lowTempC = lowTempC;
    }

    public int getPrecipChance() {
        return precipChance;
    }

    public void setPrecipChance(int precipChance) {
        this.precipChance = precipChance;
    }

    public int getPrecipChanceNight() {
        return precipChanceNight;
    }

    public void setPrecipChanceNight(int precipChanceNight) {
        this.precipChanceNight = precipChanceNight;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public void setRelativeHumidity(int relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public int getRelativeHumidityNight() {
        return relativeHumidityNight;
    }

    public void setRelativeHumidityNight(int relativeHumidityNight) {
        this.relativeHumidityNight = relativeHumidityNight;
    }
}
