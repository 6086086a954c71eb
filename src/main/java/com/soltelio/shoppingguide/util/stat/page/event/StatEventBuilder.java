/*
 * A plain holder for the six strings of one statistics event: eventName, elementName, pageName,
 * eventType, eventRoute and contentId. Each setter stores its argument as given, null included.
 * Each getter returns the last value set, or null before any set. Nothing is checked, combined or
 * sent from here.
 */
package com.soltelio.shoppingguide.util.stat.page.event;

/**
 * The parts of one statistics event.
 */
public class StatEventBuilder {

    private String eventName;
    private String elementName;
    private String pageName;
    private String eventType;
    private String eventRoute;
    private String contentId;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
