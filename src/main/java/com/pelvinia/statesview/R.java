package com.pelvinia.statesview;

public final class R {

    private R(){

    }

    public static final class layout {
        public static final int default_empty_view = 0x7f0c00d8;
        public static final int default_error_view = 0x7f0c00d9;
        public static final int default_loading_view = 0x7f0c00da;

        private layout(){}
    }


    public static final class string {

        public static final int empty = 0x7f1200f8;
        public static final int error = 0x7f1200fa;

        private string(){

        }
    }
}
