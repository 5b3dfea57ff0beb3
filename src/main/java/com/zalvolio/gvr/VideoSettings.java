package com.zalvolio.gvr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the video settings from AirCommand to MyVrVideoView through intent extras. It holds the
 * same fields as ImageSettings, with the video type in the place of the image type.
 */
public class VideoSettings extends ImageSettings {

    public static final Parcelable.Creator<VideoSettings> CREATOR = new Parcelable.Creator<VideoSettings>() {
        public VideoSettings createFromParcel(Parcel in) {
            return new VideoSettings(in);
        }

        public VideoSettings[] newArray(int size) {
            return new VideoSettings[size];
        }
    };

    public VideoSettings() {
    }

    public VideoSettings(Parcel in) {
        super(in);
    }

    public int getVideoType() {
        return getImageType();
    }
    public void setVideoType(int value) {
        setImageType(value);
    }
}
