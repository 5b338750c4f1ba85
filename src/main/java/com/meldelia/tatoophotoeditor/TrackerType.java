/*
 * Enumerates three tracker kinds: app, global and e-commerce.
 */
package com.meldelia.tatoophotoeditor;

public enum TrackerType {

    APP_TRACKER,

    GLOBAL_TRACKER,

    E_COMMERCE_TRACKER,

}
