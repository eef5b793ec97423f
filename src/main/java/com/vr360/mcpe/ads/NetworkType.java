/*
 * Plain constants with no fields or methods, so only their names carry meaning.
 */
package com.vr360.mcpe.ads;

/**
 * The ad networks that the settings can name. DUMMY stands for a name that is none of them.
 */
public enum NetworkType {
    ADMOB,
    STARTAPP,
    FACEBOOK,
    APPNEXT,
    DUMMY
}
