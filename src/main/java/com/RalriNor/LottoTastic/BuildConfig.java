package com.RalriNor.LottoTastic;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
