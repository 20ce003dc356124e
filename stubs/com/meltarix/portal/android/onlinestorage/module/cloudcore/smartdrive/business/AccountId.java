// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cloud account's id: the uuid of the host account it belongs to.
 */
public final class AccountId implements Parcelable {

    private final String value;

    public AccountId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccountId && value.equals(((AccountId) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }

    public static final Creator<AccountId> CREATOR = new Creator<AccountId>() {
        @Override
        public AccountId createFromParcel(Parcel source) {
            return new AccountId(source.readString());
        }

        @Override
        public AccountId[] newArray(int size) {
            return new AccountId[size];
        }
    };
}
