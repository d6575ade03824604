/*
 * Holds one hour's forecast: a local timestamp, temperatures in F and C, a precipitation chance,
 * and wind and icon values as strings. WeatherForecast collects these in its hours list, and
 * WeatherExample prints validDateLocal, tempF, iconCode and precipChance for each one.
 */
package com.sydania.news.core.model.weather;

import java.util.Date;

public class HourForecast {
    private String dayOfWeek;
    private String windDirectionCardinal;
    private String iconCode;
    private String windSpeedMph;
    /**
     * The Date is stored and returned as the same object. Mutating the Date a getter returns
     * therefore changes this forecast too.
     */
    private Date validDateLocal;
    /**
     * tempF and tempC are set separately, and nothing keeps them consistent.
     */
    private int tempF;
    private int tempC;
    private int precipChance;

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getWindDirectionCardinal() {
        return windDirectionCardinal;
    }

    public void setWindDirectionCardinal(String windDirectionCardinal) {
        this.windDirectionCardinal = windDirectionCardinal;
    }

    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public String getWindSpeedMph() {
        return windSpeedMph;
    }

    public void setWindSpeedMph(String windSpeedMph) {
        this.windSpeedMph = windSpeedMph;
    }

    public Date getValidDateLocal() {
        return validDateLocal;
    }

    public void setValidDateLocal(Date validDateLocal) {
        this.validDateLocal = validDateLocal;
    }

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

    public int getPrecipChance() {
        return precipChance;
    }

    public void setPrecipChance(int precipChance) {
        this.precipChance = precipChance;
    }
}
