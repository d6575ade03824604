/*
 * Checks that RssForecastParser picks the item titled Today's Forecast and copies its byline,
 * update text, description and enclosure URL. It also checks that a missing feed, or a feed
 * without that item, leaves values null. Feeds are written under rss.xml and fetched from the
 * matching URL.
 */
package com.sydania.news.core.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sydania.news.core.model.weather.RssItem;
import com.sydania.news.core.model.weather.RssWeatherForecast;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RssForecastParserTest {
    private static final String URL = "https://weatherapi.example/rss.xml";

    @Rule
    public FeedFolder feeds = new FeedFolder();

    /**
     * Builds one RSS item whose author name appears in the first name, profile image, description
     * and enclosure URL, so each assertion shows which item the parser chose.
     */
    private static String item(String title, String author) {
        return "<item><title>" + title + "</title>"
                + "<wn:byline><wn:firstname>" + author + "</wn:firstname><wn:lastname>Reyes</wn:lastname>"
                + "<wn:title>Chief Meteorologist</wn:title><wn:profileimage>https://img.example/" + author + ".jpg</wn:profileimage></wn:byline>"
                + "<wn:lastupdatedate>12/15/2026 6:00 AM</wn:lastupdatedate>"
                + "<description>" + author + " says sunny, high of 41.</description>"
                + "<enclosure url=\"https://img.example/" + author + "-map.jpg\" type=\"image/jpeg\"/></item>";
    }

    /**
     * Declares the wn namespace prefix used by the byline and update elements; without it those
     * element names would not be well-formed XML.
     */
    private static String feed(String items) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\" xmlns:wn=\"http://www.worldnow.com\"><channel>"
                + items + "</channel></rss>";
    }

    @Test
    public void readsTodaysForecastItemOnly() throws Exception {
        // The other item comes first, so this test fails if the parser simply takes the first
        // item.
        feeds.serve("rss.xml", feed(item("Weekend Outlook", "Sam") + item("Today's Forecast", "Ana")));

        RssItem item = new RssForecastParser(URL).parse().getItem();

        assertEquals("Ana", item.getFirstName());
        assertEquals("Reyes", item.getLastName());
        assertEquals("Chief Meteorologist", item.getBylineTitle());
        assertEquals("https://img.example/Ana.jpg", item.getProfileImage());
        assertEquals("12/15/2026 6:00 AM", item.getLastUpdateDate());
        assertEquals("Ana says sunny, high of 41.", item.getDescription());
        assertEquals("https://img.example/Ana-map.jpg", item.getImageUrl());
    }

    @Test
    public void missingFeedOrItemLeavesNothingSet() throws Exception {
        // No file is written for none.xml, so the fetch finds nothing and the forecast's item
        // stays null.
        RssWeatherForecast missing = new RssForecastParser("https://weatherapi.example/none.xml").parse();
        assertNull(missing.getItem());

        feeds.serve("rss.xml", feed(item("Weekend Outlook", "Sam")));
        // A feed without the Today's Forecast item still yields an RssItem, but with all its
        // fields unset.
        RssItem item = new RssForecastParser(URL).parse().getItem();
        assertNull(item.getFirstName());
        assertNull(item.getDescription());
        assertNull(item.getImageUrl());
    }
}
