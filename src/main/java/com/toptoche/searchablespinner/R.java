package com.toptoche.searchablespinner;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int hintText = 2130969019;

        private attr() {
        }
    }

    public static final class id {
        public static int listItems = 2131362090;
        public static int search = 2131362290;

        private id() {
        }
    }

    public static final class layout {
        public static int searchable_list_dialog = 2131558575;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131951654;

        private string() {
        }
    }

    public static final class styleable {
        public static int SearchableSpinner_hintText = 0;
        public static int[] SearchableSpinner = new int[]{2130969019};

        private styleable() {
        }
    }
}
