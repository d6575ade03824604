/*
 * Holds one weather alert: its type, headline, county name and FIPS code, state abbreviation,
 * bulletin text, and start and end times. WeatherForecast gathers these in its alerts list.
 * WeatherExample prints the type, headline and times, and picks an icon by passing the headline to
 * WeatherAlertMaps.getAlertIcon, which chooses by the words of that text.
 */
package com.sydania.news.core.model.weather;

import android.content.Context;

import java.util.Date;

public class WeatherAlert {
    private String type;
    private String headline;
    private String countyName;
    private String countyFips;
    private String stateAbbr;
    private String bulletin;
    /**
     * Both Dates are kept by reference, so mutating a returned Date changes this alert.
     */
    private Date startTime;
    private Date endTime;
    /**
     * The Context is stored and returned as given; nothing in this class reads it.
     */
    private Context context;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCountyFips() {
        return countyFips;
    }

    public void setCountyFips(String countyFips) {
        this.countyFips = countyFips;
    }

    public String getStateAbbr() {
        return stateAbbr;
    }

    public void setStateAbbr(String stateAbbr) {
        this.stateAbbr = stateAbbr;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
