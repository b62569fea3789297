package com.dalnovo.Sharka.Dev;

/**
 * Parts of a paged news feed reply, as typed by NewsFragment.NewsModelBean; no values of them are
 * read.
 */
public class NewsBean {

    public static class Data {
    }

    public static class Pagination {
    }

    public static class Meta {
    }
}
