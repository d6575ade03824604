/*
 * Downloads an RSS feed by HTTP GET and streams it through a SAX handler that copies the fields of
 * the item titled "Today's Forecast" into one RssItem on the returned forecast. parse opens the
 * stream with openStream, builds the handler with buildContentHandler and feeds it UTF-8 XML. The
 * handler's listeners share the currentTitle field: the item title listener sets it, and every
 * other listener checks it through isTodaysForecast before writing. Network and parse failures are
 * logged rather than thrown, so callers get the forecast object back with whatever was filled
 * before the failure.
 */
package com.sydania.news.core.weather;

import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Log;
import android.util.Xml;

import com.sydania.news.core.model.weather.RssWeatherForecast;
import com.sydania.news.core.model.weather.RssItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;

public final class RssForecastParser {
    private static final String TAG = "RssForecastParser";

    /**
     * Created once per parser and returned by every parse call; buildContentHandler attaches a
     * fresh RssItem to it each time a stream is parsed.
     */
    private RssWeatherForecast forecast = new RssWeatherForecast();
    private String url;
    /**
     * Title text of the most recently ended item title; it is never cleared, so it carries over
     * between items and between parse calls.
     */
    private String currentTitle;

    public RssForecastParser(String url) {
        this.url = url;
    }

    /**
     * When openStream returns null for a non-200 response, no XML is parsed and the forecast is
     * returned unchanged.
     */
    public RssWeatherForecast parse() throws IOException {
        InputStream inputStream = null;

        try {
            inputStream = openStream(url);
            if (inputStream != null) {
                Xml.parse(inputStream, Xml.Encoding.UTF_8, buildContentHandler());
            }
        } catch (Exception e) {
            Log.e(TAG, "Parse RssWeatherForecast failed", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "Closing the RSS stream failed", e);
                }
            }
        }

        return forecast;
    }

    private ContentHandler buildContentHandler() {
        RootElement root = new RootElement("rss");
        Element channel = root.getChild("channel");
        Element item = channel.getChild("item");
        // One RssItem collects all fields; if several items carry the matching title, later ones
        // overwrite earlier values field by field.
        final RssItem rssItem = new RssItem();
        forecast.setItem(rssItem);


        // set the currentTitle to the current item title node
        item.getChild("title").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                // Gating depends on an item's title ending before its other fields; a field that
                // comes before its title is checked against the previous item's title.
                currentTitle = body;
            }
        });

        // get byline and children
        Element byline = item.getChild("http://www.worldnow.com", "byline");
        // Byline children are matched by namespace URI plus local name, so elements with the same
        // local name in no namespace are not captured.
        byline.getChild("http://www.worldnow.com", "firstname").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                if (isTodaysForecast()) {
                    rssItem.setFirstName(body);
                }
            }
        });
        byline.getChild("http://www.worldnow.com", "lastname").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                if (isTodaysForecast()) {
                    rssItem.setLastName(body);
                }
            }
        });
        byline.getChild("http://www.worldnow.com", "title").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                if (isTodaysForecast()) {
                    rssItem.setBylineTitle(body);
                }
            }
        });

        // get last update date
        item.getChild("http://www.worldnow.com", "lastupdatedate").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                if (isTodaysForecast()) {
                    rssItem.setLastUpdateDate(body);
                }
            }
        });

        // get description
        item.getChild("description").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                if (isTodaysForecast()) {
                    rssItem.setDescription(body);
                }
            }
        });

        // see if we have to get the image
        Element imageRef = item.getChild("enclosure");
        // A start listener is used because the image address is an attribute of the enclosure tag
        // rather than its text; getValue returns null when no url attribute is present.
        imageRef.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                if (isTodaysForecast() && attributes.getLength() > 0) {
                    rssItem.setImageUrl(attributes.getValue("url"));
                }
            }
        });

        // get the byline image
        byline.getChild("http://www.worldnow.com", "profileimage").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                if (isTodaysForecast()) {
                    rssItem.setProfileImage(body);
                }
            }
        });

        return root.getContentHandler();
    }

    private boolean isTodaysForecast() {
        // Exact, case-sensitive comparison; before any item title has ended currentTitle is null
        // and this yields false.
        return "Today's Forecast".equals(currentTitle);
    }


    /**
     * Opens a GET with 15-second connect and read timeouts; a status other than 200 disconnects
     * and returns null, while URL or connection errors surface as IOException, which parse
     * catches.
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
}
