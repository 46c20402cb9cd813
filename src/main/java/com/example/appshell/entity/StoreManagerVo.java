/*
 * Wraps a RESULTBean whose ArrayList holds LISTBean store entries; only LISTBean is Parcelable, so
 * the list, not the wrapper, is what can travel in a Parcel. Each entry carries a code and a name,
 * an int STORE_TYPE, a phone and an address, all read-only through getters.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StoreManagerVo {
    private RESULTBean RESULT;

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        /**
         * Declared as an ArrayList of a Parcelable type, the form
         * Intent.putParcelableArrayListExtra accepts.
         */
        private ArrayList<LISTBean> LIST;

        public ArrayList<LISTBean> getLIST() {
            return LIST;
        }

        public static class LISTBean implements Parcelable {
            private String STORE_CODE;
            private String STORE_NAME;
            private int STORE_TYPE;
            private String TEL;
            private String ADDRESS;

            public LISTBean() {
            }

            public String getSTORE_CODE() {
                return STORE_CODE;
            }

            public String getSTORE_NAME() {
                return STORE_NAME;
            }

            public int getSTORE_TYPE() {
                return STORE_TYPE;
            }

            public String getTEL() {
                return TEL;
            }

            public String getADDRESS() {
                return ADDRESS;
            }

            /**
             * Reads follow writeToParcel exactly: string, string, int, string, string; a mismatch
             * would shift every later read.
             */
            protected LISTBean(Parcel in) {
                STORE_CODE = in.readString();
                STORE_NAME = in.readString();
                STORE_TYPE = in.readInt();
                TEL = in.readString();
                ADDRESS = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(STORE_CODE);
                dest.writeString(STORE_NAME);
                dest.writeInt(STORE_TYPE);
                dest.writeString(TEL);
                dest.writeString(ADDRESS);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Public static CREATOR lets Android rebuild each LISTBean, including inside a
             * parceled ArrayList.
             */
            public static final Creator<LISTBean> CREATOR = new Creator<LISTBean>() {
                @Override
                public LISTBean createFromParcel(Parcel in) {
                    return new LISTBean(in);
                }

                @Override
                public LISTBean[] newArray(int size) {
                    return new LISTBean[size];
                }
            };
        }
    }
}
