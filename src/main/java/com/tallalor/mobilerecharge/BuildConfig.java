package com.tallalor.mobilerecharge;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
