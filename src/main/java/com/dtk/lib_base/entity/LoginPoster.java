package com.dtk.lib_base.entity;

/**
 * Posted on the event bus when a user has signed in.
 */
public class LoginPoster {
}
