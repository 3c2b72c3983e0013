/*
 * Carries one media item between components as a Parcelable; writeToParcel and the Parcel
 * constructor move the URI and then the MIME type, in the same order.
 */
package com.norrotia.imagepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image in the device's media store: its content URI and MIME type.
 */
public class Photo implements Parcelable {
    private final Uri contentUri;
    private final String mimeType;

    public Photo(Uri contentUri, String mimeType) {
        this.contentUri = contentUri;
        this.mimeType = mimeType;
    }

    /**
     * Reads fields in the order writeToParcel wrote them; changing one side alone mixes up the
     * fields.
     */
    protected Photo(Parcel in) {
        contentUri = in.readParcelable(Uri.class.getClassLoader());
        mimeType = in.readString();
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public boolean isGif() {
        // Calling equalsIgnoreCase on the literal gives false for a null mimeType instead of
        // throwing.
        return "image/gif".equalsIgnoreCase(mimeType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(contentUri, flags);
        dest.writeString(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
