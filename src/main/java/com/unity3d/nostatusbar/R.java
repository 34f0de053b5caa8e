package com.unity3d.nostatusbar;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int UnityStatusBarTheme = 2131492871;
        public static final int UnityTransparentStatusBarTheme = 2131492874;

        private style() {
        }
    }
}
