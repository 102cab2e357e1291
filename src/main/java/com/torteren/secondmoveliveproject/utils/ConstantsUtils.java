/*
 * Holds two mutable strings whose values equal their own field names.
 */
package com.torteren.secondmoveliveproject.utils;

public class ConstantsUtils {
    public static String IN_VIDEO_ROOM = "IN_VIDEO_ROOM";
    public static String IN_VOICE_ROOM = "IN_VOICE_ROOM";
}
