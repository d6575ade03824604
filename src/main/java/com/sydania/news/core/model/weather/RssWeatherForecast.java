/*
 * Wraps the parsed RSS item. The tests expect the item to stay null when the feed cannot be
 * fetched.
 */
package com.sydania.news.core.model.weather;

public class RssWeatherForecast {
    private RssItem item;

    public RssItem getItem() {
        return item;
    }

    public void setItem(RssItem item) {
        this.item = item;
    }
}
