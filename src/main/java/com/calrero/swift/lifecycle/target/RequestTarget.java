package com.calrero.swift.lifecycle.target;

/**
 * Marker interface passed to a RequestManager to resolve a Context or Activity.
 */
public interface RequestTarget {

}
