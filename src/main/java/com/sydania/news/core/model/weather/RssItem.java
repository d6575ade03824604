/*
 * Holds the forecast item from the RSS feed: the byline's first and last name, title and profile
 * image, the last-update text, the description and an image URL. RssForecastParser fills it from
 * the item titled Today's Forecast. The tests expect every field to stay null when the feed lacks
 * that item.
 */
package com.sydania.news.core.model.weather;

public class RssItem {
    private String firstName;
    private String lastName;
    private String bylineTitle;
    /**
     * The update date is kept as the feed's text and is not parsed into a Date.
     */
    private String lastUpdateDate;
    private String description;
    /**
     * imageUrl holds the enclosure's url attribute, while profileImage holds the byline's profile
     * image link.
     */
    private String imageUrl;
    private String profileImage;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBylineTitle() {
        return bylineTitle;
    }

    public void setBylineTitle(String bylineTitle) {
        this.bylineTitle = bylineTitle;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
