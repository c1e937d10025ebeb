package com.android.systemui.overlay.pitchblack.notrans.navicons;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public final static boolean DEBUG = true;
}
