/*
 * Single-constant enum naming the load-more kind of list refresh.
 */
package com.telnoren.project;

public enum RefreshType {
    LOAD_MORE
}
