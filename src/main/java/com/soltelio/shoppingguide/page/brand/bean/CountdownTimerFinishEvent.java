package com.soltelio.shoppingguide.page.brand.bean;

/**
 * Posted on the EventBus when the nearest brand sale end time of a list has passed.
 */
public class CountdownTimerFinishEvent {
}
