/*
 * Callback interface with one no-argument method, ontintChange, returning nothing.
 */
package com.telnoren.project.listener;

public interface MyTintListener {
    void ontintChange();
}
