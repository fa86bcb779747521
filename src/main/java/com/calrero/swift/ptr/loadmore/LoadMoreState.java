/*
 * Marker type passed to footers and load-more listeners; it declares no members.
 */
package com.calrero.swift.ptr.loadmore;

public interface LoadMoreState {
}
