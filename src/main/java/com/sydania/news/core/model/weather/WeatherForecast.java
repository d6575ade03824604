/*
 * Gathers one location's forecast: the city, the current observation, and lists of hourly, daily
 * and alert entries. The setters replace the city and the observation, while the lists are only
 * ever appended to through the add methods.
 */
package com.sydania.news.core.model.weather;

import java.util.ArrayList;
import java.util.List;

public class WeatherForecast {
    private CityInfo city;
    private CurrentConditions currentObservation;
    /**
     * The lists are final and created empty, so the getters never return null. The getters hand
     * back these same lists, so changes made through them change this forecast. Entries keep the
     * order they were added in, and duplicates or nulls are accepted.
     */
    private final List<HourForecast> hours = new ArrayList<>();
    private final List<DayForecast> days = new ArrayList<>();
    private final List<WeatherAlert> alerts = new ArrayList<>();

    public CityInfo getCity() {
        return city;
    }

    public void setCity(CityInfo city) {
        this.city = city;
    }

    public CurrentConditions getCurrentObservation() {
        return currentObservation;
    }

    public void setCurrentObservation(CurrentConditions currentObservation) {
        this.currentObservation = currentObservation;
    }

    public List<HourForecast> getHours() {
        return hours;
    }

    public void addHour(HourForecast hour) {
        hours.add(hour);
    }

    public List<DayForecast> getDays() {
        return days;
    }

    public void addDay(DayForecast day) {
        days.add(day);
    }

    public List<WeatherAlert> getAlerts() {
        return alerts;
    }

    public void addAlert(WeatherAlert alert) {
        alerts.add(alert);
    }
}
