/*
 * Declares an empty helper class with no fields or methods.
 */
package com.dalnovo.Sharka.Dev.social_media;

public class TwitterHelper {
}
