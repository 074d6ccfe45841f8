package com.brariNor.data.RssMixFeedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Model for one enclosure of a feed item, filled from parsed JSON. Almost every field is typed
 * Object, so when Gson fills it any JSON shape is accepted: a string, a number (as a Double), a
 * boolean, a list, a map, or null.
 */
public class Enclosure {

    /**
     * All of these stay null unless the source sets them. Code reading them must check the runtime
     * type before casting.
     */
    private Object bitrate;
    private Object captions;
    private Object categories;
    private Object channels;
    private Object copyright;
    private Object credits;
    private Object description;
    private Object duration;
    private Object expression;
    private Object framerate;
    private Object handler;
    private Object hashes;
    /**
     * When parsed by Gson into an Object field, a JSON number like 480 arrives as the Double
     * 480.0, not an Integer. The same applies to width, length, duration and the rates.
     */
    private Object height;
    private Object javascript;
    private Object keywords;
    private Object lang;
    private Object length;
    private Object link;
    private Object medium;
    private Object player;
    private Object ratings;
    /**
     * This is the only typed collection here. It starts empty, so an enclosure built with no
     * restrictions gives an empty list rather than null.
     */
    private List<Restriction> restrictions = new ArrayList<Restriction>();
    private Object samplingrate;
    private Object thumbnails;
    private Object title;
    private Object type;
    private Object width;

    /**
     * 
     * @return
     *     The bitrate
     */
    public Object getBitrate() {
        return bitrate;
    }

    /**
     * 
     * @param bitrate
     *     The bitrate
     */
    public void setBitrate(Object bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * 
     * @return
     *     The captions
     */
    public Object getCaptions() {
        return captions;
    }

    /**
     * 
     * @param captions
     *     The captions
     */
    public void setCaptions(Object captions) {
        this.captions = captions;
    }

    /**
     * 
     * @return
     *     The categories
     */
    public Object getCategories() {
        return categories;
    }

    /**
     * 
     * @param categories
     *     The categories
     */
    public void setCategories(Object categories) {
        this.categories = categories;
    }

    /**
     * 
     * @return
     *     The channels
     */
    public Object getChannels() {
        return channels;
    }

    /**
     * 
     * @param channels
     *     The channels
     */
    public void setChannels(Object channels) {
        this.channels = channels;
    }

    /**
     * 
     * @return
     *     The copyright
     */
    public Object getCopyright() {
        return copyright;
    }

    /**
     * 
     * @param copyright
     *     The copyright
     */
    public void setCopyright(Object copyright) {
        this.copyright = copyright;
    }

    /**
     * 
     * @return
     *     The credits
     */
    public Object getCredits() {
        return credits;
    }

    /**
     * 
     * @param credits
     *     The credits
     */
    public void setCredits(Object credits) {
        this.credits = credits;
    }

    /**
     * 
     * @return
     *     The description
     */
    public Object getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(Object description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The duration
     */
    public Object getDuration() {
        return duration;
    }

    /**
     * 
     * @param duration
     *     The duration
     */
    public void setDuration(Object duration) {
        this.duration = duration;
    }

    /**
     * 
     * @return
     *     The expression
     */
    public Object getExpression() {
        return expression;
    }

    /**
     * 
     * @param expression
     *     The expression
     */
    public void setExpression(Object expression) {
        this.expression = expression;
    }

    /**
     * 
     * @return
     *     The framerate
     */
    public Object getFramerate() {
        return framerate;
    }

    /**
     * 
     * @param framerate
     *     The framerate
     */
    public void setFramerate(Object framerate) {
        this.framerate = framerate;
    }

    /**
     * 
     * @return
     *     The handler
     */
    public Object getHandler() {
        return handler;
    }

    /**
     * 
     * @param handler
     *     The handler
     */
    public void setHandler(Object handler) {
        this.handler = handler;
    }

    /**
     * 
     * @return
     *     The hashes
     */
    public Object getHashes() {
        return hashes;
    }

    /**
     * 
     * @param hashes
     *     The hashes
     */
    public void setHashes(Object hashes) {
        this.hashes = hashes;
    }

    /**
     * 
     * @return
     *     The height
     */
    public Object getHeight() {
        return height;
    }

    /**
     * 
     * @param height
     *     The height
     */
    public void setHeight(Object height) {
        this.height = height;
    }

    /**
     * 
     * @return
     *     The javascript
     */
    public Object getJavascript() {
        return javascript;
    }

    /**
     * 
     * @param javascript
     *     The javascript
     */
    public void setJavascript(Object javascript) {
        this.javascript = javascript;
    }

    /**
     * 
     * @return
     *     The keywords
     */
    public Object getKeywords() {
        return keywords;
    }

    /**
     * 
     * @param keywords
     *     The keywords
     */
    public void setKeywords(Object keywords) {
        this.keywords = keywords;
    }

    /**
     * 
     * @return
     *     The lang
     */
    public Object getLang() {
        return lang;
    }

    /**
     * 
     * @param lang
     *     The lang
     */
    public void setLang(Object lang) {
        this.lang = lang;
    }

    /**
     * 
     * @return
     *     The length
     */
    public Object getLength() {
        return length;
    }

    /**
     * 
     * @param length
     *     The length
     */
    public void setLength(Object length) {
        this.length = length;
    }

    /**
     * 
     * @return
     *     The link
     */
    public Object getLink() {
        return link;
    }

    /**
     * 
     * @param link
     *     The link
     */
    public void setLink(Object link) {
        this.link = link;
    }

    /**
     * 
     * @return
     *     The medium
     */
    public Object getMedium() {
        return medium;
    }

    /**
     * 
     * @param medium
     *     The medium
     */
    public void setMedium(Object medium) {
        this.medium = medium;
    }

    /**
     * 
     * @return
     *     The player
     */
    public Object getPlayer() {
        return player;
    }

    /**
     * 
     * @param player
     *     The player
     */
    public void setPlayer(Object player) {
        this.player = player;
    }

    /**
     * 
     * @return
     *     The ratings
     */
    public Object getRatings() {
        return ratings;
    }

    /**
     * 
     * @param ratings
     *     The ratings
     */
    public void setRatings(Object ratings) {
        this.ratings = ratings;
    }

    /**
     * 
     * @return
     *     The restrictions
     */
    public List<Restriction> getRestrictions() {
        // Returns the stored list itself, so adding to or removing from it changes this enclosure.
        return restrictions;
    }

    /**
     * 
     * @param restrictions
     *     The restrictions
     */
    public void setRestrictions(List<Restriction> restrictions) {
        // Stores the given list as is, without copying. Passing null makes getRestrictions return
        // null from then on.
        this.restrictions = restrictions;
    }

    /**
     * 
     * @return
     *     The samplingrate
     */
    public Object getSamplingrate() {
        return samplingrate;
    }

    /**
     * 
     * @param samplingrate
     *     The samplingrate
     */
    public void setSamplingrate(Object samplingrate) {
        this.samplingrate = samplingrate;
    }

    /**
     * 
     * @return
     *     The thumbnails
     */
    public Object getThumbnails() {
        return thumbnails;
    }

    /**
     * 
     * @param thumbnails
     *     The thumbnails
     */
    public void setThumbnails(Object thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     * 
     * @return
     *     The title
     */
    public Object getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(Object title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The type
     */
    public Object getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(Object type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The width
     */
    public Object getWidth() {
        // May be a Double, a String or null, depending on what the source put in the JSON.
        return width;
    }

    /**
     * 
     * @param width
     *     The width
     */
    public void setWidth(Object width) {
        this.width = width;
    }

}
