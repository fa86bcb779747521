/*
 * Contract for a footer that a container switches between a loading look and an idle look.
 */
package com.calrero.swift.ptr.loadmore;

public interface LoadMoreFooter {

    public abstract void showLoading(LoadMoreState state);

    public abstract void showIdle(LoadMoreState state);
}
