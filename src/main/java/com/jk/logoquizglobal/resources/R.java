package com.jk.logoquizglobal.resources;

public final class R {
    private R() {
    }

    public static final class font {
        public static final int segoeui = 2131099648;

        private font() {
        }
    }
}
