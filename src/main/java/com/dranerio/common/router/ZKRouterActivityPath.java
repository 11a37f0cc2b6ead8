/*
 * Holds string route paths for app screens, grouped into nested classes by module, each path a
 * module prefix followed by a page segment.
 */
package com.dranerio.common.router;

public class ZKRouterActivityPath {
    public static class Sign{
        public static final String LOGIN = "/sign/login";

        private static final String SIGN = "/sign";
    }

    public static class Home{
        /**
         * Under the /home prefix like the other Home paths, though its page segment repeats the
         * module name.
         */
        public static final String PAGER_MAIN = "/home/home";
        private static final String HOME = "/home";
        public static final String GAME_DETAIL   = "/home/detail";
    }

    public static class Base{
        private static final String BASE = "/base";
        public static final String PAGER_WEB_VIEW = "/base/webView";
    }

    public static class Im{
        private static final String IM = "/im";
        public static final String IM_HOME = "/im/home";
    }


    public static class CloudGame {
        private static final String CLOUD_GAME = "/cloudGame";
        public static final String CLOUD_GAME_PLAY = "/cloudGame/play";


    }
}
