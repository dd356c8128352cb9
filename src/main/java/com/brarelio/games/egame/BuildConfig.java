package com.brarelio.games.egame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
